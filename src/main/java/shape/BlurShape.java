/*
 * Draws the shape path twice: first with a paint softened by a blur mask sized from the stroke
 * width, then with a thin white stroke on top. prepare must run before draw, because it is what
 * creates the stroke paint.
 */
package shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 模糊效果
 *
 */

public class BlurShape extends BaseShape {
    public Paint strokePaint;

    public BlurShape() {
    }

    @Override
    public DoodlePath copy() {
        return new BlurShape(this);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(shapePath, paint);
        canvas.drawPath(shapePath, strokePaint);
    }

    @Override
    public void prepare() {
        super.prepare();
        paint.setStrokeWidth(strokeWidth);
        // The blur radius is half the stroke width, but at least 1. A width of 20 gives radius 10
        // and a white stroke of 5, while a width of 1 gives radius 1.
        float radius = strokeWidth / 2.0f;
        if (radius < 1) {
            radius = 1;
        }
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blurMaskFilter);

        if (strokePaint == null) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAlpha(alpha);
        strokePaint.setStyle(getStyle());
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(getCap());
        strokePaint.setStrokeWidth(strokeWidth / 4.0f);
    }

    public BlurShape(BlurShape src) {
        super(src);
    }
}
