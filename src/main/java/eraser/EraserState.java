package eraser;

/**
 * Eraser brush settings: size in px and feather as a 0..1 fraction of the brush radius.
 */
public class EraserState {
    public static final float MIN_SIZE = 10.0f;
    public static final float MAX_SIZE = 100.0f;
    public static final float DEFAULT_SIZE = 40.0f;

    public float size = DEFAULT_SIZE;
    public float feather = 0.3f;

    public void copyFrom(EraserState other) {
        size = other.size;
        feather = other.feather;
    }
}
