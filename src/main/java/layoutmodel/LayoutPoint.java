package layoutmodel;

/**
 * A corner of a piece outline, in fractions of the piece box (or in pixels once mapped).
 */
public class LayoutPoint {
    public float x;
    public float y;
}
