package shape2;

import ui.style.VisualParams;

/**
 * One shape of the shape list.
 */
public class ShapeItem extends VisualParams {
    public static final int LINE = 1;
    public static final int ARROW = 2;
    public static final int OVAL = 3;
    public static final int RECT = 4;
    // polygons stay the highest types
    public static final int POLY_3 = 10;
    public static final int POLY_4 = 11;
    public static final int POLY_5 = 12;
    public static final int POLY_6 = 13;
    public static final int POLY_7 = 14;
    public static final int POLY_8 = 15;

    public int sides;
    // corner roundness 0..1 last used for this shape
    public float ratio;
}
