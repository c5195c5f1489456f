/*
 * Mutable holder of an item's visual state: focus, selection and enabled flags, brush size range
 * defaulting to BrushParams, alpha and resource ids.
 */
package ui.style;

import brush.BrushParams;

/**
 * 视觉参数
 */
public class VisualParams {
    public boolean focused;
    public boolean selected;
    public boolean enabled = true;
    public float minSize = BrushParams.defaultMinSize;
    public float maxSize = BrushParams.defaultMaxSize;
    public float size = BrushParams.defaultSize;
    public int alpha = 255;
    public boolean selectable = true;
    public int iconRes;
    public int type;
    public int textRes;
    public int iconId;
}
