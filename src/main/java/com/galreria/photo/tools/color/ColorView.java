/*
 * Draws one color swatch as a filled rectangle of width by height. The selection state sets the
 * rectangle's vertical position: a selected item fills the top 80% and an unselected one the
 * bottom 80%, so the selected swatch stands higher. setColorInfo must run before the swatch can
 * draw. It sets the fill color and chooses a border: thin black when the color equals
 * confusingColor, light gray with a diagonal when the color is transparent, and none otherwise.
 */
package com.galreria.photo.tools.color;

import colorpicker.ColorItem;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.galreria.umeng.R;

public class ColorView extends View {
    public final Rect rect = new Rect();
    public final Paint fillPaint;

    public int height;
    public int width;
    public ColorItem colorInfo;
    /**
     * Read only inside setColorInfo, so a change takes effect at the next bind.
     */
    public int confusingColor = Color.WHITE;

    public Paint borderPaint;

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Default size taken from dimension resources. setSize replaces these values only with
        // positive numbers.
        height = ResourceUtils.getDimen(R.dimen.space_34);
        width = ResourceUtils.getDimen(R.dimen.space_20);
    }

    public void setSize(int width, int height) {
        if (width > 0) {
            this.width = width;
        }
        if (height > 0) {
            this.height = height;
        }
    }

    public ColorItem getColorInfo() {
        return colorInfo;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (colorInfo == null) {
            return;
        }

        int top = 0;
        int bottom = height;
        if (colorInfo.selected) {
            // Example with height 100: a selected item draws from 0 to 80, and an unselected one
            // from 20 to 100.
            bottom = (int) (height - height * 0.2f);
        } else {
            top += (int) (height * 0.2f);
        }
        rect.set(0, top, width, bottom);
        canvas.drawRect(rect, fillPaint);

        if (borderPaint != null) {
            canvas.drawRect(rect, borderPaint);
            // The diagonal from bottom-left to top-right marks a transparent swatch, which has no
            // fill to see.
            if (colorInfo.color == Color.TRANSPARENT) {
                canvas.drawLine(rect.left, rect.bottom, rect.right, rect.top, borderPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so the view is always exactly width by height.
        setMeasuredDimension(width, height);
    }

    /**
     * The item must not be null. A new border Paint is made on each call that needs one.
     */
    public void setColorInfo(ColorItem colorItem) {
        this.colorInfo = colorItem;
        fillPaint.setColor(colorItem.color);
        if (colorItem.color == confusingColor) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.BLACK);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(1);
        } else if (colorItem.color == Color.TRANSPARENT) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.LTGRAY);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(ResourceUtils.getDimen(R.dimen.space_1));
        } else {
            borderPaint = null;
        }
        invalidate();
    }

    /**
     * Does not redraw. The current swatch keeps its border until setColorInfo runs again.
     */
    public void setConfusingColor(int confusingColor) {
        this.confusingColor = confusingColor;
    }
}
