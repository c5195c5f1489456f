/*
 * Callback that receives the aspect ratio chosen by the user.
 */
package app.ratio;

public interface AspectListener {
    void onAspectSelected(AspectRatio ratio);
}
