package style;

import brush.BrushParams;
import ui.style.VisualParamsListener;

/** Listener of the doodle panels: content style and defaults, and the eraser settings. */
public interface LayoutSelectListener extends VisualParamsListener {
    void onEraserParamsChanged(BrushParams params);
}
