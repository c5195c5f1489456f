package listener;

/**
 * Told the seek bar's progress while it moves; fromUser is set for touch changes.
 */
public interface ProgressListener {
    void onProgressChanged(int progress, boolean fromUser);
}
