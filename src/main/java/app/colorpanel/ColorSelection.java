/*
 * Value handed to SelectionListener: the picked Drawable plus the withAlpha flag filled in by
 * notifySelection.
 */
package app.colorpanel;

import android.graphics.drawable.Drawable;

/**
 * 可以选择 Drawable 类型的封装
 */
public class ColorSelection {
    public Drawable drawable;
    public boolean withAlpha;

    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isWithAlpha() {
        return withAlpha;
    }
}
