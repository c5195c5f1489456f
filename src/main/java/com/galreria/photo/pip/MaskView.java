/*
 * Extends DoodleView so that its drawn content shows only where a mask bitmap is opaque. onDraw
 * renders the doodle into an offscreen layer and stretches the mask over the view's bounds with
 * DST_IN. It then draws the picked outline outside that layer so the mask does not cut it.
 * setFilterInfo turns a filter type into a color matrix filter for the view.
 */
package com.galreria.photo.pip;

import app.core.editor.tool.filter.FilterInfo;
import app.core.editor.tool.filter.FilterMatrices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galreria.photo.doodle.DoodleView;

public class MaskView extends DoodleView {

    private Bitmap maskBitmap;
    private FilterInfo filterInfo;
    private Paint maskPaint;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defAttrStyle) {
        super(context, attrs, defAttrStyle);
        // DST_IN keeps the already drawn pixels scaled by the mask's alpha, so fully transparent
        // mask pixels erase the doodle.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(xfermode);
        setLimitBounds(true);
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!layoutDone) updateLayout();
        // The offscreen layer confines DST_IN to the doodle; without it the mask would also cut
        // what lies behind this view.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawDoodle(canvas);
        // Keep only the parts of the doodle covered by the mask
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            float width = getWidth();
            float height = getHeight();
            pickedRect.set(0, 0, width, height);
            canvas.setDrawFilter(drawFilter);
            canvas.drawBitmap(maskBitmap, null, pickedRect, maskPaint);
        }
        // Restoring composites the masked layer before the outline is drawn, so the outline is
        // never masked.
        canvas.restoreToCount(sc);
        drawPickedRect(canvas);
    }

    public FilterInfo getFilterInfo() { return filterInfo; }

    /**
     * A null filterInfo throws at filterInfo.type. When FilterMatrices returns no matrix,
     * setColorFilter is called with null.
     */
    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
        float[] m = FilterMatrices.getColorMatrix(filterInfo.type);
        ColorMatrixColorFilter filter = null;
        if (m != null) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.set(m);
            filter = new ColorMatrixColorFilter(colorMatrix);
        }
        setColorFilter(filter);
    }
}
