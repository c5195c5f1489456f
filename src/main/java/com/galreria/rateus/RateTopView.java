/*
 * Draws a bitmap through a CropImageView set to CROP_BOTTOM mode. The view passes its size and
 * bitmap on to the cropper and leaves all drawing to it, so setBitmap works before or after
 * layout.
 */
package com.galreria.rateus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.galreria.widget.CropImageView;

public class RateTopView extends View {
    public final CropImageView cropper;

    public RateTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        cropper.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the cropper's drawing area equal to the view's current size.
        cropper.setSize(w, h);
    }

    public void setBitmap(Bitmap bitmap) {
        cropper.setBitmap(bitmap);
    }

    public RateTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropper = new CropImageView();
        cropper.setCropMode(CropImageView.CropMode.CROP_BOTTOM);
    }
}
