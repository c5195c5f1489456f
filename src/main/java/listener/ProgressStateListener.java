package listener;

/**
 * Told when the user starts and stops dragging the seek bar.
 */
public interface ProgressStateListener {
    void onStartTrackingTouch();

    void onStopTrackingTouch();
}
