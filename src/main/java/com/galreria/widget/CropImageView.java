/*
 * The owner sets a size and a target, then calls draw from its own drawing. Every setter except
 * setTarget goes through update, which recomputes the drawable's bounds from the size and crop
 * mode and asks the target to redraw. draw clips to width by height, so a cropped drawable never
 * spills past the area.
 */
package com.galreria.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Not a view: paints a background colour and a bitmap or drawable into an area of its target
 * view, scaled by the crop mode. The target is asked to redraw when the content changes.
 */
public class CropImageView {

    public enum CropMode {
        FIT_XY, CENTER_CROP, CENTER_INSIDE, CROP_BOTTOM
    }

    /** The view painted into (a View's own invalidate() serves). */
    public interface MaskTarget {
        void invalidate();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF bounds = new RectF();
    public MaskTarget target;
    public CropMode cropMode = CropMode.FIT_XY;
    public Drawable drawable;
    public int backgroundColor;
    public boolean enabled = true;
    /**
     * Area size in pixels, measured from the canvas origin; zero or below makes draw paint
     * nothing.
     */
    public int width, height;

    public void setTarget(MaskTarget target) {
        this.target = target;
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        update();
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        update();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        update();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        update();
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap clears the drawable.
        setDrawable(bitmap == null ? null : new BitmapDrawable(null, bitmap));
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        update();
    }

    public void update() {
        if (drawable != null) {
            drawable.setBounds(computeBounds(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        }
        if (target != null) {
            target.invalidate();
        }
    }

    public Rect computeBounds(int dw, int dh) {
        // A drawable with no intrinsic size, or the FIT_XY mode, is stretched over the whole area.
        if (dw <= 0 || dh <= 0 || cropMode == CropMode.FIT_XY) {
            return new Rect(0, 0, width, height);
        }
        float scale;
        if (cropMode == CropMode.CENTER_INSIDE) {
            // CENTER_INSIDE never enlarges. For a 400x400 area and a 200x100 drawable, the fit
            // scale of 2 is capped at 1, giving 200x100 placed at (100, 150).
            scale = Math.min(1f, Math.min(width / (float) dw, height / (float) dh));
        } else {
            // CENTER_CROP and CROP_BOTTOM cover the area. With the same sizes, scale 4 gives
            // 800x400 at left -200, and the clip in draw cuts what overflows.
            scale = Math.max(width / (float) dw, height / (float) dh);
        }
        float w = dw * scale, h = dh * scale;
        float left = (width - w) / 2;
        // CROP_BOTTOM keeps the top edge and cuts what overflows at the bottom.
        float top = cropMode == CropMode.CROP_BOTTOM ? 0 : (height - h) / 2;
        bounds.set(left, top, left + w, top + h);
        Rect rect = new Rect();
        // Rounded to whole pixels, since Drawable bounds are an integer Rect.
        bounds.round(rect);
        return rect;
    }

    public void draw(Canvas canvas) {
        if (!enabled || width <= 0 || height <= 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(0, 0, width, height);
        // A colour of 0, fully transparent, is skipped.
        if (backgroundColor != 0) {
            canvas.drawColor(backgroundColor);
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
        canvas.restore();
    }
}
