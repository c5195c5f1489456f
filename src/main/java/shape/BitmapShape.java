/*
 * Fills a shape with a bitmap image. prepare builds a BitmapShader from the bitmap, the two tile
 * modes and an optional local matrix, and installs it on the inherited paint. draw hands painting
 * to the parent, clearing the canvas draw filter first when anti-aliasing is off. The setters only
 * store values, so prepare must run after them before a change shows.
 */
package shape;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Shader;

public class BitmapShape extends BaseShape {
    public boolean antiAlias = true;
    public int type;
    public Bitmap bitmap;
    public Matrix matrix;
    public Shader.TileMode tileX = Shader.TileMode.REPEAT;
    public Shader.TileMode tileY = Shader.TileMode.REPEAT;

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setTileMode(Shader.TileMode x, Shader.TileMode y) {
        this.tileX = x;
        this.tileY = y;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public DoodlePath copy() {
        return new BitmapShape(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // Keeps the canvas filter so it can be put back after drawing, and later drawing on the
        // same canvas does not go without it.
        DrawFilter filter = canvas.getDrawFilter();
        if (!antiAlias) {
            canvas.setDrawFilter(null);
        }

        super.draw(canvas);

        if (!antiAlias) {
            canvas.setDrawFilter(filter);
        }
    }

    public int getType() {
        return type;
    }

    @Override
    public void prepare() {
        super.prepare();

        if (!antiAlias) {
            paint.setAntiAlias(false);
            paint.setFilterBitmap(false);
        }

        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, tileX, tileY);
            if (matrix != null) {
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
        } else {
            // A null bitmap is rejected here rather than in setBitmap, so a shape built without
            // one fails only when prepare runs.
            throw new IllegalArgumentException("bitmap can not null");
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public BitmapShape() {
    }

    public BitmapShape(BitmapShape src) {
        super(src);
        type = src.type;
        // Assigns the same Bitmap and Matrix objects, so later changes to that matrix affect both
        // the source and the copy.
        bitmap = src.bitmap;
        matrix = src.matrix;
        tileX = src.tileX;
        tileY = src.tileY;
        antiAlias = src.antiAlias;
    }
}
