/*
 * Doodle view that confines its drawing to a shape bitmap. onDraw opens an offscreen layer and
 * draws the shape fitted and centred through drawBitmapFit. It then lets the doodle drawing run
 * with SRC_IN, so only pixels over the shape survive. onMeasure sizes the view to fit an aspect
 * ratio taken from aspectRatio, the doodle bitmap or the shape bitmap, which are set through
 * setAspectRatio and setShapeBitmap.
 */
package com.galreria.photo.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import com.galreria.doodle.core.DoodleView;

import app.util.AppUtils;

public class BackgroundView extends DoodleView {

    public final Paint bitmapPaint;
    public Bitmap shapeBitmap;
    /**
     * -1 means use the doodle bitmap's own ratio, -2 means use the shape bitmap's ratio, and any
     * other value is used as given.
     */
    public float aspectRatio = -1f;
    public int bitmapWidth2, bitmapHeight2;

    public BackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_NONE, null);
        setMinScale(1f);
        setScaleType(1);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        // SRC_IN on the inherited paint keeps what it draws only where the layer already has
        // pixels, which is what confines the doodle to the shape.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(xfermode);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The offscreen layer makes SRC_IN compose against the shape alone rather than against
        // whatever is already on the window.
        int restoreToCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                Canvas.ALL_SAVE_FLAG);
        drawBitmapFit(canvas);
        // 将 bitmap 绘制到画布上(只有相交部分才会被绘制)
        super.onDraw(canvas);
        // 回到 saveLayer 前
        canvas.restoreToCount(restoreToCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        float viewAspectRatio = measuredWidth * 1f / measuredHeight;
        float bitmapAspectRatio = aspectRatio;
        if (AppUtils.floatEquals(bitmapAspectRatio, -1f)) {
            bitmapAspectRatio = bitmapWidth * 1f / bitmapHeight;
        } else if (AppUtils.floatEquals(aspectRatio, -2f)) {
            bitmapAspectRatio = bitmapWidth2 * 1f / bitmapHeight2;
        }
        int width, height;
        // Fits inside the offered size while keeping the ratio. Example: with 1000x800 offered
        // (ratio 1.25), a ratio of 2.0 gives 1000x500 and a ratio of 0.5 gives 400x800.
        if (bitmapAspectRatio > viewAspectRatio) {
            width = measuredWidth;
            height = (int) (width / bitmapAspectRatio);
        } else {
            height = measuredHeight;
            width = (int) (height * bitmapAspectRatio);
        }
        setMeasuredDimension(width, height);
    }

    public final void drawBitmapFit(Canvas canvas) {
        if (shapeBitmap == null) {
            return;
        }
        final int width = getWidth();
        final int height = getHeight();
        int dw, dh;
        float bitmapAspectRatio = bitmapWidth2 * 1f / bitmapHeight2;
        float viewAspectRatio = width * 1f / height;
        if (bitmapAspectRatio > viewAspectRatio) {
            dw = width;
            dh = (int) (dw / bitmapAspectRatio);
        } else {
            dh = height;
            dw = (int) (dh * bitmapAspectRatio);
        }
        // Centres the fitted rectangle. Example: a 400x400 view and a 200x100 shape give dw 400,
        // dh 200, left 0 and top 100.
        int left = (width - dw) / 2;
        int top = (height - dh) / 2;
        tempRect.set(left, top, left + dw, top + dh);
        canvas.setDrawFilter(canvas.getDrawFilter());
        canvas.drawBitmap(shapeBitmap, null, tempRect, bitmapPaint);
        canvas.setDrawFilter(drawFilter);
    }

    public void setAspectRatio(float ratio) {
        if (DoodleView.isNearlyEqual(ratio, aspectRatio)) {
            return;
        }
        aspectRatio = ratio;
        requestLayout();
    }

    public void setShapeBitmap(Bitmap bitmap) {
        if (bitmap == shapeBitmap) {
            return;
        }
        shapeBitmap = bitmap;
        // The bitmap must be non-null, since its size is read here without a check.
        bitmapWidth2 = shapeBitmap.getWidth();
        bitmapHeight2 = shapeBitmap.getHeight();
        // Only the -2 mode measures from the shape bitmap, so only then does a new shape change
        // the view's size.
        if (aspectRatio == -2f) {
            requestLayout();
        }
        invalidate();
    }
}
