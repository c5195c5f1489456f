/*
 * Interface items use to reach the doodle view: view and bitmap sizes, overall scale and rotation,
 * conversion between view and doodle coordinates, the current path and mode, and callbacks to
 * redraw, duplicate, move or remove items.
 */
package app.doodle.item;

import android.content.Context;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;

import shape.DoodlePath;

public interface DoodleHost {

    int getRotate();

    float getAllScale();

    int getWidth();

    int getHeight();

    Context getContext();

    /** Doodle (bitmap) x to view x. */
    float toLocalX(float doodleX);

    float toLocalY(float doodleY);

    /** View x to doodle (bitmap) x. */
    float toViewX(float viewX);

    float toViewY(float viewY);

    int getBitmapWidth();

    int getBitmapHeight();

    DoodlePath getPath();

    DoodleMode getType();

    void refresh();

    void duplicateItem(DoodleItem item);

    void notifyItemMoved(DoodleItem item);

    void removeItem(DoodleItem item);
}
