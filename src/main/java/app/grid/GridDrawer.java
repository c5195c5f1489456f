/*
 * Draws a grid of frame borders: each cell is a rectangle with a rounded hole, inset by gap, cut
 * out of it, filled in the paint color. The setters store the size, grid shape, color or corner
 * ratio, recompute the cell metrics in updateCells, and then ask the Invalidatable listener to
 * redraw. draw relies on the metrics from the last successful updateCells.
 */
package app.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.galreria.umeng.R;

import resource.ResourceUtils;

public class GridDrawer {
    public final Paint paint;
    public final Path cellPath;
    public final Path holePath;
    /**
     * Holds eight values, an x and a y radius for each of the four corners as Path.addRoundRect
     * expects; all get the same radius.
     */
    public final float[] radii = new float[8];
    public final int gap;
    public int color = Color.WHITE;

    public float cornerRatio;
    public int cellWidth;
    public int cellHeight;
    public int width;
    public int height;
    public int columns;
    public int rows;

    public final Invalidatable listener;

    public GridDrawer(Invalidatable parent) {
        cellPath = new Path();
        holePath = new Path();

        listener = parent;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        gap = ResourceUtils.getDimenPx(R.dimen.space_2);
        cornerRatio = 0.3f;
    }

    public final void updateCells() {
        // Any dimension that is unset or not positive leaves the previous cell metrics unchanged.
        if (width <= 0 || height <= 0 || columns <= 0 || rows <= 0) {
            return;
        }

        // Neighboring cells overlap by gap so that shared borders end up one gap wide. Example:
        // width 300, gap 4 and 3 columns give (300 + 8) / 3 = 102.
        cellWidth = (width + gap * (columns - 1)) / columns;
        cellHeight = (height + gap * (rows - 1)) / rows;

        int radius = 0;

        if (cornerRatio > 0.001f) {
            // Example: 102x80 cells with ratio 0.3 give (int)(80 * 0.3 / 2) = 12; a ratio at or
            // below 0.001 keeps the holes square.
            radius = (int) (Math.min(cellWidth, cellHeight) * cornerRatio / 2);
        }

        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        radii[4] = radius;
        radii[5] = radius;
        radii[6] = radius;
        radii[7] = radius;
    }

    public void draw(Canvas canvas) {
        Path cellPath = this.cellPath;
        Path holePath = this.holePath;
        cellPath.reset();
        holePath.reset();

        RectF rectF = new RectF();

        int y = 0;
        for (int row = 0; row < rows; row++) {
            int h = cellHeight;
            if (row == 0) {
                y = 0;
            } else {
                // Each step advances by one cell minus the overlap. With the column example, cells
                // start at 0, 98 and 196, and the last one stretches to width - x = 104 to take up
                // the rounding remainder.
                y += h - gap;
                if (row == rows - 1) {
                    h = height - y;
                }
            }
            int x = 0;
            for (int col = 0; col < columns; col++) {
                int w = cellWidth;
                if (col == 0) {
                    x = 0;
                } else {
                    x += w - gap;
                    if (col == columns - 1) {
                        w = width - x;
                    }
                }

                rectF.set(x, y, x + w, y + h);

                cellPath.reset();
                cellPath.addRect(rectF, Path.Direction.CW);

                // Insetting by gap on every side, combined with the gap-wide overlap, leaves every
                // border exactly gap pixels wide: cell 0 spans 0 to 102 with its hole ending at
                // 98, and cell 1 starts at 98 with its hole starting at 102.
                rectF.inset(gap, gap);

                holePath.reset();
                holePath.addRoundRect(rectF, radii, Path.Direction.CW);
                cellPath.op(holePath, Path.Op.DIFFERENCE);

                canvas.drawPath(cellPath, paint);
            }
        }
    }

    public int getColor() {
        return color;
    }

    public float getCornerRatio() {
        return cornerRatio;
    }

    public void notifyListener() {
        if (listener != null) {
            listener.invalidate();
        }
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        notifyListener();
    }

    public void setCornerRatio(float ratio) {
        // Negative ratios are clamped to zero; no upper bound is applied here.
        if (ratio < 0) {
            ratio = 0;
        }
        cornerRatio = ratio;
        updateCells();
        notifyListener();
    }

    public void setGridSize(int rows, int cols) {
        columns = cols;
        this.rows = rows;
        updateCells();
        notifyListener();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        updateCells();
        notifyListener();
    }
}
