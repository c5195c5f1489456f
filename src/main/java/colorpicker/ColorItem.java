/*
 * Holds one palette entry: its color, whether it is selected or visible, and a type that marks it
 * as a normal swatch, a none entry or a picker.
 */
package colorpicker;

public class ColorItem {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_NONE = 2;
    public static final int TYPE_PICKER = 3;
    public boolean selected;
    public int color;
    public int type = TYPE_NORMAL;
    public boolean visible = true;

    public boolean isNormal() {
        return type == TYPE_NORMAL;
    }

    public boolean isNone() {
        return type == TYPE_NONE;
    }

    public boolean isPicker() {
        return type == TYPE_PICKER;
    }
}
