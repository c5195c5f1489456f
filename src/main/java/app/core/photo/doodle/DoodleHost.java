package app.core.photo.doodle;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;

/** What a doodle item reads from the view it lies on. */
public interface DoodleHost {
    float toDoodleX(float viewX);

    float toDoodleY(float viewY);

    boolean isReadOnly();

    boolean isFlipHorizontal();

    boolean isFlipVertical();

    void refresh();

    float getAllScale();

    Bitmap getBitmap();

    ColorWrapper getColor();

    ColorFilter getColorFilter();

    int getDoodleRotation();

    PenType getPen();

    ShapeType getShape();

    float getSize();
}
