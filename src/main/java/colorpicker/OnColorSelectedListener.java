/*
 * Callback that receives the ColorItem chosen in the color list.
 */
package colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(ColorItem item);
}
