package app.doodle.item;

import android.content.Context;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;

import shape.DoodlePath;

/**
 * Surface that items draw on; reports view and bitmap sizes and converts points between view and
 * doodle coordinates.
 */
public interface DoodleHost {

    int getRotate();

    float getAllScale();

    int getWidth();

    int getHeight();

    Context getContext();

    float toViewX(float viewX);

    float toViewY(float viewY);

    float toLocalX(float doodleX);

    float toLocalY(float doodleY);

    int getBitmapWidth();

    int getBitmapHeight();

    DoodlePath getPath();

    DoodleMode getType();

    void refresh();

    void duplicateItem(DoodleItem item);

    void notifyItemMoved(DoodleItem item);

    void removeItem(DoodleItem item);
}
