/*
 * Draws a bitmap given through setImageBitmap as a rounded rectangle. A BitmapShader is scaled and
 * centered so the bitmap covers the whole view, center-crop style, and the corners are rounded by
 * roundSize. Drawables set through setImageDrawable clear that bitmap, and drawing then falls back
 * to the normal image view. updateMatrix computes the shader transform lazily during onDraw.
 * setImageBitmap resets the matrix to identity, and identity is the signal that a new transform is
 * needed.
 */
package com.galreria.photo.picker;

import app.core.editor.PhotoStyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoRoundView extends AppCompatImageView {
    /**
     * Identity means not yet computed for the current bitmap; once set, it is not recomputed on
     * later draws or size changes.
     */
    private Matrix matrix = new Matrix();
    private RectF bounds = new RectF();
    private Paint paint;
    private BitmapShader shader;
    private Bitmap bitmap;
    private DrawFilter drawFilter;
    private int roundSize;

    public PhotoRoundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The radius starts at PhotoStyle.getCornerRadius() and can be changed through setRoundSize.
     */
    public PhotoRoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Used in onDraw to force antialiasing and bitmap filtering while the shader scales the
        // bitmap.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        roundSize = PhotoStyle.getCornerRadius();
    }
    /**
     * Returns without change while the view has no size, so a draw before layout leaves the matrix
     * at identity and the next draw retries.
     */
    private void updateMatrix() {
        if (!matrix.isIdentity()) return;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float dx = 0;
        float dy = 0;
        float s;
        // Compares aspect ratios by cross-multiplying to avoid division. Example: a 400 x 200
        // bitmap in a 100 x 100 view gives 40000 > 20000. The scale is then 100 / 200 = 0.5, and
        // dx = (100 - 200) * 0.5 = -50, cropping 50 px from each side.
        if (bitmapWidth * height > width * bitmapHeight) {
            //Fit height, center horizontally
            s = height * 1.0f / bitmapHeight;
            dx = (width - bitmapWidth * s) * 0.5f;
        } else {
            //Fit width, center vertically
            s = width * 1.0f / bitmapWidth;
            dy = (height - bitmapHeight * s) * 0.5f;
        }

        matrix.setScale(s, s);
        // Offsets are rounded to whole pixels before translating.
        matrix.postTranslate(Math.round(dx), Math.round(dy));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int width = getWidth();
            int height = getHeight();
            bounds.set(0, 0, width, height);
            updateMatrix();
            canvas.setDrawFilter(drawFilter);
            canvas.save();
            // The shader draws in canvas coordinates, so the local matrix places the scaled bitmap
            // under the rounded rect.
            shader.setLocalMatrix(matrix);
            canvas.drawRoundRect(bounds, roundSize, roundSize, paint);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Null or recycled bitmaps are ignored and the previous one stays. The superclass is not
        // called, so the ImageView's own drawable is left unchanged.
        if (bm == null || bm.isRecycled()) return;
        bitmap = bm;
        matrix.reset();
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        invalidate();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        bitmap = null;
        shader = null;
        if (paint != null) paint.setShader(null);
        super.setImageDrawable(drawable);
    }

    /**
     * Does not invalidate; the new radius shows on the next draw.
     */
    public void setRoundSize(int round) {
        this.roundSize = round;
    }
}
