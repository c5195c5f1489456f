/*
 * Draws a small preview of a collage layout. Each piece of the assigned LayoutData becomes a
 * closed polygon, scaled into the padded content area and merged into one shared path, which is
 * filled grey and then outlined in white. The path is built lazily in onDraw whenever it is empty.
 * setItemInfo and onSizeChanged only reset it, so the next draw rebuilds it from the current data
 * and size.
 */
package com.galreria.photo.collage.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galreria.umeng.R;

import layoutmodel.LayoutData;
import layoutmodel.LayoutPiece;
import layoutmodel.LayoutPoint;

import java.util.ArrayList;

import resource.ResourceUtils;

class LayoutItemView extends View {
    /**
     * Holds every piece's contour in content-area coordinates; it is empty until the first draw
     * after a reset.
     */
    public final Path path;
    public final Paint fillPaint;
    public final Paint strokePaint;
    @Nullable
    public LayoutData layoutInfo;

    public LayoutItemView(Context context) {
        this(context, null);
    }

    public LayoutItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_NONE, null);
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ResourceUtils.dimenPx(R.dimen.space_1));
        strokePaint.setColor(Color.WHITE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xffe4e4e4);
    }

    /**
     * Point coordinates are fractions of the piece's own box. With width 40 and offsetX 10, a
     * point at x 0.5 lands at 10 + 0.5 * 40 = 30. The first point starts the contour and close()
     * joins the last point back to it; an empty point list gives an empty path.
     */
    public final Path createPath(LayoutPiece shape, int width, int height, int offsetX, int offsetY) {
        Path path = new Path();
        final ArrayList<LayoutPoint> points = shape.points;
        for (int i = 0, size = points.size(); i < size; i++) {
            final LayoutPoint p = points.get(i);
            float px = offsetX + p.x * width;
            float py = offsetY + p.y * height;
            if (i != 0) {
                path.lineTo(px, py);
            } else {
                path.moveTo(px, py);
            }
        }
        path.close();
        return path;
    }

    public final int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public final int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * The path is only reset here; it is rebuilt in onDraw, when the view size is known.
     */
    public void setItemInfo(LayoutData info) {
        setSelected(info.selected);
        layoutInfo = info;
        path.reset();
        invalidate();
    }

    /**
     * Appends to the existing path without resetting it, so calling it on a non-empty path adds
     * every piece twice; onDraw calls it only when the path is empty. Bounds are fractions of the
     * content size: left 0.5 and width 0.5 in a 100-pixel-wide content area give left 50 and width
     * 50. Throws if no layout data has been set.
     */
    public final void rebuildPath() {
        final int contentWidth = getContentWidth();
        final int contentHeight = getContentHeight();
        final ArrayList<LayoutPiece> shapes = layoutInfo.pieces;
        for (int i = 0, size = shapes.size(); i < size; i++) {
            final LayoutPiece pieceInfo = shapes.get(i);
            final RectF rect = pieceInfo.bounds;
            int width = (int) (rect.width() * contentWidth);
            int height = (int) (rect.height() * contentHeight);
            int left = (int) (rect.left * contentWidth);
            int top = (int) (rect.top * contentHeight);
            final Path path = createPath(pieceInfo, width, height, left, top);
            this.path.addPath(path);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (path.isEmpty()) {
            rebuildPath();
        }
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        canvas.save();
        // The path is relative to the content area, so the canvas is shifted by the padding and
        // restored afterwards.
        canvas.translate(left, top);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Emptying the path makes the next onDraw rebuild it at the new size.
        path.reset();
    }
}
