package app.toolbar;

import android.view.View;

/**
 * The page behind a tool bar (ToolBarLayout, ToolBarEditLayout): builds each tool's panel and
 * hears when a tool opens or closes.
 */
public interface ToolBarCallback {
    /** Returns the panel for the tool, or null when the tool only starts an action. */
    View createToolView(int toolId);

    void onToolSelected(int toolId);

    /** toolId -1 means every tool, when the whole edit bar hides. */
    void onToolClosed(int toolId);

    /** The edit bar starts to hide. */
    void onReset();
}
