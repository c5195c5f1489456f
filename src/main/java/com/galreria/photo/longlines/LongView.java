/*
 * Draws one bitmap of a long-image composition through the DoodleView drawing machinery. It adds
 * mode-dependent sizing, an optional rounded-corner mask, a colour filter built from the image's
 * FilterInfo, and a multiply tint while something is dragged over it. bitmapInfo is the shared
 * record for the image: setBitmapInfo and setSourceBitmap feed its bitmap to setBitmap, and
 * setFilterInfo stores its filter there.
 */
package com.galreria.photo.longlines;

import core.app.photo.longlines.BitmapInfo;
import core.app.photo.longlines.LongMode;
import core.app.photo.longlines.LongUtils;
import core.app.photo.edit.filter.FilterInfo;
import core.app.photo.edit.filter.FilterMatrices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.galreria.photo.doodle.DoodleView;

public class LongView extends DoodleView {

    public BitmapInfo bitmapInfo;

    public int cornerRadius = 0;
    public int bottomOffset = 0;
    public Path clipPath = new Path();
    public Path maskPath = new Path();
    public Paint maskPaint;
    public RectF bounds = new RectF();
    public LongMode longMode = LongMode.Vertical;

    public ColorFilter dragFilter;
    public boolean expanded = false;

    public LongView(Context context) {
        this(context, null);
    }

    public LongView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLimitBounds(true);
        setScaleType(2);

        dragFilter = new PorterDuffColorFilter(0xFF3A92FF, PorterDuff.Mode.MULTIPLY);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.WHITE);
    }

    /**
     * Paints, in maskPaint's colour, the area left when a rounded rectangle is cut out of the view
     * rectangle, so only the four corners are covered. The radius is capped at half the width:
     * with width 100 and cornerRadius 80, the corners use 50. A radius of zero or less draws
     * nothing.
     */
    public final void drawCornerMask(Canvas canvas) {
        if (cornerRadius <= 0) return;
        int w = getWidth();
        int h = getHeight();
        int radius = cornerRadius;
        if (radius > w / 2) {
            radius = w / 2;
        }
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        maskPath.reset();
        maskPath.addRect(bounds, Path.Direction.CW);
        maskPath.op(clipPath, Path.Op.DIFFERENCE);
        canvas.drawPath(maskPath, maskPaint);
    }

    /**
     * Outside Lines mode every point counts as in the bottom area. In Lines mode only y is checked
     * and x is ignored: with height 400 and bottomOffset 60, y from 340 to 399 returns true.
     */
    public boolean isInBottomArea(int x, int y) {
        if (isNotLines()) return true;
        int height = getHeight();
        return (y >= height - bottomOffset && y < height);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public final boolean isNotLines() {
        return longMode != LongMode.Lines;
    }

    public void setMaskColor(int color) {
        maskPaint.setColor(color);
        refresh();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public void setExpand(boolean expand) {
        this.expanded = expand;
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }

    public void setSourceBitmap(Bitmap bitmap) {
        bitmapInfo.bitmap = bitmap;
        setBitmap(bitmap);
    }

    public BitmapInfo getBitmapInfo() {
        return bitmapInfo;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        // bitmapInfo must already be set, for example by setBitmapInfo, since this method and the
        // other bitmapInfo accessors dereference it. A null FilterInfo clears the view's filter. A
        // type with no matrix in FilterMatrices also ends with no filter, but its FilterInfo stays
        // stored.
        bitmapInfo.filterInfo = filterInfo;
        if (filterInfo == null) {
            setColorFilter(null);
            return;
        }
        ColorFilter filter = null;
        float[] matrix = FilterMatrices.getColorMatrix(filterInfo.type);
        if (matrix != null) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.set(matrix);
            filter = new ColorMatrixColorFilter(colorMatrix);
        }
        setColorFilter(filter);
    }

    public void setBitmapInfo(BitmapInfo bitmapInfo) {
        this.bitmapInfo = bitmapInfo;
        setBitmap(bitmapInfo.bitmap);
    }

    public FilterInfo getFilterInfo() {
        return bitmapInfo.filterInfo;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // updateLayout runs lazily on the first draw after a size change, since onSizeChanged
        // clears layoutDone. The corner mask is drawn after the doodle so it covers its corners,
        // and the picked rectangle goes last, on top of both.
        if (!layoutDone) {
            updateLayout();
        }
        canvas.setDrawFilter(drawFilter);
        drawDoodle(canvas);
        drawCornerMask(canvas);
        drawPickedRect(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before a bitmap is set, the default measuring applies. Otherwise the size keeps the
        // bitmap ratio using integer math: a 1000x3000 bitmap in a 360-wide spec measures
        // 360x1080. In Horizontal mode with a 500-high spec it measures 166x500, and a height spec
        // of 0 falls back to LongUtils.getDefaultHeight().
        if (sourceBitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int w = sourceBitmap.getWidth();
            int h = sourceBitmap.getHeight();
            final boolean fillHeight = longMode == LongMode.Horizontal;
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * h / w;
            if (fillHeight) {
                height = MeasureSpec.getSize(heightMeasureSpec);
                if (height <= 0) {
                    height = LongUtils.getDefaultHeight();
                }
                width = height * w / h;
            }
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutDone = false;
        refresh();
    }

    public void setDragOver(boolean over) {
        // The drag tint replaces the paint's filter, and colorFilter is put back when the drag
        // ends.
        if (over) {
            paint.setColorFilter(dragFilter);
        } else {
            paint.setColorFilter(colorFilter);
        }
        refresh();
    }

    public void setLongMode(LongMode longMode) {
        this.longMode = longMode;
    }

}
