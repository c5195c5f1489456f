/*
 * Paints one bitmap inside its bounds, clipped to an oval or a rounded rectangle. Each setter only
 * stores its field and calls invalidateSelf. On every draw, the shader and its local matrix are
 * rebuilt from the current bounds, scale type and tile modes, so a change shows on the next draw.
 * Alpha and colour filter act on the one shared paint.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A bitmap drawn through a shader into its bounds, as an oval or a rounded rectangle. FIT_XY
 * with a repeat tile mode tiles the bitmap at its own size; CENTER_CROP covers the bounds;
 * CENTER_INSIDE fits it inside; any other scale type stretches it.
 */
public class MaskDrawable extends Drawable {
    public final Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Matrix matrix = new Matrix();
    public final RectF rect = new RectF();
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    public Shader.TileMode tileModeX = Shader.TileMode.CLAMP;
    public Shader.TileMode tileModeY = Shader.TileMode.CLAMP;
    public int cornerRadius;
    public boolean oval;

    public MaskDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidateSelf();
    }

    public void setTileModeX(Shader.TileMode mode) {
        tileModeX = mode;
        invalidateSelf();
    }

    public void setTileModeY(Shader.TileMode mode) {
        tileModeY = mode;
        invalidateSelf();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidateSelf();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect b = getBounds();
        rect.set(b);
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        matrix.reset();
        // Any axis that is not CLAMP counts as tiled. This only matters for scale types other than
        // CENTER_CROP and CENTER_INSIDE, which ignore it.
        boolean tiled = tileModeX != Shader.TileMode.CLAMP || tileModeY != Shader.TileMode.CLAMP;
        if (scaleType == ImageView.ScaleType.CENTER_CROP || scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // Example: bounds 200x100, bitmap 100x100. CENTER_CROP takes s = max(2, 1) = 2, so the
            // 200x200 image starts 50 above the top. CENTER_INSIDE takes s = 1, so it starts 50 in
            // from the left.
            float s = scaleType == ImageView.ScaleType.CENTER_CROP
                    ? Math.max(rect.width() / bw, rect.height() / bh)
                    : Math.min(rect.width() / bw, rect.height() / bh);
            matrix.setScale(s, s);
            matrix.postTranslate(rect.left + (rect.width() - bw * s) / 2, rect.top + (rect.height() - bh * s) / 2);
        } else if (!tiled) {
            matrix.setScale(rect.width() / bw, rect.height() / bh);
            matrix.postTranslate(rect.left, rect.top);
        } else {
            // Tiled: the bitmap is not scaled, and the tile origin sits at the top-left corner of
            // the bounds.
            matrix.setTranslate(rect.left, rect.top);
        }
        // A BitmapShader fixes its tile modes when it is built, so a new one is made on each draw.
        BitmapShader shader = new BitmapShader(bitmap, tileModeX, tileModeY);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        if (oval) {
            canvas.drawOval(rect, paint);
        } else {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the bitmap, since the area outside the oval or the
        // rounded corners is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
