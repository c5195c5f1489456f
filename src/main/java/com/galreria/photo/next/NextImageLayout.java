/*
 * Draws a list of bitmaps in a rows-by-columns grid, each one aspect-fitted and centered in its
 * cell. setBitmaps stores the bitmaps (shrinking very large ones), records the grid shape and
 * recomputes the cell rectangles, and relayout also runs on every size change. In the loose layout
 * every cell is the same size; in the tight layout each row and column is sized from the largest
 * bitmap in it and the whole grid is scaled to fit and centered. onMeasure forces the view to be
 * square, and onDraw pairs bitmap i with rect i in row-major order.
 */
package com.galreria.photo.next;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.photo.edit.StepUtils;

import com.galreria.umeng.R;

import java.util.ArrayList;

import resource.ResourceUtils;

public class NextImageLayout extends View {

    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    // cell rects, recalculated on relayout
    public final ArrayList<Rect> rects = new ArrayList<>();
    /**
     * Bitmaps fill cells row by row, so cell (row, col) holds index row * columns + col.
     */
    public int rows = 1;
    public int columns = 1;

    // if false, all cells have the same size
    // if true, cells are sized in proportion to the loaded bitmaps
    public boolean tightLayout = false;

    /**
     * Reused on every draw call so onDraw allocates nothing.
     */
    public final Rect drawRect = new Rect();
    public final int spacing;

