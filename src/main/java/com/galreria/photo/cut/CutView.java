/*
 * Frames the image in a centred rectangle whose aspect is columns:rows, drawing a translucent
 * fill, then the transformed image, then a GridDrawer overlay inside it. updateBounds sizes that
 * rectangle, and setGrid clears layoutReady so the next onDraw lays out again. renderBitmap draws
 * the whole view into a scaled bitmap with exporting set, so the overlay is left out, then crops
 * the result to the rectangle.
 */
package com.galreria.photo.cut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.galreria.doodle.core.DoodleView;

import app.grid.GridDrawer;
import app.grid.Invalidatable;

public class CutView extends DoodleView implements Invalidatable {

    /**
     * Holds the grid lines, colour and corner ratio; getColor and getCornerRatio read them back
     * from here.
     */
    public final GridDrawer overlay;

    /**
     * Default 3×3; these counts set both the frame's aspect and the export size.
     */
    public int rowCount = 3;
    public int columnCount = 3;

    /**
     * Painted over the frame before the image, so it shows only where the image does not cover.
     */
    public final Paint fillPaint = new Paint();

    // while set, the grid overlay is left out of the drawing
    public boolean exporting = false;

    public CutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_NONE, null);
        setScaleType(1);
        overlay = new GridDrawer(this);
        overlay.setGridSize(rowCount, columnCount);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public Bitmap exportBitmap() {
        return renderBitmap(true);
    }

    @Override
    public Bitmap renderBitmap(boolean clip) {
        Rect rect = getBounds();
        int oW = 400 * columnCount;
        int oH = 400 * rowCount;
        float sx = oW * 1.0f / rect.width();
        float sy = oH * 1.0f / rect.height();
        float min = Math.min(sx, sy);
        if (min < 1.0f) {
            if (sx < sy) {
                sy *= 1.0f / sx;
                sx = 1.0f;
            } else {
                sx *= 1.0f / sy;
                sy = 1.0f;
            }
        }
        int exportWidth = (int) (getWidth() * sx);
        int exportHeight = (int) (getHeight() * sy);
        Bitmap bitmap = null;
        try {
            // Allocation errors, such as running out of memory, are caught here and give a null
            // result.
            bitmap = Bitmap.createBitmap(exportWidth, exportHeight, Bitmap.Config.ARGB_8888);
        } catch (Throwable ignore) {
        }
        if (bitmap == null) {
            return null;
        }
        // Hides the overlay only for this draw; it returns after draw.
        exporting = true;
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(sx, sy);
        draw(canvas);
        exporting = false;
        // Crops the frame at the same scale; left and top round to the nearest pixel, while width
        // and height truncate.
        int left = (int) (rect.left * sx + 0.5f);
        int top = (int) (rect.top * sy + 0.5f);
        int width = (int) (rect.width() * sx);
        int height = (int) (rect.height() * sy);
        Bitmap temp = bitmap;
        bitmap = null;
        try {
            // If cropping throws, null is returned.
            bitmap = Bitmap.createBitmap(temp, left, top, width, height, null, true);
            temp.recycle();
        } catch (Exception ignore) {
        }
        return bitmap;
    }

    @Override
    public void updateBounds() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float ratio = columnCount * 1.0f / rowCount;
        int newWidth, newHeight;
        if (columnCount >= rowCount) {
            newHeight = (int) (width / ratio);
            if (newHeight > height) {
                newHeight = height;
                newWidth = (int) (newHeight * ratio);
            } else {
                newWidth = width;
            }
        } else {
            newWidth = (int) (height * ratio);
            if (newWidth > width) {
                newWidth = width;
                newHeight = (int) (newWidth / ratio);
            } else {
                newHeight = height;
            }
        }
        int y = (height - newHeight) / 2;
        int x = (width - newWidth) / 2;
        bounds.set(x, y, x + newWidth, y + newHeight);
        overlay.setSize(newWidth, newHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!layoutReady) {
            relayout();
        }
        canvas.save();
        Rect rect = getBounds();
        canvas.clipRect(rect);
        canvas.drawRect(rect, fillPaint);
        drawContent2(canvas);
        if (!exporting) {
            canvas.translate(rect.left, rect.top);
            overlay.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Rotates about the view centre, then applies the shared translation and scale; a flipped
     * image uses flipMatrix.
     */
    public final void drawContent2(Canvas canvas) {
        canvas.save();
        int width = getWidth();
        int height = getHeight();
        if (rotation != 0) {
            canvas.rotate(rotation, width / 2.0f, height / 2.0f);
        }
        canvas.translate(getAllTranX(), getAllTranY());
        float scale = getAllScale();
        canvas.scale(scale, scale);
        if (bitmap != null && !bitmap.isRecycled()) {
            if (flipHorizontal || flipVertical) {
                canvas.drawBitmap(bitmap, flipMatrix, paint);
            } else {
                canvas.drawBitmap(bitmap, 0, 0, paint);
            }
        }
        canvas.restore();

    }

    public void setGrid(int rows, int columns) {
        // Layout is marked stale only when the size changes, so the next onDraw recomputes the
        // bounds; no redraw is requested here.
        boolean reset = (rows != rowCount || columns != columnCount);
        if (reset) {
            layoutReady = false;
        }
        rowCount = rows;
        columnCount = columns;
        overlay.setGridSize(rows, columns);
    }

    public int getRowNum() {
        return rowCount;
    }

    public int getColumnNum() {
        return columnCount;
    }

    public int getColor() {
        return overlay.getColor();
    }

    public void setColor(int color) {
        // The fill keeps the RGB at alpha 200, and the overlay keeps the colour unchanged, so
        // getColor returns the full colour.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        fillPaint.setColor(Color.argb(200, r, g, b));
        overlay.setColor(color);
    }

    public float getCornerRatio() {
        return overlay.getCornerRatio();
    }

    public void setCornerRatio(float ratio) {
        overlay.setCornerRatio(ratio);
    }

}
