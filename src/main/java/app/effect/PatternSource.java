/*
 * Base for the pattern renderers, holding the output size, source bitmap, amount, background, a
 * fill paint with optional shader, and one matrix with eight-float source and destination buffers
 * for setPolyToPoly. Its setters only store values; subclasses override them to rebuild derived
 * state.
 */
package app.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import graphics.MaskDrawable;
import resource.ResourceUtils;

import com.galreria.umeng.R;

public abstract class PatternSource {
    public int width;
    public int height;
    public final Matrix matrix = new Matrix();
    public float amount;
    public final float[] srcPoints = new float[8];
    public final float[] dstPoints = new float[8];
    public Drawable background;
    public Bitmap bitmap;
    public final Paint paint = new Paint();
    public BitmapShader shader;
    public boolean smoothing = true;

    /**
     * Writes the rectangle (f, f2)-(f3, f4) as top-left, top-right, bottom-right, bottom-left, the
     * corner order the taper helpers share.
     */
    public static void setRectPoints(float[] floats, float f, float f2, float f3, float f4) {
        floats[0] = f;
        floats[1] = f2;
        floats[2] = f3;
        floats[3] = f2;
        floats[4] = f3;
        floats[5] = f4;
        floats[6] = f;
        floats[7] = f4;
    }

    /**
     * Same corners, but one vertical edge is pulled in by |f5| at both ends: a positive f5 moves
     * the right edge, a negative one the left. For (0,0)-(100,200) and f5 = 10 the right edge runs
     * from y 10 to y 190.
     */
    public static void setVerticalSkewPoints(float[] floats, float f, float f2, float f3, float f4, float f5) {
        floats[0] = f;
        floats[1] = f5 < 0.0f ? f2 - f5 : f2;
        floats[2] = f3;
        floats[3] = f5 < 0.0f ? f2 : f2 + f5;
        floats[4] = f3;
        floats[5] = f5 < 0.0f ? f4 : f4 - f5;
        floats[6] = f;
        floats[7] = f5 < 0.0f ? f4 + f5 : f4;
    }

    /**
     * Horizontal counterpart: a positive f5 pulls the bottom edge in by f5 at each end, a negative
     * one the top edge by |f5|.
     */
    public static void setHorizontalSkewPoints(float[] floats, float f, float f2, float f3, float f4, float f5) {
        floats[0] = f5 < 0.0f ? f - f5 : f;
        floats[1] = f2;
        floats[2] = f5 < 0.0f ? f3 + f5 : f3;
        floats[3] = f2;
        if (!(f5 < 0.0f)) {
            f3 -= f5;
        }
        floats[4] = f3;
        floats[5] = f4;
        floats[6] = f5 < 0.0f ? f : f + f5;
        floats[7] = f4;
    }

    public PatternSource() {
        paint.setStyle(Paint.Style.FILL);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSmoothing(boolean smoothing) {
        this.smoothing = smoothing;
    }

    /**
     * Color.TRANSPARENT gets a repeating tile of the transparent_bg bitmap; any other color gets a
     * flat ColorDrawable.
     */
    public void setBackground(int bgColor) {
        if (bgColor == Color.TRANSPARENT) {
            Bitmap bitmap = ResourceUtils.getBitmap(R.drawable.transparent_bg);
            MaskDrawable maskDrawable = new MaskDrawable(bitmap);
            maskDrawable.setTileModeX(Shader.TileMode.REPEAT);
            maskDrawable.setTileModeY(Shader.TileMode.REPEAT);
            maskDrawable.setScaleType(ImageView.ScaleType.FIT_XY);
            this.background = maskDrawable;
        } else {
            background = new ColorDrawable(bgColor);
        }
    }

    public void setAmount(float angle) {
        amount = angle;
    }

    public abstract void draw(Canvas canvas);

    public abstract Bitmap render();
}
