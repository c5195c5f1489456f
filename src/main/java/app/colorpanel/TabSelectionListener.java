package app.colorpanel;

/**
 * Tab 选择回调
 */
public interface TabSelectionListener {
    /**
     * Tab 选择后，返回当前的 tab
     *
     * @param item 当前选择的 tab
     */
    void onTabSelected(ColorTab item);
}
