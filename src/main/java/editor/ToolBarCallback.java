package editor;

import android.view.View;

/**
 * The page behind a tool bar: builds the panel of a tool and hears when panels open and close.
 */
public interface ToolBarCallback {
    /**
     * Returns the panel to show for the tool, or null when the tool only starts an action.
     */
    View createToolView(int toolId);

    void onToolSelected(int toolId);

    /**
     * toolId -1 means every panel was closed.
     */
    void onToolClosed(int toolId);

    /**
     * The edit bar starts to hide.
     */
    void onReset();
}
