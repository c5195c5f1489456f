package app.core.editor;

import android.graphics.drawable.Drawable;

import app.core.base.R;
import app.photo.edit.PreviewHelper;
import resource.ResourceUtils;

/**
 * How the picker draws its photos: corner radius and the placeholder shown while a thumbnail loads.
 */
public class PhotoStyle {
    public static int getCornerRadius() {
        return ResourceUtils.getDimen(R.dimen.space_4);
    }

    public static Drawable getPlaceholder() {
        return PreviewHelper.getPlaceholder();
    }
}
