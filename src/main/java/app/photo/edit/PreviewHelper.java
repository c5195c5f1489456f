/*
 * Caps preview sizes by screen width and lazily builds one shared solid-colour placeholder
 * drawable.
 */
package app.photo.edit;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.util.ScreenInfo;

public class PreviewHelper {
    public static Drawable placeholder;

    /**
     * On screens 2000 or wider, any size above 500 becomes 400, so 600 gives 400 but 450 stays
     * 450. From 1400 to 1999, sizes above 300 become 300. Narrower screens return the size
     * unchanged.
     */
    public static int clampByScreen(int size) {
        int screenWidth = ScreenInfo.screenWidth;
        if (screenWidth >= 2000) {
            if (size > 500) {
                size = 400;
            }
        } else if (screenWidth >= 1400 && size > 300) {
            size = 300;
        }
        return size;
    }

    /**
     * Created on the first call, then the same drawable is returned each time after.
     */
    public static Drawable getPlaceholder() {
        if (placeholder == null) {
            placeholder = new ColorDrawable(0xFFE9F1F7);
        }
        return placeholder;
    }

}
