/*
 * Draws one collage cell: a DoodleView whose picture is cut to a LayoutPiece polygon, whose points
 * are fractions of the view's width and height. When curvature is above zero, the corners are
 * rounded. The clip path is built lazily in onDraw whenever it is empty, and setPolygon and
 * setCurvature empty it so that the next draw rebuilds it at the current size. The same shape is
 * copied into clipRegion, which containsPoint and dispatchTouchEvent use to accept only points
 * inside the cell. The bound CollageItem holds the filter, and a drag-over flag swaps that filter
 * for a fixed multiply tint.
 */
package com.galreria.photo.collage;

import lib.base.photo.collage.CollageSizes;
import lib.base.photo.collage.layout.CollageItem;
import lib.base.photo.collage.layout.PickedState;
import layoutmodel.LayoutPiece;
import layoutmodel.LayoutPoint;
import lib.base.photo.edit.filter.FilterInfo;
import lib.base.photo.edit.filter.FilterMatrices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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

import com.galreria.photo.doodle.DoodleView;

public class CollageView extends DoodleView {

    public LayoutPiece polygon;
    public Path clipPath;
    /**
     * Scratch path that holds one edge at a time while the rounded clip is measured.
     */
    public Path tempPath;
    /**
     * Stays empty until the first clip is built, so before that no point counts as inside.
     */
    public Region clipRegion;
    public int curvature;
    public Xfermode srcOutMode;
    public Xfermode dstOutMode;
    public Paint paint2;
    public PickedState pickedState;
    public CollageItem collageItem;
    public boolean dragOver = false;
    /**
     * Multiply tint drawn in place of the item's filter while something is dragged over the cell.
     */
    public ColorFilter overlayFilter;

    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(LAYER_TYPE_NONE, null);
        overlayFilter = new PorterDuffColorFilter(0xFF3A92FF, PorterDuff.Mode.MULTIPLY);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.WHITE);
        clipPath = new Path();
        tempPath = new Path();
        clipRegion = new Region();
        dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        srcOutMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        curvature = CollageSizes.defaultRadius();
        setLimitBounds(true);
    }

    @Override
    public Bitmap captureView() {
        return super.captureViewWithAlpha(true);
    }

    public CollageItem getCollageItem() {
        return collageItem;
    }

    public boolean containsPoint(int x, int y) {
        return clipRegion.contains(x, y);
    }

    /**
     * collageItem is assigned before setFilterInfo runs, because setFilterInfo writes into it.
     */
    public void setCollageItem(CollageItem collageItem) {
        this.collageItem = collageItem;
        setBitmap(collageItem.bitmap);
        setFilterInfo(collageItem.filterInfo);
    }

    public void setPickedState(PickedState pickedState) {
        this.pickedState = pickedState;
    }

    public void setPolygon(LayoutPiece polygon) {
        this.polygon = polygon;
        clipPath.reset();
        invalidate();
    }

    // Rounds each polygon corner with a cubic curve, cutting up to curvature pixels from each edge end
    public final void buildCurvedClip() {
        int width = getWidth();
        int height = getHeight();
        float[] tan = new float[2];
        float[] pos2 = new float[2];
        float[] corner = new float[2];
        float[] out = new float[2];
        float[] pos1 = new float[2];
        PathMeasure pathMeasure = new PathMeasure();
        // Each vertex after the first closes the edge from the previous vertex. On that edge the
        // code finds the points at distance d from each end, where d is curvature capped at half
        // the edge length. For example, curvature 30 on a 100 px edge gives points at 30 and 70,
        // while on a 40 px edge d becomes 20 and both points meet at the middle.
        int count = polygon.points.size();
        tempPath.reset();
        float[] firstPos = null;
        for (int i = 0; i < count; i++) {
            LayoutPoint p = polygon.points.get(i);
            float average = curvature;
            if (!tempPath.isEmpty()) {
                pos2[0] = p.x * width;
                pos2[1] = p.y * height;
                tempPath.lineTo(pos2[0], pos2[1]);
                pathMeasure.setPath(tempPath, false);
                float length = pathMeasure.getLength();
                float half = length / 2;
                if (average > half) {
                    average = half;
                }
                pathMeasure.getPosTan(average, out, tan);
                // The first edge only starts the path. Each later edge is joined to the previous
                // edge's end point by a cubic whose control points are that end point and the
                // shared vertex, which forms the rounded corner.
                if (firstPos == null) {
                    firstPos = new float[] {out[0], out[1]};
                    clipPath.moveTo(out[0], out[1]);
                } else {
                    clipPath.cubicTo(pos1[0], pos1[1], corner[0], corner[1], out[0], out[1]);
                }
                pathMeasure.getPosTan(length - average, out, tan);
                clipPath.lineTo(out[0], out[1]);
                pos1[0] = out[0];
                pos1[1] = out[1];
            } else {
                pos2[0] = p.x * width;
                pos2[1] = p.y * height;
            }
            // tempPath restarts at the current vertex so the next pass measures only the next
            // edge, and corner keeps this vertex as the next control point.
            tempPath.reset();
            tempPath.moveTo(pos2[0], pos2[1]);
            corner[0] = pos2[0];
            corner[1] = pos2[1];
        }
        // The closing cubic runs from the last edge's end point around the last vertex to the
        // first start point. With a single vertex, firstPos stays null and no curve is added.
        if (firstPos != null) {
            clipPath.cubicTo(pos1[0], pos1[1], corner[0], corner[1], firstPos[0], firstPos[1]);
        }
        clipPath.close();
        // The region is limited to the view bounds and serves hit testing.
        clipRegion.setPath(clipPath, new Region(0, 0, width, height));
    }

    /**
     * Joins the scaled vertices with straight edges; like the curved builder, it appends to
     * clipPath, so the path must be empty first.
     */
    public final void buildPolygonClip() {
        int width = getWidth();
        int height = getHeight();
        int count = polygon.points.size();
        for (int i = 0; i < count; i++) {
            LayoutPoint p = polygon.points.get(i);
            if (i != 0) {
                clipPath.lineTo(p.x * width, p.y * height);
            } else {
                clipPath.moveTo(p.x * width, p.y * height);
            }
        }
        clipPath.close();
        clipRegion.setPath(clipPath, new Region(0, 0, width, height));
    }

    public final void updateClip() {
        if (polygon == null) {
            return;
        }
        // Zero or negative curvature gives sharp corners.
        if (curvature <= 0) {
            buildPolygonClip();
        } else {
            buildCurvedClip();
        }
    }

    public void setCurvature(int curvature) {
        this.curvature = curvature;
        clipPath.reset();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 限制为不能超出裁剪区域
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        boolean inside = clipRegion.contains(x, y);
        // Returning false for points outside the shape means this view does not take the touch, so
        // the parent can offer it to other children.
        if (!inside) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public FilterInfo getFilterInfo() {
        return collageItem.filterInfo;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any pending base layout runs first, and then the clip is built if it is empty.
        if (!layoutDone) {
            updateLayout();
        }
        if (clipPath.isEmpty()) {
            updateClip();
        }
        // Draws into an offscreen layer. A white rectangle fills it, and the clip path is punched
        // out with DST_OUT so only the inside is transparent. The picture is then drawn with
        // SRC_OUT, so its pixels show where the layer is transparent, which is inside the shape.
        int oldCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint2.setXfermode(null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint2);
        paint2.setXfermode(dstOutMode);
        canvas.drawPath(clipPath, paint2);
        if (dragOver) {
            paint.setColorFilter(overlayFilter);
        } else {
            paint.setColorFilter(colorFilter);
        }
        paint.setXfermode(srcOutMode);
        drawDoodle(canvas);
        // Resets the transfer mode so later drawing with the shared paint is not affected.
        paint.setXfermode(null);
        canvas.restoreToCount(oldCount);
    }

    public void setDragOver(boolean dragOver) {
        this.dragOver = dragOver;
        refresh();
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.collageItem.filterInfo = filterInfo;
        // A null filter is still stored on the item and clears the colour filter; a type with no
        // matrix also ends with no filter.
        if (filterInfo == null) {
            setColorFilter(null);
            return;
        }
        ColorMatrixColorFilter colorFilter = null;
        float[] matrixValues = FilterMatrices.toColorMatrix(filterInfo.type);
        if (matrixValues != null) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.set(matrixValues);
            colorFilter = new ColorMatrixColorFilter(matrix);
        }
        setColorFilter(colorFilter);
    }

    @Override
    public void setPicked(boolean picked) {
        // pickedState must be set before the first call, because it is written without a null
        // check.
        pickedState.picked = picked;
        super.setPicked(picked);
    }
}