    public NextImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.spacing = ResourceUtils.getDimen(R.dimen.space_2);
    }

    // ----------------- drawing -----------------

    public final void drawBitmapCentered(Canvas canvas, Bitmap bmp, Rect cell) {
        // Aspect fit: if the cell is wider relative to its height than the bitmap, the height
        // fills and the width shrinks; otherwise the width fills. Example: a 200×100 cell and a
        // 100×100 bitmap give 2 > 1, so dw=100, dh=100, offX=50, offY=0.
        int cellW = cell.width();
        int cellH = cell.height();
        int bw = bmp.getWidth();
        int bh = bmp.getHeight();

        final float ratio = bw * 1f / bh;
        int dw, dh;
        if (cellW * 1f / cellH > ratio) {
            dw = (int) (cellH * ratio);
            dh = cellH;
        } else {
            dw = cellW;
            dh = (int) (cellW / ratio);
        }

        final int offX = (cellW - dw) / 2;
        final int offY = (cellH - dh) / 2;
        final int left = cell.left + offX;
        final int top = cell.top + offY;
        drawRect.set(left, top, left + dw, top + dh);
        canvas.drawBitmap(bmp, null, drawRect, null);
    }

    /**
     * The arrays must have lengths rows and columns. Cells past the last bitmap are skipped by the
     * break. Example: with 3 bitmaps in a 2×2 grid, row 1 uses only bitmap 2 and column 1 uses
     * only bitmap 1; a row or column with no bitmaps gets 0.
     */
    public final void computeCellSizes(int[] rowHeights, int[] columnWidths) {
        int maxIndex = bitmaps.size() - 1;

        // heights per row (max height of bitmaps in that row)
        for (int r = 0; r < rows; r++) {
            int maxH = 0;
            for (int c = 0; c < columns; c++) {
                int idx = r * columns + c;
                if (idx > maxIndex) break;
                int h = bitmaps.get(idx).getHeight();
                if (h > maxH) maxH = h;
            }
            rowHeights[r] = maxH;
        }
        // widths per column (max width of bitmaps in that column)
        for (int c = 0; c < columns; c++) {
            int maxW = 0;
            for (int r = 0; r < rows; r++) {
                int idx = r * columns + c;
                if (idx > maxIndex) break;
                int w = bitmaps.get(idx).getWidth();
                if (w > maxW) maxW = w;
            }
            columnWidths[c] = maxW;
        }
    }

    public final int sumSizes(int[] sizes) {
        int sum = 0;
        for (int s : sizes) {
            sum += s;
        }
        return sum;
    }

    public final void layoutLoose() {
        final int W = getWidth();
        final int H = getHeight();
        // Returns before clearing, so any rects from an earlier layout remain.
        if (W <= 0 || H <= 0) {
            // too small
            return;
        }
        // The outer spacing on both sides and the inner gaps are removed, then the rest is split
        // evenly. Example: W=300, spacing=2, columns=3 gives (300-4-4)/3 = 97; pixels lost to
        // integer division stay unused at the right and bottom. The layout always makes
        // rows*columns rects, whatever the bitmap count.
        int cellW = (W - spacing * 2 - spacing * (columns - 1)) / columns;
        int cellH = (H - spacing * 2 - spacing * (rows - 1)) / rows;
        // equal-sized cells separated by spacing
        rects.clear();
        int top = 0;
        int left = 0;
        for (int row = 0; row < rows; row++) {
            if (row == 0) {
                top = spacing;
            } else {
                top += spacing + cellH;
            }
            int bottom = top + cellH;
            for (int col = 0; col < columns; col++) {
                if (col == 0) {
                    left = spacing;
                } else {
                    left += spacing + cellW;
                }
                Rect dst = new Rect(left, top, left + cellW, bottom);
                rects.add(dst);
            }
        }
    }

    public final void layoutTight() {
        final int W = getWidth();
        final int H = getHeight();
        if (W <= 0 || H <= 0) {
            // too small
            return;
        }
        // Space left after the columns+1 horizontal gaps and the rows+1 vertical gaps.
        int pureW = W - (columns + 1) * spacing;
        int pureH = H - (rows + 1) * spacing;
        int[] rowHeights = new int[rows];
        int[] columnWidths = new int[columns];
        computeCellSizes(rowHeights, columnWidths);
        int cellSumW = sumSizes(columnWidths);
        int cellSumH = sumSizes(rowHeights);
        int targetW, targetH;
        // Aspect-fits the whole grid of natural sizes into the free space. Example:
        // pureW=pureH=200 with column widths summing to 400 and row heights to 200 gives ratio 2;
        // since 1 < 2, targetW=200 and targetH=100, both scales are 0.5, and offsetY=50.
        float cellRatio = cellSumW * 1f / cellSumH;
        if (pureW * 1f / pureH > cellRatio) {
            targetW = (int) (pureH * cellRatio);
            targetH = pureH;
        } else {
            targetW = pureW;
            targetH = (int) (pureW / cellRatio);
        }

        float scaleW = 1f * targetW / cellSumW;
        float scaleH = 1f * targetH / cellSumH;
        int offsetX = (pureW - targetW) / 2;
        int offsetY = (pureH - targetH) / 2;
        // cells scaled from the bitmap sizes, centered in the view
        rects.clear();
        int top = 0;
        int left = 0;
        for (int row = 0; row < rows; row++) {
            int cellH = (int) (rowHeights[row] * scaleH);
            if (row == 0) {
                top = spacing + offsetY;
            } else {
                // Each row starts below the previous row's scaled height plus one gap, and columns
                // advance the same way; truncating each cell to int can leave a few pixels of
                // slack.
                top += spacing + (int) (rowHeights[row - 1] * scaleH);
            }
            int bottom = top + cellH;
            for (int col = 0; col < columns; col++) {
                int cellW = (int) (columnWidths[col] * scaleW);
                if (col == 0) {
                    left = spacing + offsetX;
                } else {
                    left += spacing + (int) (columnWidths[col - 1] * scaleW);
                }
                Rect dst = new Rect(left, top, left + cellW, bottom);
                rects.add(dst);
            }
        }
    }

    /**
     * Bitmaps under 8000 pixels on both sides are returned unchanged. Otherwise the first non-null
     * result of StepUtils.scaleBitmap is kept, trying the factors in increasing order.
     */
    public final Bitmap downscaleIfHuge(final Bitmap bitmap) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        if (w >= 8000 || h >= 8000) {
            // try the factors 4, 8, 16, 32 until one succeeds
            Bitmap bmp = bitmap;
            for (int i = 2; i <= 5; i++) {
                bmp = StepUtils.scaleBitmap(bitmap, 1 << i);
                if (bmp != null) {
                    break;
                }
            }
            return bmp;
        }
        return bitmap;
    }

    /**
     * The list contents are copied into bitmaps, so later changes to newList do not affect this
     * view. If the view has no size yet, the layout methods return early and onSizeChanged lays it
     * out later.
     */
    public void setBitmaps(ArrayList<Bitmap> newList, int rows, int columns) {
        bitmaps.clear();
        for (final Bitmap bmp: newList) {
            bitmaps.add(downscaleIfHuge(bmp));
        }
        this.columns = columns;
        this.rows = rows;
        relayout();
        invalidate();
    }

    /**
     * With no bitmaps the old rects are kept, and onDraw returns early anyway.
     */
    public final void relayout() {
        if (bitmaps.isEmpty()) {
            return;
        }
        if (tightLayout) {
            layoutTight();
        } else {
            layoutLoose();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmaps.isEmpty()) {
            return;
        }
        // Drawing stops at the first index that lacks either a bitmap or a rect.
        final int n = Math.min(bitmaps.size(), rects.size());
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                int i = r * columns + c;
                if (i >= n) {
                    return;
                }
                drawBitmapCentered(canvas, bitmaps.get(i), rects.get(i));
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // make the view square
        int newSpecs = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newSpecs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relayout();
    }

    public void setTransparentBg(final boolean transparent) {
        if (transparent) {
            setBackgroundResource(R.drawable.transparent);
        } else {
            setBackgroundColor(ResourceUtils.getColor(2131034394));
        }
    }

    /**
     * Does not relayout or redraw, so call it before setBitmaps or before a size change for it to
     * take effect.
     */
    public void setupLayoutTight(boolean tightLayout) {
        this.tightLayout = tightLayout;
    }
}
