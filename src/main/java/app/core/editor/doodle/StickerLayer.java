/*
 * Draws one bitmap as a doodle layer: setImage stores the picture and its angle and asks the view
 * to redraw. draw works out the placement anew from the view's photo on every call, so the sticker
 * follows photo changes without any stored geometry. Selection is only a flag, and onAdd and
 * onRemove do nothing.
 */
package app.core.editor.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.galreria.photo.doodle.DoodleView;

import app.core.photo.doodle.DoodleItem;
import app.core.photo.doodle.PenType;

/** A picture sticker in the middle of the photo, a third of its width, turned by rotation. */
public class StickerLayer implements DoodleItem {
    public final DoodleView view;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Matrix matrix = new Matrix();
    public Bitmap bitmap;
    public int rotation;
    public boolean selected;

    public StickerLayer(DoodleView view) {
        this.view = view;
    }

    public void setImage(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
        view.refresh();
    }

    @Override
    public PenType getPen() {
        return PenType.BITMAP;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap photo = view.getBitmap();
        if (bitmap == null || photo == null) {
            return;
        }
        // The sticker's width becomes a third of the photo's; for example, a 900 px photo and a
        // 150 px sticker give 900 / 3 / 150 = 2.
        float scale = photo.getWidth() / 3f / bitmap.getWidth();
        // The order matters: centre the sticker on the origin, turn it about its own centre, scale
        // it, then move it to the photo's centre. Turning after the move would swing it around the
        // photo's corner instead.
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(photo.getWidth() / 2f, photo.getHeight() / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
    }

    @Override
    public void refresh() {
        view.refresh();
    }
}
