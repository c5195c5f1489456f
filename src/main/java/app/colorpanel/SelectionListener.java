/*
 * Callback that ColorPickerPanel.notifySelection calls with each ColorSelection it builds.
 */
package app.colorpanel;

public interface SelectionListener {
    void onSelected(ColorSelection selection);
}
