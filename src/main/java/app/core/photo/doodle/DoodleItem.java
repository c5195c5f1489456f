package app.core.photo.doodle;

import android.graphics.Canvas;

/** One layer of a DoodleView, drawn in the photo's coordinates. */
public interface DoodleItem {
    PenType getPen();

    void draw(Canvas canvas);

    void setSelected(boolean selected);

    boolean isSelected();

    void onAdd();

    void onRemove();

    /** The view's photo or size changed. */
    void refresh();
}
