/*
 * Draws a swatch in layers inside one clip: an optional checkerboard, then a solid colour or a
 * gradient, then the superclass's image. The border and the check icon are drawn after the clip is
 * restored, so the oval or rounded shape does not cut them. The setters only store state and
 * invalidate. setColor and setGradient switch between the two fills, so the last one called wins.
 */
package com.galreria.color.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A colour swatch: a solid colour or a gradient, over a checkerboard where it may be
 * transparent, clipped to an oval or a rounded square, with an optional border, picture and check
 * mark.
 */
public class ColorView extends AppCompatImageView {
    public boolean oval;
    public int roundRadius;
    public Bitmap checkIcon;
    public boolean checked;
    public boolean transparentBg;
    public boolean stroke;
    public int color;
    /**
     * When true, onDraw uses the solid colour and ignores gradient; setColor sets it and
     * setGradient clears it.
     */
    public boolean hasColor;
    public GradientDrawable gradient;
    /**
     * paint is reused for every checkerboard cell on each draw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The picture from setBitmap fills the view, with any overflow cropped.
        setScaleType(ScaleType.CENTER_CROP);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0x33000000);
        strokePaint.setStrokeWidth(2);
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public void setRoundRadius(int radius) {
        this.roundRadius = radius;
        invalidate();
    }

    public void setCheckIcon(Bitmap icon) {
        this.checkIcon = icon;
        invalidate();
    }

    public void setEnableChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setEnableTransparentBg(boolean enable) {
        this.transparentBg = enable;
        invalidate();
    }

    public void setEnableStroke(boolean enable) {
        this.stroke = enable;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        hasColor = true;
        gradient = null;
        invalidate();
    }

    // null clears the fill
    public void setColors(int[] colors) {
        setGradient(GradientDrawable.Orientation.LEFT_RIGHT, colors);
    }

    /**
     * A one-element array goes to setColor and returns at once, since setColor already sets
     * hasColor and invalidates; null leaves no fill at all.
     */
    public void setGradient(GradientDrawable.Orientation orientation, int[] colors) {
        hasColor = false;
        if (colors == null) {
            gradient = null;
        } else if (colors.length == 1) {
            setColor(colors[0]);
            return;
        } else {
            gradient = new GradientDrawable(orientation, colors);
        }
        invalidate();
    }

    public void setGradient(int[] colors) {
        setColors(colors);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setBitmap(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        rect.set(0, 0, w, h);
        clipPath.reset();
        if (oval) {
            clipPath.addOval(rect, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        if (transparentBg) {
            // checkerboard of 4 x 4 cells
            float cell = Math.max(1, Math.min(w, h) / 4f);
            paint.setStyle(Paint.Style.FILL);
            for (int y = 0; y * cell < h; y++) {
                for (int x = 0; x * cell < w; x++) {
                    paint.setColor((x + y) % 2 == 0 ? Color.WHITE : Color.LTGRAY);
                    canvas.drawRect(x * cell, y * cell, (x + 1) * cell, (y + 1) * cell, paint);
                }
            }
        }
        if (hasColor) {
            canvas.drawColor(color);
        } else if (gradient != null) {
            gradient.setBounds(0, 0, w, h);
            gradient.draw(canvas);
        }
        // The image from setBitmap is painted over the fill but still inside the clip.
        super.onDraw(canvas);
        canvas.restore();
        if (stroke) {
            float half = strokePaint.getStrokeWidth() / 2;
            // rect is reset at the top of every onDraw, so this inset never builds up; half the
            // stroke width keeps the whole border inside the view.
            rect.inset(half, half);
            if (oval) {
                canvas.drawOval(rect, strokePaint);
            } else {
                canvas.drawRoundRect(rect, roundRadius, roundRadius, strokePaint);
            }
        }
        if (checked && checkIcon != null) {
            // The icon is drawn centred at its own size, without scaling.
            canvas.drawBitmap(checkIcon, (w - checkIcon.getWidth()) / 2f, (h - checkIcon.getHeight()) / 2f, null);
        }
    }
}
