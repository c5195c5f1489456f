/*
 * Draws one pattern cell: the pattern bitmap shaped by a MaskDrawable, then, when selected, a
 * translucent rounded overlay and a check mask. A lock icon goes in the top-right corner when the
 * item is locked and badges are shown. The list's view holder sets the radius, shape, minimum size
 * and badge flag first and then calls bindItem, which reads them to build and shape the drawable.
 */
package com.galreria.color.pattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galreria.colors.R;
import com.galreria.widget.CropImageView;

import graphics.MaskDrawable;
import resource.ResourceUtils;

class PatternItemView extends View implements CropImageView.MaskTarget {
    public PatternItem item;
    /**
     * Paint for the selection overlay, set to translucent black in the constructor.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Bitmap lockIcon;
    /**
     * Draws the checked mask centered inside the view; onSizeChanged keeps its size in step with
     * the view.
     */
    public final CropImageView maskHelper = new CropImageView();
    public MaskDrawable drawable;
    /**
     * Threshold that decides cropping versus tiling. Only bindItem reads it, so it must be set
     * before binding.
     */
    public int minSize;
    public int cornerRadius = 0;
    public boolean bordered = false;
    public boolean selected = false;
    public boolean showBadge = true;
    public boolean locked = false;

    public PatternItemView(Context context) {
        this(context, null);
    }

    public PatternItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskHelper.setTarget(this);
        maskHelper.setCropMode(CropImageView.CropMode.CENTER_INSIDE);
        maskHelper.setDrawable(ResourceUtils.getDrawable(R.drawable.color_mask_checked));
        lockIcon = ResourceUtils.getBitmap(R.drawable.ads_lock_icon_round);
        paint.setColor(0x40000000);
        paint.setStyle(Paint.Style.FILL);
    }

    public PatternItem getItem() {
        return item;
    }

    public void setShowBadge(boolean show) {
        showBadge = show;
    }

    public void setMinSize(int size) {
        minSize = size;
    }

    /**
     * The flags are copied on every bind, but the bitmap and drawable are rebuilt only for a
     * different item or when none exists. Rebinding the same item just redraws it.
     */
    public void bindItem(PatternItem item) {
        selected = item.selected;
        locked = item.locked;
        if (item == this.item && drawable != null) {
            invalidate();
            return;
        }
        this.item = item;
        final Bitmap bitmap = ResourceUtils.getBitmap(item.resId);
        drawable = new MaskDrawable(bitmap);
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Small pattern bitmaps are tiled instead of cropped
        if ( width >= minSize && height >= minSize) {
            // With minSize 150, a 64 x 64 bitmap fails the test and repeats across the cell in
            // both directions, while a 200 x 160 bitmap is center-cropped.
            drawable.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            drawable.setScaleType(ImageView.ScaleType.FIT_XY);
            drawable.setTileModeX(Shader.TileMode.REPEAT);
            drawable.setTileModeY(Shader.TileMode.REPEAT);
        }
        // A new drawable starts without the view's shape, so the radius and oval flag are applied
        // here as well as in their setters.
        drawable.setCornerRadius(cornerRadius);
        drawable.setOval(bordered);
    }

    /**
     * Updates the current drawable, if there is one; a later bindItem applies the stored value to
     * its new drawable.
     */
    public void setCornerRadius(int radius) {
        if (this.cornerRadius == radius) {
            return;
        }
        this.cornerRadius = radius;
        if (drawable != null) {
            drawable.setCornerRadius(radius);
        }
        invalidate();
    }

    public void setBordered(boolean bordered) {
        if (this.bordered == bordered) {
            return;
        }
        this.bordered = bordered;
        if (drawable != null) {
            drawable.setOval(bordered);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int w = getWidth();
        final int h = getHeight();
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        // Selected items get a translucent overlay and the check mask
        if (selected) {
            canvas.drawRoundRect(0, 0, w, h, cornerRadius, cornerRadius, paint);
            // The lock icon is drawn before the mask, so the check mask lies on top of it.
            if (showBadge && locked) {
                final int bw = lockIcon.getWidth();
                canvas.drawBitmap(lockIcon, w - bw, 0, null);
            }
            maskHelper.draw(canvas);
        } else if (showBadge && locked) {
            final int bw = lockIcon.getWidth();
            canvas.drawBitmap(lockIcon, w - bw, 0, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        maskHelper.setSize(w, h);
    }
}
