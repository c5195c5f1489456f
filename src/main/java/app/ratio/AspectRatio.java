package app.ratio;

/**
 * The aspect ratio.
 */
public class AspectRatio {

    /**
     * Matches the icon label, e.g. 16x9 is 1.778; negative values are markers.
     */
    public float ratio;
    public int iconRes;
    public boolean enabled;
}
