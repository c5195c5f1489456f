package eraser;

/**
 * Told about eraser slider changes: new settings, a drag starting, a drag ending.
 */
public interface EraserListener {
    void onStateChanged(EraserState state);

    void onSettingsChanged();

    void hideTips();
}
