/*
 * When a radius is set, onDraw clips the canvas to a rounded rectangle inside the padding before
 * the normal image drawing, then restores the canvas.
 */
package com.galreria.widget.roundimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose picture is clipped to rounded corners (inside the padding). */
public class RoundImageView extends AppCompatImageView {
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();
    public float cornerRadius;

    public RoundImageView(Context context) {
        super(context);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or below, which is the default, draws the plain image with no clip.
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Built from the current size and padding on each draw, so the clip follows layout changes
        // without extra bookkeeping.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
