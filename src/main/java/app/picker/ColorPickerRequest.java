package app.picker;

/**
 * Request for the full colour picker: the colour to start from, whether alpha can be picked, and
 * the callback that takes the picked colour.
 */
public class ColorPickerRequest {
    public int mode;
    public boolean enableAlpha;
    public int color;
    public ColorCallback callback;

    public interface ColorCallback {
        void onColorPicked(int color);
    }
}
