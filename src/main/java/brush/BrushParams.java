package brush;

/**
 * Size, alpha and blur of the doodle pen or eraser, as edited by the content and eraser panels.
 * Sizes are in screen pixels.
 */
public class BrushParams {
    public static final float MIN_SIZE = 4f;
    public static final float MAX_SIZE = 60f;
    public static final float DEFAULT_SIZE = 16f;
    public static final float ERASER_MIN_SIZE = 10f;
    public static final float ERASER_MAX_SIZE = 80f;
    public static final float ERASER_SIZE = 30f;
    public static final float DEFAULT_STROKE_WIDTH = 8f;
    public static final float TIP_SIZE = MAX_SIZE;

    // defaults of a style's size range (VisualParams minSize, maxSize) and size
    public static final float defaultMinSize = MIN_SIZE;
    public static final float defaultMaxSize = MAX_SIZE;
    public static final float defaultSize = DEFAULT_SIZE;

    public float size = DEFAULT_SIZE;
    public float minSize = MIN_SIZE;
    public float maxSize = MAX_SIZE;
    public int alpha = 255;
    public float blur;
    public float smoothing = 0.5f;
    // pen end shape (Paint.Cap ordinal)
    public int shape = 1;

    public void copyFrom(BrushParams src) {
        size = src.size;
        minSize = src.minSize;
        maxSize = src.maxSize;
        alpha = src.alpha;
        blur = src.blur;
        smoothing = src.smoothing;
        shape = src.shape;
    }
}
