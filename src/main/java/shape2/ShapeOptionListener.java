package shape2;

import ui.style.VisualParamsListener;

/**
 * Panel event listener.
 */
public interface ShapeOptionListener extends VisualParamsListener {
    // color selected.
    void setColorAndAlpha(int color, int alpha);
    // fill color selected.
    void setFillColorAndAlpha(int color, int alpha);
    // corner ratio selected.
    void setCornerRadius(float radius);
    // style selected.
    void setBorderStyle(int style);
    /**
     * stroke width selected.
     */
    void setStrokeWidth(float width);
}
