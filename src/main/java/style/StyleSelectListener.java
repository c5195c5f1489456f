package style;

import ui.style.VisualParams;

/** An item of a style list was picked. */
public interface StyleSelectListener {
    void onStyleApplied(VisualParams params);
}
