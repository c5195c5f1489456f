/*
 * One collage cell: a DoodleView whose content is clipped to the outline of its LayoutPiece, whose
 * points are fractions of the view's width and height. setShape, the border and curve setters and
 * size changes all empty shapePath. onDraw or getRegion then calls updatePath to rebuild the
 * outline as a polygon or rounded shape and to refill hitRegion. onDraw fills the outline white
 * inside a layer before the inherited drawing runs with the SRC_IN paint, so content appears only
 * inside the outline, while dispatchTouchEvent uses hitRegion to ignore gestures that start
 * outside it. highlight and unhighlight swap the paint's colour filter, and isDropTarget reports
 * whether one is applied.
 */
package com.galreria.photo.collage.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galreria.doodle.core.DoodleView;

import layoutmodel.LayoutPiece;
import layoutmodel.LayoutPoint;

import ui.drag.DraggableChild;

/**
 * The layout partition view
 */
class LayoutView extends DoodleView implements DraggableChild {
    // the curve offset
    public int curveOffset;
    // shape data
    public LayoutPiece shape;
    // the shape path
    public final Path shapePath;
    public final Path scratchPath;
    /**
     * Holds only the edge being measured during buildCurvedPath; it is reset at the start of each
     * build.
     */
    public final Path tempPath;
    // the partition border size
    public int borderSize;
    // the fill paint
    public final Paint fillPaint;
    /**
     * The outline as a region clipped to the view's bounds; it stays empty until updatePath first
     * runs, and while it is empty every touch down is refused.
     */
    public final Region hitRegion;

    /**
     * Applied only for the duration of draw2, which restores the previous filter afterwards.
     */
    public final ColorFilter highlightColorFilter;
    // is color filtered?
    public boolean colorFiltered;
    /**
     * The filter that was on the paint before highlight, restored by unhighlight.
     */
    public ColorFilter originalColorFilter;

    public LayoutView(Context context) {
        this(context, null);
    }

