package app.picker;

import app.colorpicker.GradientItem;

/**
 * Request for the full gradient picker (GradientPickerMessages): the gradient to start from and
 * the callback that takes the picked one.
 */
public class GradientPickerRequest {
    public int type;
    public int offset;
    public GradientItem gradient;
    public GradientCallback listener;

    public interface GradientCallback {
        void onGradientPicked(GradientItem item);
    }
}
