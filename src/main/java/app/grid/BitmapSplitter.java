/*
 * Cuts a bitmap into an even grid of tiles and can round each tile's corners over a solid
 * background color. splitBitmap walks the grid row by row and appends the tiles to a list the
 * caller supplies. When rounding, each tile goes through roundCorners, which consumes the bitmap
 * it is given. splitAsync gives ThreadUtils.post2 two tasks that share one result list: the first
 * fills it and the second passes it to the callback through deliver.
 */
package app.grid;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;

import java.util.ArrayList;

import app.util.ThreadUtils;

public class BitmapSplitter {

    /**
     * Returns a new ARGB_8888 bitmap of the same size and recycles the input, so callers must not
     * touch the passed bitmap afterwards. If allocation yields null, the input comes back
     * unrecycled. The paint's color fills the whole canvas first, so the cut corners show that
     * color instead of transparency.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int radius, Paint paint) {
        PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            return bitmap;
        }

        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(drawFilter);
        int color = paint.getColor();
        canvas.drawColor(color);
        // Alpha is forced to opaque so the shader pixels draw at full strength; restoring the
        // saved color afterwards also restores its alpha.
        paint.setAlpha(255);
        canvas.drawRoundRect(0, 0, w, h, radius, radius, paint);
        paint.setColor(color);

        bitmap.recycle();

        return result;
    }

    /**
     * Each tile is width / cols by height / rows, rounded down, so leftover pixels at the right
     * and bottom are dropped: a 1000x600 bitmap split into 3 columns and 2 rows gives six 333x300
     * tiles. cols and rows must be positive.
     */
    public static void splitBitmap(Bitmap bitmap, int cols, int rows, float corner, int color, ArrayList<Bitmap> outResult) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int widthPerCol = width / cols;
        final int heightPerRow = height / rows;

        final boolean useRoundCorner = corner > 0.001f ;
        Paint paint = null;
        int radius = 0;

        if (useRoundCorner) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(true);
            paint.setColor(color);
            // Example: 333x300 tiles with corner 0.3 give (int)(300 * 0.3 / 2) = 45.
            radius = (int) (Math.min(widthPerCol, heightPerRow) * corner / 2);
        }

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                Bitmap cropped = Bitmap.createBitmap(bitmap, j * widthPerCol, i * heightPerRow, widthPerCol, heightPerRow, null, true);
                // createBitmap can return the source itself when the crop covers all of it; the
                // copy keeps roundCorners from recycling the caller's bitmap.
                if (cropped == bitmap && useRoundCorner) {
                    cropped = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                }
                if (cropped != null) {
                    if (useRoundCorner) {
                        cropped = roundCorners(cropped, radius, paint);
                    }
                    outResult.add(cropped);
                }
            }
        }
    }

    public static void deliver(SplitCallback callback, ArrayList<Bitmap> results) {
        callback.onSplit(results);
    }

    /**
     * Takes rows before cols, the reverse of splitBitmap's order. A null callback returns at once
     * and nothing is split.
     */
    public static void splitAsync(final Bitmap bitmap, final int rows, final int cols,
                                  final float corner, final int color, final SplitCallback callback) {

        if (callback == null) {
            return;
        }
        final ArrayList<Bitmap> outResult = new ArrayList<>();
        ThreadUtils.post2(() -> splitBitmap(bitmap, cols, rows, corner, color, outResult),
                () -> deliver(callback, outResult));
    }
}
