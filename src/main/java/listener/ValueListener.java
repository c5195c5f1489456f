package listener;

/**
 * Told the seek bar's value (progress mapped into min..max); fromUser is set for touch changes.
 */
public interface ValueListener {
    void onValueChanged(float value, boolean fromUser);
}
