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

    float toDoodleX(float viewX);

    float toDoodleY(float viewY);

    float toViewX(float doodleX);

    float toViewY(float doodleY);

    int getBitmapWidth();

    int getBitmapHeight();

    DoodlePath getPath();

    DoodleMode getType();

    void flipVertical();

    void addChild(DoodleItem item);

    void setParent(DoodleItem item);

    void removeChild(DoodleItem item);
}