    public LayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_NONE, null);
        setMinScale(1);
        setEnablePickedOuter(false);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        shapePath = new Path();
        scratchPath = new Path();
        tempPath = new Path();
        hitRegion = new Region();

        // SRC_IN keeps a source pixel only where the destination already has alpha, so whatever is
        // drawn with this paint is masked by the white fill drawn first in onDraw.
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(xfermode);

        highlightColorFilter = new PorterDuffColorFilter(0x80F83543,
                PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public View getView() {
        return this;
    }

    public LayoutPiece getShape() {
        return shape;
    }

    /**
     * A changed value empties shapePath and redraws, so the outline and hit region are rebuilt on
     * the next draw.
     */
    public void setBorderSize(int borderSize) {
        if (this.borderSize == borderSize) {
            return;
        }

        this.borderSize = borderSize;
        shapePath.reset();
        invalidate();
    }

    public void setCurveOffset(int curveOffset) {
        if (curveOffset == this.curveOffset) {
            return;
        }
        this.curveOffset = curveOffset;
        shapePath.reset();
        invalidate();
    }

    public void setShape(LayoutPiece data) {
        shape = data;
        shapePath.reset();
        invalidate();
    }

    /**
     * Points are scaled by the current view size, so a point at 0.25 and 1.0 in a 400 by 300 view
     * lands at 100 and 300. Before layout, at size zero, every point collapses to the origin. The
     * shape must be non-null, which updatePath checks.
     */
    public final Path buildPolygonPath() {
        int width = getWidth();
        int height = getHeight();

        Path path = new Path();
        int count = shape.points.size();
        for (int i = 0; i < count; i++) {
            LayoutPoint point = shape.points.get(i);
            if (i != 0) {
                path.lineTo(point.x * width, point.y * height);
            } else {
                path.moveTo(point.x * width, point.y * height);
            }
        }
        path.close();

        return path;
    }

    // builds the shape outline with its corners rounded by cubic curves
    public final Path buildCurvedPath() {
        int width = getWidth();
        int height = getHeight();

        float[] point0 = new float[2];
        float[] point = new float[2];
        float[] tan = new float[2];
        float[] midPoint = new float[2];
        float[] prevPoint = new float[2];
        float[] firstPoint = null;

        PathMeasure m = new PathMeasure();
        int count = shape.points.size();
        tempPath.reset();
        Path curvedPath = new Path();
        for (int i = 0; i < count; i++) {
            LayoutPoint data = shape.points.get(i);
            float offsetOrg = curveOffset;
            if (!tempPath.isEmpty()) {
                point0[0] = data.x * width;
                point0[1] = data.y * height;
                tempPath.lineTo(point0[0], point0[1]);

                m.setPath(tempPath, false);
                float len = m.getLength();
                // For example, with curveOffset 24 an edge of 40 pixels is cut at 20 from each
                // end, leaving no straight part, while an edge of 120 keeps the line from 24 to
                // 96.
                float curveOffset = len / 2 < offsetOrg ? len / 2 : offsetOrg;
                m.getPosTan(curveOffset, midPoint, tan);

                if (firstPoint == null) {
                    firstPoint = new float[2];
                    firstPoint[0] = midPoint[0];
                    firstPoint[1] = midPoint[1];
                    curvedPath.moveTo(midPoint[0], midPoint[1]);
                } else {
                    curvedPath.cubicTo(point[0], point[1],
                            prevPoint[0], prevPoint[1],
                            midPoint[0], midPoint[1]);
                }

                m.getPosTan(len - curveOffset, midPoint, tan);
                curvedPath.lineTo(midPoint[0], midPoint[1]);
                point[0] = midPoint[0];
                point[1] = midPoint[1];
            } else {
                point0[0] = data.x * width;
                point0[1] = data.y * height;
            }

            tempPath.reset();
            tempPath.moveTo(point0[0], point0[1]);
            prevPoint[0] = point0[0];
            prevPoint[1] = point0[1];
        }
        if (firstPoint != null) {
            curvedPath.cubicTo(point[0], point[1],
                    prevPoint[0], prevPoint[1],
                    firstPoint[0], firstPoint[1]);
        }
        curvedPath.close();

        return curvedPath;
    }

    /**
     * Only ACTION_DOWN is tested against the region, using coordinates truncated to ints.
     * Returning false there leaves the whole gesture unconsumed by this view, while a gesture that
     * starts inside keeps being delivered even if it moves out.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (!hitRegion.contains(x, y)) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void updatePath() {
        if (shape == null) {
            return;
        }

        Path resultPath;
        if (curveOffset > 0) {
            resultPath = buildCurvedPath();
        } else {
            resultPath = buildPolygonPath();
        }

        int w = getWidth();
        int h = getHeight();

        // The bounds region clips the outline, so parts of the path outside 0..w by 0..h never
        // count as hits.
        hitRegion.setPath(resultPath, new Region(0, 0, w, h));

        shapePath.reset();
        shapePath.set(resultPath);

        scratchPath.reset();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        shapePath.reset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rebuilds lazily; a null shape, or one whose outline is empty such as one with no points,
        // triggers updatePath on every frame.
        if (shapePath.isEmpty()) {
            updatePath();
        }

        // The layer gives SRC_IN a destination holding only the white fill, so masking is against
        // the outline rather than whatever the parent already drew.
        int saved = canvas.saveLayer(0, 0,
                getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(shapePath, fillPaint);
        super.onDraw(canvas);

        canvas.restoreToCount(saved);
    }

    /**
     * True only between highlight and unhighlight.
     */
    @Override
    public boolean isDropTarget() {
        return colorFiltered;
    }

    @Override
    public Region getRegion() {
        // Building here lets hit tests work before the first draw.
        if (hitRegion.isEmpty()) {
            updatePath();
        }
        return hitRegion;
    }

    /**
     * The current filter is saved only on the first call, so repeated highlights never store the
     * highlight filter as the one to restore.
     */
    @Override
    public void highlight() {
        if (!colorFiltered) {
            originalColorFilter = paint.getColorFilter();
        }
        colorFiltered = true;
        ColorFilter filter = new PorterDuffColorFilter(0xFF3A92FF,
                PorterDuff.Mode.MULTIPLY);
        paint.setColorFilter(filter);
        invalidate();
    }

    /**
     * Restores the saved filter; without a preceding highlight, this sets the filter to null.
     */
    @Override
    public void unhighlight() {
        colorFiltered = false;
        paint.setColorFilter(originalColorFilter);
        originalColorFilter = null;
        invalidate();
    }

    @Override
    public void draw2(Canvas canvas) {
        // Swaps in the fixed highlight filter for a single draw and then puts back whatever filter
        // was set, including one applied by highlight.
        ColorFilter colorFilter = paint.getColorFilter();
        paint.setColorFilter(highlightColorFilter);
        draw(canvas);
        paint.setColorFilter(colorFilter);
    }
}
