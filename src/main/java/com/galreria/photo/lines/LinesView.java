/*
 * Shows one bitmap as a strip inside LinesLayout, drawn with rounded corners and either collapsed
 * to a fixed height or expanded to the bitmap's aspect ratio. Expansion is the OR of a manual and
 * an auto flag, and it drives both onMeasure's height and layoutDoodle's fit. As a DraggableChild
 * it swaps the paint's color filter on highlight and restores it on unhighlight, counts as a drop
 * target while highlighted, reports a region matching its size and paints a fixed tint in draw2.
 */
package com.galreria.photo.lines;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.galreria.doodle.core.DoodleView;

import photo.editor.SpaceDimens;

import ui.drag.DraggableChild;

public class LinesView extends DoodleView implements DraggableChild {
    public boolean autoExpand = false;
    public boolean manualExpand = false;
    public final Paint cornerPaint;
    /**
     * Kept equal to the view's own bounds by onSizeChanged.
     */
    public final Region region = new Region();

    /**
     * Tint used only in draw2; highlight builds its own filter.
     */
    public final ColorFilter highlightFilter;
    /**
     * Filter in effect before highlighting, put back by unhighlight.
     */
    public ColorFilter originalColorFilter;
    public boolean highlighted;
    public int rangeValue = SpaceDimens.getSpaceMedium();

    public LinesView(Context context) {
        this(context, null);
    }

    public LinesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_NONE, null);
        setMinScale(1f);
        // Scaling and scrolling are off, so the image placement comes only from layoutDoodle's
        // fit.
        setEnableScale(false);
        setEnableScroll(false);
        highlightFilter = new PorterDuffColorFilter(0x80F83543, PorterDuff.Mode.MULTIPLY);
        // Corner paint
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setFilterBitmap(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        PorterDuffXfermode xfermode1 = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        // With SRC_IN, pixels drawn through paint are kept only where onDraw's rounded rectangle
        // already covers the layer, which clips the image to the corners.
        paint.setXfermode(xfermode1);
    }

    @Override
    public void highlight() {
        // The original is saved only on the first call, so a repeated highlight cannot overwrite
        // it with the highlight filter.
        if (!highlighted) originalColorFilter = paint.getColorFilter();
        highlighted = true;
        ColorFilter filter = new PorterDuffColorFilter(0xFF3A92FF, PorterDuff.Mode.MULTIPLY);
        paint.setColorFilter(filter);
        invalidate();
    }

    @Override
    public void draw2(Canvas canvas) {
        ColorFilter oldFilter = paint.getColorFilter();
        // The tint is swapped in only for this draw and the previous filter put back, so it does
        // not stay on later draws.
        paint.setColorFilter(highlightFilter);
        draw(canvas);
        paint.setColorFilter(oldFilter);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isDropTarget() {
        return highlighted;
    }

    @Override
    public Region getRegion() {
        return region;
    }

    @Override
    public void unhighlight() {
        highlighted = false;
        paint.setColorFilter(originalColorFilter);
        originalColorFilter = null;
        invalidate();
    }

    @Override
    public void layoutDoodle(boolean bitmapChanged) {
        updateBounds();
        Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // Nothing is computed until the bounds have positive width and nonzero height; layoutReady
        // stays as it was.
        if (width <= 0 || height == 0) return;
        layoutReady = true;
        // Bitmap size
        int srcWidth = bitmap == null ? width : bitmap.getWidth();
        int srcHeight = bitmap == null ? height : bitmap.getHeight();
        bitmapWidth = srcWidth;
        bitmapHeight = srcHeight;
        // 适应矩阵
        float xScale = (1.0f * srcWidth) / width;
        float yScale = (1.0f * srcHeight) / height;
        // Expanded fits the whole bitmap; collapsed fills the width and centres vertically, e.g.
        // bounds 1000x300, bitmap 2000x1500: scale 0.5, 1000x750, baseTranY -225.
        if (isExpanded()) {
            if (xScale > yScale) {
                fitScale = 1f / xScale;
                doodleWidth = width;
                doodleHeight = srcHeight * fitScale;
            } else {
                fitScale = 1f / yScale;
                doodleWidth = srcWidth * fitScale;
                doodleHeight = height;
            }
        } else {
            fitScale = 1f / xScale;
            doodleWidth = width;
            doodleHeight = srcHeight * fitScale;
        }
        baseTranX = (width - doodleWidth) / 2f + bounds.left;
        baseTranY = (height - doodleHeight) / 2f + bounds.top;

        // Every layout resets rotation and user scale and offset, undoing any earlier transform.
        rotation = 0;
        userScale = 1f;
        userTranX = 0f;
        userTranY = 0f;
        transX = 0;
        if (isExpanded()) {
            transY = 0f;
        } else {
            transY = baseTranY;
        }
        scale = 1f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // An offscreen layer makes SRC_IN combine only with the rounded rectangle, not with what
        // lies beneath the view.
        final int save = canvas.saveLayer(0f, 0f, width, height, null, Canvas.ALL_SAVE_FLAG);

        int radius = pickedCorner;
        // Radius is capped at half the shorter side, e.g. 100x40 with pickedCorner 30 gives 20.
        int max = Math.min(width, height) / 2;
        if (radius > max) radius = max;

        canvas.drawRoundRect(0f, 0f, width, height, radius, radius, cornerPaint);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A zero width falls back to the panel height; expanded height follows the bitmap's
            // aspect, e.g. width 1080 and bitmap 2000x1000 give 540.
            if (width <= 0) width = SpaceDimens.getPanelHeight();
            int height;
            if (isExpanded()) {
                float oScale = (1.0f * bitmap.getWidth()) / bitmap.getHeight();
                height = (int) (width / oScale);
            } else {
                height = rangeValue;
            }
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        region.set(0, 0, w, h);
    }

    public boolean isExpanded() {
        return manualExpand || autoExpand;
    }

    public void setAutoExpand(boolean autoExpand) {
        // Unlike setManualExpand, this requests no layout; the caller must trigger one.
        this.autoExpand = autoExpand;
    }

    public void setManualExpand(boolean manualExpand) {
        this.manualExpand = manualExpand;
        requestLayout();
    }

    public void setRangeValue(int rangeValue) {
        if(rangeValue == this.rangeValue) return;
        this.rangeValue = rangeValue;
        requestLayout();
    }
}
