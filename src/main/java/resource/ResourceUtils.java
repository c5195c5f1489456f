package resource;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import app.AppContext;

/**
 * Resources of the app, resolved through the application context. One class for the helper that
 * the tree imports under many packages (res, util, app.res, app.sys, ... and ResourceHelper /
 * ResUtils); the short aliases below are the other names callers use for the same operation.
 */
public class ResourceUtils {
    private static final int[] SELECTED = {android.R.attr.state_selected};
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] NORMAL = {};

    public static Resources getResources() {
        return AppContext.getContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static int getColor(int id) {
        return AppContext.getContext().getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return AppContext.getContext().getDrawable(id);
    }

    public static Bitmap getBitmap(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    /** A dimension resource in whole pixels. */
    public static int getDimen(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static ColorStateList getColorStateList(int id) {
        return AppContext.getContext().getColorStateList(id);
    }

    /** Colour ids: the selected colour for the selected state, the normal one otherwise. */
    public static ColorStateList getColorStateList(int normalId, int selectedId) {
        return getStateList(getColor(normalId), getColor(selectedId));
    }

    /** Colour values: the selected colour for the selected state, the normal one otherwise. */
    public static ColorStateList getStateList(int normalColor, int selectedColor) {
        return new ColorStateList(new int[][]{SELECTED, NORMAL}, new int[]{selectedColor, normalColor});
    }

    /** Drawable ids: the selected drawable for the selected state. */
    public static StateListDrawable getSelectorDrawable(int normalId, int selectedId) {
        StateListDrawable d = new StateListDrawable();
        d.addState(SELECTED, getDrawable(selectedId));
        d.addState(NORMAL, getDrawable(normalId));
        return d;
    }

    /** The pressed drawable while pressed, the normal one otherwise. */
    public static StateListDrawable createStateDrawable(Drawable normal, Drawable pressed) {
        StateListDrawable d = new StateListDrawable();
        d.addState(PRESSED, pressed);
        d.addState(NORMAL, normal);
        return d;
    }

    /** Colour ids: a flat background that shows the pressed colour while pressed. */
    public static StateListDrawable createSelectorDrawable(int normalId, int pressedId) {
        return createStateDrawable(new ColorDrawable(getColor(normalId)), new ColorDrawable(getColor(pressedId)));
    }

    /** Colour values: a rounded background that shows the selected colour while selected. */
    public static StateListDrawable createSelectorDrawable(int normalColor, int selectedColor, int radius) {
        StateListDrawable d = new StateListDrawable();
        d.addState(SELECTED, createRoundDrawable(0, selectedColor, radius));
        d.addState(NORMAL, createRoundDrawable(0, normalColor, radius));
        return d;
    }

    /** A rounded rectangle: filled with color when strokeWidth is 0, else an outline of that width. */
    public static GradientDrawable createRoundDrawable(int strokeWidth, int color, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, color);
        } else {
            d.setColor(color);
        }
        return d;
    }

    /** Colour values: a left-to-right gradient with rounded corners. */
    public static GradientDrawable createRoundGradient(int startColor, int endColor, int radius) {
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        d.setCornerRadius(radius);
        return d;
    }

    // Other names the callers use for the same operations.
    public static int getDimension(int id) { return getDimen(id); }
    public static int getDimensionPixelSize(int id) { return getDimen(id); }
    public static int getDimensionPixel(int id) { return getDimen(id); }
    public static int getDimenPx(int id) { return getDimen(id); }
    public static int getDimenPixels(int id) { return getDimen(id); }
    public static int getDimenPixelSize(int id) { return getDimen(id); }
    public static int getDimenPixel(int id) { return getDimen(id); }
    public static int getPixelSize(int id) { return getDimen(id); }
    public static int dimenPx(int id) { return getDimen(id); }
    public static int dimenPixels(int id) { return getDimen(id); }
    public static int l(int id) { return getDimen(id); }
    public static int getColorValue(int id) { return getColor(id); }
    public static Drawable m(int id) { return getDrawable(id); }
    public static Bitmap decodeBitmap(int id) { return getBitmap(id); }
    public static Bitmap loadBitmap(int id) { return getBitmap(id); }
    public static ColorStateList getColorSelector(int normalId, int selectedId) { return getColorStateList(normalId, selectedId); }
    public static ColorStateList createColorStateList(int normalId, int selectedId) { return getColorStateList(normalId, selectedId); }
    public static ColorStateList getSelectorColorList(int normalId, int selectedId) { return getColorStateList(normalId, selectedId); }
    public static ColorStateList getSelectorColors(int normalId, int selectedId) { return getColorStateList(normalId, selectedId); }
    public static ColorStateList getTintList(int normalId, int selectedId) { return getColorStateList(normalId, selectedId); }
    public static ColorStateList colorStateList(int normalId, int selectedId) { return getColorStateList(normalId, selectedId); }
    public static ColorStateList getStateColors(int normalId, int selectedId) { return getColorStateList(normalId, selectedId); }
    public static StateListDrawable getStateDrawable(int normalId, int selectedId) { return getSelectorDrawable(normalId, selectedId); }
    public static GradientDrawable createGradientDrawable(int startColor, int endColor, int radius) { return createRoundGradient(startColor, endColor, radius); }
}
