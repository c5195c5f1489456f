/*
 * Draws an overlay over a crop area. Dashed interior lines split the bounds into rowNum by
 * columnNum cells, thicker border lines in the border color run along the edges, and thick white
 * L-shaped brackets mark the four corners. The bounds come from the measured size. While the view
 * is attached, a runnable reposts itself every 100 ms. Each time it advances the dash phase,
 * rebuilds the dash effect and invalidates, so the interior dashes move continuously. Hiding only
 * skips drawing; the animation keeps running.
 */
package com.galreria.photocut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.galreria.photo.R;
import resource.ResourceUtils;

/**
 * 裁剪区格子视图
 *
 */
public class PhotoCutGridLineView extends View {
    private Paint paintLine;
    private Paint dashPaint;
    private Paint cornerPaint;
    /**
     * Makes sure the software-layer switch in onDraw happens only once.
     */
    private boolean firstDraw = true;
    /**
     * Origin is always 0,0. Filled from the measured size in onMeasure, or from the current size
     * in onDraw while still empty.
     */
    private Rect gridBounds = new Rect();
    private PathEffect dashEffect;
    /**
     * Increases by 5 on every refresh tick and is never reset.
     */
    private int dashPhase = 1;
    /**
     * Both counts default to 3, and setGridSize keeps each of them at 1 or more.
     */
    private int rowNum = 3;
    private int columnNum = 3;
    /**
     * Twice the base stroke. Border lines are inset by half of it so the whole stroke stays inside
     * the bounds.
     */
    private int borderWidth;
    /**
     * Four times the base stroke, so the corner brackets are the thickest lines.
     */
    private int cornerStrokeWidth;
    private int cornerLength;
    /**
     * Read by the refresh runnable to decide whether to schedule itself again.
     */
    private boolean attached = true;
    private boolean hidden = false;

    public PhotoCutGridLineView(Context context) {
        super(context);
        initPaints();
    }

    public PhotoCutGridLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        paintLine = new Paint();
        paintLine.setAntiAlias(true);
        paintLine.setColor(Color.WHITE);

        // The single base unit from which all three stroke widths are derived.
        int strokeSize = ResourceUtils.getDimensionPixelSize(R.dimen.space_1);

        paintLine.setStrokeWidth(strokeSize);
        // Must run before setPathEffect, because dashEffect is still null until updateDashEffect
        // creates it.
        updateDashEffect();
        paintLine.setPathEffect(dashEffect);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(ResourceUtils.getColor(R.color.cut_border_color));

        borderWidth = strokeSize * 2;
        dashPaint.setStrokeWidth(borderWidth);

        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setColor(Color.WHITE);

        cornerStrokeWidth = strokeSize * 4;
        cornerPaint.setStrokeWidth(cornerStrokeWidth);

