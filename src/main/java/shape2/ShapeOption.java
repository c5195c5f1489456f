package shape2;

/**
 * A tab of the shape panel: shape list, stroke colour, border, fill or corner.
 */
public class ShapeOption {
    public static final int TYPE_SHAPE = 1;
    public static final int TYPE_COLOR = 2;
    public static final int TYPE_BORDER = 3;
    public static final int TYPE_FILL = 4;
    public static final int TYPE_CORNER = 5;

    public int type;
    public String title;
    public boolean selected;
}
