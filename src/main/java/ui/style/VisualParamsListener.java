/*
 * Notified when visual parameters are applied or brush defaults change.
 */
package ui.style;

import brush.BrushParams;

// 视觉参数监听
public interface VisualParamsListener
{
    void onStyleApplied(VisualParams params);

    void onDefaultsChanged(BrushParams defs);
}