        cornerLength = ResourceUtils.getDimensionPixelSize(R.dimen.space_20);
    }

    /**
     *  获取行数
     */
    public int getRowNum() {
        return rowNum;
    }

    /**
     * 获取列数
     */
    public int getColumnNum() {
        return columnNum;
    }

    /**
     * 设置格子大小
     *
     * @param rowNum    行数
     * @param columnNum 列数
     */
    public void setGridSize(int rowNum, int columnNum) {
        // Values below 1 are clamped to 1 so the cell-size divisions never divide by zero; for
        // example, setGridSize(0, 4) gives 1 row and 4 columns.
        this.rowNum = rowNum < 1 ? 1 : rowNum;
        this.columnNum = columnNum < 1 ? 1 : columnNum;
        invalidate();
    }

    /**
     * 隐藏格子
     */
    public void hideGrid() {
        // 不直接隐藏
        hidden = true;
        // The view stays visible and attached, so the refresh chain keeps running while onDraw
        // skips all drawing.
        invalidate();
    }

    /**
     * 显示格子
     */
    public void showGrid() {
        hidden = false;
        invalidate();
    }

    private void updateDashEffect() {
        int space = ResourceUtils.getDimensionPixelSize(R.dimen.space_4);
        int gap = space / 2;
        // The interval pattern is a long dash of space, then a gap, a short dash and a gap, each
        // space/2. For example, with space at 8 px the pattern is 8,4,4,4 and repeats every 20 px;
        // dashPhase shifts where the pattern starts.
        dashEffect = new DashPathEffect(new float[]{space, gap, gap, gap}, dashPhase);
    }

    private void drawHorizontalLines(Canvas canvas) {
        // Integer division. For example, a height of 301 with 3 rows gives cellHeight 100, lines
        // at 0, 100 and 200, and the bottom border placed from 300 rather than 301.
        int cellHeight = gridBounds.height() / rowNum;
        for (int i = 0; i <= rowNum; i++) {
            int y = gridBounds.top + i * cellHeight;
            // Only the interior lines use the dashed paint. The first and last lines (i == 0 and i
            // == rowNum) are drawn as the border.
            if (i != 0 && i != rowNum) {
                canvas.drawLine(gridBounds.left, y, gridBounds.right, y, paintLine);
            } else {
                // 绘制边框
                int lineY = i == rowNum ? y - borderWidth / 2 : y + borderWidth / 2;
                // The stroke is centered on the line, so the top border moves down by half its
                // width and the bottom border moves up by half, keeping both fully inside the
                // bounds.
                canvas.drawLine(gridBounds.left, lineY, gridBounds.right, lineY, dashPaint);
            }
        }
    }

    private void drawVerticalLines(Canvas canvas) {
        // Same scheme as the horizontal lines, with columns and x in place of rows and y.
        int cellWidth = gridBounds.width() / columnNum;
        for (int i = 0; i <= columnNum; i++) {
            int x = gridBounds.left + i * cellWidth;
            if (i != 0 && i != columnNum) {
                canvas.drawLine(x, gridBounds.top, x, gridBounds.bottom, paintLine);
            } else {
                // 绘制边框
                int lineX = i == columnNum ? x - borderWidth / 2 : x + borderWidth / 2;
                canvas.drawLine(lineX, gridBounds.top, lineX, gridBounds.bottom, dashPaint);
            }
        }
    }

    private void drawCorners(Canvas canvas) {
        // Each corner point is inset by half the corner stroke. Two arms of cornerLength start
        // from that point and run along the two edges that meet there.
        int offset = cornerStrokeWidth / 2;
        // 绘制左上角
        int startX = gridBounds.left + offset;
        int endX = startX + cornerLength;
        int startY = gridBounds.top + offset;
        int endY = startY + cornerLength;

        canvas.drawLine(startX, startY, endX, startY, cornerPaint);
        canvas.drawLine(startX, startY, startX, endY, cornerPaint);

        // 绘制右上角
        startX = gridBounds.right - offset - cornerLength;
        endX = gridBounds.right - offset;
        startY = gridBounds.top + offset;
        endY = startY + cornerLength;

        canvas.drawLine(startX, startY, endX, startY, cornerPaint);
        canvas.drawLine(endX, startY, endX, endY, cornerPaint);

        // 绘制左下角
        startX = gridBounds.left + offset;
        endX = startX + cornerLength;
        startY = gridBounds.bottom - offset - cornerLength;
        endY = gridBounds.bottom - offset;

        // For the bottom corners the horizontal arm sits at endY, the lower edge, while the
        // vertical arm spans upward from startY.
        canvas.drawLine(startX, endY, endX, endY, cornerPaint);
        canvas.drawLine(startX, startY, startX, endY, cornerPaint);

        // 绘制右下角
        startX = gridBounds.right - offset - cornerLength;
        endX = gridBounds.right - offset;
        startY = gridBounds.bottom - offset - cornerLength;
        endY = gridBounds.bottom - offset;

        canvas.drawLine(startX, endY, endX, endY, cornerPaint);
        canvas.drawLine(endX, startY, endX, endY, cornerPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth/getHeight still hold the previous layout size here, so the measured size is used.
        gridBounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs once. If the first canvas is hardware-accelerated, the view switches to a software
        // layer for every later draw.
        if (firstDraw) {
            firstDraw = false;
            if (canvas.isHardwareAccelerated()) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        // If measuring has not yet filled the bounds, they are taken from the current size and
        // nothing is drawn on this frame. Later frames draw the lines unless the grid is hidden.
        if (gridBounds.isEmpty()) {
            gridBounds.set(0, 0, getWidth(), getHeight());
        } else if (!hidden) {
            // 绘制水平线
            drawHorizontalLines(canvas);

            // 绘制垂直线
            drawVerticalLines(canvas);

            // 绘制四角
            drawCorners(canvas);
        }
    }

    private void scheduleRefresh() {
        // Removing any pending post first keeps at most one refresh queued, even if
        // scheduleRefresh is called twice.
        removeCallbacks(refreshRunnable);
        postDelayed(refreshRunnable, 100);
    }

    private void cancelRefresh() {
        removeCallbacks(refreshRunnable);
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // 5 per 100 ms tick shifts the dash pattern by about 50 px per second.
            dashPhase += 5;
            updateDashEffect();
            paintLine.setPathEffect(dashEffect);
            invalidate();
            // Together with the cancel in onDetachedFromWindow, this stops the chain once the view
            // is detached.
            if (attached) {
                scheduleRefresh();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        attached = true;
        scheduleRefresh();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        cancelRefresh();
        super.onDetachedFromWindow();
    }
}
