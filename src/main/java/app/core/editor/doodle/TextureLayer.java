/*
 * Draws one TextInfo as a doodle layer: setMaskItem stores it and asks the view to redraw. draw
 * reads the photo on every call, so the text size and position follow the photo. Selection is only
 * a flag, and onAdd and onRemove do nothing.
 */
package app.core.editor.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.galreria.photo.doodle.DoodleView;

import app.core.editor.tool.text.TextInfo;
import app.core.photo.doodle.DoodleItem;
import app.core.photo.doodle.PenType;

/** A text layer written across the middle of the photo. */
public class TextureLayer implements DoodleItem {
    public final DoodleView view;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TextInfo item;
    public boolean selected;

    public TextureLayer(DoodleView view) {
        this.view = view;
        // With CENTER alignment, the x given to drawText is the middle of the text, so the words
        // are centred horizontally. The y is still the baseline, so the letters stand on the
        // photo's middle line.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaskItem(TextInfo item) {
        this.item = item;
        view.refresh();
    }

    @Override
    public PenType getPen() {
        return PenType.TEXT;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap photo = view.getBitmap();
        if (item == null || item.text == null || photo == null) {
            return;
        }
        paint.setColor(item.color);
        // The text size is a tenth of the photo's width, for example 100 px on a 1000 px photo.
        paint.setTextSize(photo.getWidth() / 10f);
        canvas.drawText(item.text, photo.getWidth() / 2f, photo.getHeight() / 2f, paint);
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
