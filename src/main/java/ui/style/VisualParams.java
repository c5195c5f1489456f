package ui.style;

import brush.BrushParams;

/**
 * 视觉参数
 */
public class VisualParams {
    public boolean focused;
    public boolean pressed;
    public boolean enabled = true;
    public float scaleX = BrushParams.defaultScaleX;
    public float scaleY = BrushParams.defaultScaleY;
    public float rotation = BrushParams.defaultRotation;
    public int alpha = 255;
    public boolean visible = true;
    public int strokeColor;
    public int fillColor;
    public int strokeWidth;
    public int iconId;
}
