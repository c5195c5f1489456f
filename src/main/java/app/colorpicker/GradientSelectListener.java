/*
 * Callback given to the gradient list to report a selected item.
 */
package app.colorpicker;

public interface GradientSelectListener {
    void onItemSelected(GradientItem item);
}
