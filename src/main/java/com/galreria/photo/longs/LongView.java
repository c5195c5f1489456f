/*
 * Draws one bitmap clipped to a rounded rectangle, sizes itself from the bitmap's ratio or a
 * forced aspect ratio, and grows or shrinks by handle offsets. For the drag helper it supplies a
 * highlight, a dimmed copy and a drop-target flag, and for the handle overlay it supplies a
 * region, a picked state and a mask value. During a handle drag, LongLayout calls resetBounds to
 * snapshot the offsets, then updateBounds for each move relative to that base, then saveBounds.
 * The offsets are added to the measured content size, so a resize triggers a new layout pass.
 */
package com.galreria.photo.longs;

import app.handle.HandleHost;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.galreria.doodle.core.DoodleView;
import com.galreria.umeng.R;

import resource.ResourceUtils;
import ui.drag.DraggableChild;

/**
 * Doodle view for LongLayout.
 */
class LongView extends DoodleView implements DraggableChild, HandleHost {
    // Paint of the rounded mask the bitmap is drawn into
    public final Paint maskPaint;
    // Color filter used when drawing the dragged copy
    public final ColorFilter dimFilter;
    // Save color filter when highlight is set
    public ColorFilter savedColorFilter;
    // Whether the highlight filter is applied
    public boolean highlighted;
    // Direction of view
    public Orientation orientation = Orientation.Vertical;
    // Region covered by the view.
    public final Region clipRegion = new Region();
    /**
     * Set by LongLayout.updateCorners and returned by getHandleMask; the clip in onDraw uses
     * pickedCorner instead.
     */
    public int cornerRadius = 0;

    // Aspect ratio of the content, -1 uses the bitmap's ratio
    public float aspectRatio = -1f;
    // Content size when measured
    public int measuredWidth, measuredHeight;
    // Size offsets set by the handles
    public int left, top, right, bottom;
    // Offsets saved as base for the next handle move
    public int savedLeft, savedTop, savedRight, savedBottom;
    // Minimum content size when shrinking
    public int minWidth, minHeight;

    public LongView(Context context) {
        this(context, null);
    }

