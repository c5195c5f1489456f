/*
 * Draws a doodle masked by a shape bitmap: onDraw opens an offscreen layer, paints the shape
 * bitmap fitted and centered, then lets the parent draw, so whatever it draws with its SRC_IN
 * paint survives only over the shape's opaque pixels. onMeasure shrinks the view to a target
 * aspect ratio taken from aspectRatio, the doodle bitmap or the shape bitmap. Each size change is
 * passed to the SizeListener, which ShapeLayout uses to size its background.
 */
package com.galreria.photo.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.galreria.doodle.core.DoodleView;

import app.util.AppUtils;

public class ShapeView extends DoodleView {
    // -1: follow the doodle bitmap, -2: follow the shape bitmap
    public float aspectRatio = -1;

    public Bitmap shapeBitmap;
    public SizeListener listener;

    public int shapeHeight;
    public int shapeWidth;
    /**
     * Draws the shape bitmap with plain compositing and filtering, so the shape itself lands in
     * the layer unchanged.
     */
    public final Paint shapePaint;

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setLayerType(View.LAYER_TYPE_NONE, null);
        this.setMinScale(1.0f);
        this.setScaleType(1);

        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setFilterBitmap(true);
        // The SRC_IN mode goes on the inherited paint. shapePaint draws the shape bitmap with no
        // transfer mode.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(xfermode);
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layer confines SRC_IN to this view's own pixels; without it the mask would also act
        // on whatever is already drawn beneath the view.
        int c = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // The shape goes down first because SRC_IN keeps the source only where the destination
        // already has pixels.
        drawBitmap(canvas);
        super.onDraw(canvas);
        canvas.restoreToCount(c);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no doodle bitmap, the parent's measuring is used unchanged.
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // E.g. a 1000 x 800 spec gives viewRatio 1.25; a target of 2 makes height 500, a target of
        // 0.5 makes width 400, so the result always fits inside the spec.
        float viewRatio = 1.0f * width / height;
        float targetRatio = aspectRatio;
        if (AppUtils.floatEquals(aspectRatio, -1)) {
            targetRatio = 1.0f * bitmapWidth / bitmapHeight;
        } else if (AppUtils.floatEquals(aspectRatio, -2)) {
            targetRatio = 1.0f * shapeWidth / shapeHeight;
        }

        if (targetRatio > viewRatio) {
            // 宽
            height = (int) (width / targetRatio);
        } else {
            width = (int) (height * targetRatio);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ShapeLayout registers itself here and resizes its background to the new size plus its
        // border.
        if (listener != null) {
            listener.onViewSized(w, h);
        }
    }

    public final void drawBitmap(Canvas canvas) {
        if (shapeBitmap == null) {
            return;
        }

        int width = this.getWidth();
        int height = this.getHeight();

        // Fits the shape inside the view at its own ratio and centers it; e.g. an 800 x 600 view
        // and a 400 x 400 shape give a 600 x 600 rect at (100, 0).
        float viewRatio = 1.0f * width / height;
        float bitmapRatio = 1.0f * shapeWidth / shapeHeight;
        if (bitmapRatio > viewRatio) {
            height = (int) (width / bitmapRatio);
        } else {
            width = (int) (height * bitmapRatio);
        }

        int x = (this.getWidth() - width) / 2;
        int y = (this.getHeight() - height) / 2;
        tempRect.set(x, y, x + width, y + height);
        canvas.setDrawFilter(canvas.getDrawFilter());
        canvas.drawBitmap(shapeBitmap, null, tempRect, shapePaint);
        canvas.setDrawFilter(drawFilter);
    }

    public void setAspectRatio(float aspectRatio) {
        if (AppUtils.floatEquals(aspectRatio, this.aspectRatio)) {
            return;
        }
        this.aspectRatio = aspectRatio;
        // Only a layout pass is requested; onMeasure reads the new ratio.
        requestLayout();
    }

    public void setListener(SizeListener listener) {
        this.listener = listener;
    }

    public void setShapeBitmap(Bitmap bitmap) {
        if (bitmap == shapeBitmap) {
            return;
        }
        shapeBitmap = bitmap;
        // The bitmap must be non-null since its size is read here.
        shapeWidth = bitmap.getWidth();
        shapeHeight = bitmap.getHeight();
        // A new shape size changes the measured size only when the view follows the shape's ratio.
        if (AppUtils.floatEquals(aspectRatio, -2)) {
            requestLayout();
        }
        invalidate();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public interface SizeListener {
        void onViewSized(int w, int h);
    }
}
