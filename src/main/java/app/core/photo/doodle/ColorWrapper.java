/*
 * A paint source for the doodle pens: applyTo puts the bitmap shader on the paint when one exists,
 * and otherwise sets the plain colour. The bitmap constructor builds the shader at once. Call
 * refresh again after the bitmap or tile modes are replaced. level is only stored here.
 */
package app.core.photo.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/** A pen colour: a plain colour, or a bitmap shader (the mosaic pen). */
public class ColorWrapper {
    public int color;
    public Bitmap bitmap;
    public Matrix matrix;
    public Shader.TileMode tileX, tileY;
    public BitmapShader shader;
    public int level = 1;

    public ColorWrapper(int color) {
        this.color = color;
    }

    public ColorWrapper(Bitmap bitmap, Matrix matrix, Shader.TileMode tileX, Shader.TileMode tileY) {
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.tileX = tileX;
        this.tileY = tileY;
        refresh();
    }

    /** The mosaic block size. */
    public void setLevel(int level) {
        this.level = level;
    }

    /** Rebuilds the shader from the bitmap. */
    public void refresh() {
        // A missing or recycled bitmap leaves the current shader as it is, which is null when the
        // object was just built.
        if (bitmap != null && !bitmap.isRecycled()) {
            shader = new BitmapShader(bitmap, tileX, tileY);
            shader.setLocalMatrix(matrix);
        }
    }

    public void applyTo(Paint paint) {
        if (shader != null) {
            paint.setShader(shader);
        } else {
            // The shader must be cleared first, or a paint last used for the mosaic would keep
            // painting the bitmap instead of the colour.
            paint.setShader(null);
            paint.setColor(color);
        }
    }
}