    public LongView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Giving the inherited paint SRC_IN means anything drawn with it keeps only the pixels where
     * the layer already holds the white mask drawn in onDraw.
     */
    public LongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_NONE, null);
        setScaleType(1);
        setMinScale(1f);
        setEnablePickedOuter(false);
        dimFilter = new PorterDuffColorFilter(0x80F83543, PorterDuff.Mode.MULTIPLY);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.WHITE);
        maskPaint.setFilterBitmap(true);
        maskPaint.setStyle(Paint.Style.FILL);
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(xfermode);
    }

    /**
     * The original filter is saved only on the first call, so repeated highlights never overwrite
     * it with the highlight filter.
     */
    @Override
    public void highlight() {
        if (!highlighted) {
            savedColorFilter = paint.getColorFilter();
        }
        highlighted = true;
        PorterDuffColorFilter filter = new PorterDuffColorFilter(0xFF3A92FF, PorterDuff.Mode.MULTIPLY);
        paint.setColorFilter(filter);
        invalidate();
    }

    /**
     * Draws the dragged copy through the normal draw path with dimFilter, then restores the filter
     * so the view itself keeps its current look.
     */
    @Override
    public void draw2(Canvas canvas) {
        // Draw with the dim filter, then restore the current one
        ColorFilter saved = paint.getColorFilter();
        paint.setColorFilter(dimFilter);
        // draw(canvas) will call #onDraw()
        draw(canvas);
        paint.setColorFilter(saved);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getHandleMask() {
        return cornerRadius;
    }

    @Override
    public boolean isDropTarget() {
        return highlighted;
    }

    @Override
    public Region getRegion() {
        return clipRegion;
    }

    /**
     * Reports the picked flag, which LongLayout.hasModifiedChild reads.
     */
    @Override
    public boolean isReady() {
        return picked;
    }

    /**
     * The canvas is in the parent's coordinates, so it is shifted by this view's left and top
     * before the border is drawn.
     */
    @Override
    public void draw3(Canvas canvas) {
        // Draw the picked border at the view's position in the parent
        if (!picked) return;
        final int offsetX = getLeft();
        final int offsetY = getTop();
        canvas.save();
        canvas.translate(offsetX, offsetY);
        drawPickedBorder(canvas);
        canvas.restore();
    }

    /**
     * Restores the filter saved by the first highlight and clears the saved copy, so the next
     * highlight saves again.
     */
    @Override
    public void unhighlight() {
        highlighted = false;
        paint.setColorFilter(savedColorFilter);
        savedColorFilter = null;
        invalidate();
    }

    /**
     * Draws into an offscreen layer: first a white rounded rectangle as the mask, then the
     * content, which SRC_IN keeps only inside the mask.
     */
    @Override
    public void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        int radius = Math.min(width, height) / 2;
        final int clipCorner = pickedCorner;
        // The radius is capped at half the shorter side; for example, a 200×100 view with
        // pickedCorner 80 is clipped with radius 50.
        float clipRadius = clipCorner > radius ? radius : clipCorner;
        canvas.drawRoundRect(0, 0, width, height, clipRadius, clipRadius, maskPaint);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Without a bitmap the superclass measures; otherwise the content size follows the ratio along
     * the strip's axis, and the handle offsets are added on top.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            float ratio = aspectRatio;
            // Example: a 1080×1920 bitmap gives a ratio of 0.5625, so a vertical width of 900
            // gives a height of 1600.
            if (AppUtils.floatEquals(ratio, -1f)) {
                ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
            }
            int width, height;
            if (isVertical()) {
                width = MeasureSpec.getSize(widthMeasureSpec);
                // An unspecified width measures as 0, so the view falls back to
                // LayoutSizes.fourFifthSize.
                if (width <= 0) width = LayoutSizes.fourFifthSize();
                height = (int) (width / ratio);
            } else {
                height = MeasureSpec.getSize(heightMeasureSpec);
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                final int defaultHeight = LayoutSizes.defaultHeight();
                // Only an EXACTLY height with a positive size is used; any other spec uses the
                // default height.
                if (height <= 0 || mode != MeasureSpec.EXACTLY) height = defaultHeight;
                width = (int) (height * ratio);
            }
            measuredWidth = width;
            measuredHeight = height;
            // measuredWidth and measuredHeight keep the size without offsets, and updateBounds
            // checks its minimum sizes against them.
            setMeasuredDimension(measuredWidth + (right - left), measuredHeight + (bottom - top));
        }
    }

    /**
     * Keeps the region reported to the handle overlay equal to the view's current size, in its own
     * coordinates.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Set clip region.
        clipRegion.set(0, 0, w, h);
    }

    public boolean isVertical() {
        return orientation == Orientation.Vertical;
    }

    /**
     * Adds the drag deltas to the saved base. A shrinking axis is applied only while the content
     * stays above its minimum, and each axis is checked on its own. Example: with measuredWidth
     * 300, minWidth 60 and a right delta of -250, 300 - 250 = 50 is not above 60, so the width
     * stays as it was.
     */
    public void updateBounds(int left, int top, int right, int bottom) {
        int new_left = savedLeft + left;
        int new_right = savedRight + right;
        int new_top = savedTop + top;
        int new_bottom = savedBottom + bottom;
        if (new_left != this.left ||
                new_right != this.right ||
                new_top != this.top ||
                new_bottom != this.bottom
        ) {
            int widthDiff = new_right - new_left;
            if (widthDiff < 0) {
                if (measuredWidth + widthDiff > minWidth) {
                    this.left = new_left;
                    this.right = new_right;
                }
            } else {
                this.left = new_left;
                this.right = new_right;
            }
            int heightDiff = new_bottom - new_top;
            if (heightDiff < 0) {
                if (measuredHeight + heightDiff > minHeight) {
                    this.top = new_top;
                    this.bottom = new_bottom;
                }
            } else {
                this.top = new_top;
                this.bottom = new_bottom;
            }
            requestLayout();
        }
    }

    /**
     * Makes the current offsets the base for the next drag.
     */
    public void saveBounds() {
        this.savedLeft = this.left;
        this.savedRight = this.right;
        this.savedTop = this.top;
        this.savedBottom = this.bottom;
    }

    /**
     * A new ratio discards the offsets and minimum sizes, and resetBounds fills the minimums again
     * at the next drag.
     */
    public void setAspectRatio(float ratio) {
        if (AppUtils.floatEquals(this.aspectRatio, ratio)) return;
        left = top = right = bottom = minWidth = minHeight = 0;
        this.aspectRatio = ratio;
        requestLayout();
    }

    /**
     * Loads the minimum sizes from a dimension resource the first time they are needed, then
     * snapshots the offsets as the drag base.
     */
    public void resetBounds() {
        if (minWidth <= 0) minWidth = ResourceUtils.getDimen(R.dimen.space_60);
        if (minHeight <= 0) minHeight = ResourceUtils.getDimen(R.dimen.space_60);
        savedLeft = left;
        savedRight = right;
        savedTop = top;
        savedBottom = bottom;
    }

    public void setDirection(Orientation direction) {
        this.orientation = direction;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
