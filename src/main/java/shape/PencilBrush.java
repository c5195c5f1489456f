/*
 * Draws a blurred pen-colour stroke, then a sharp white core on top at a third of the width.
 */
package shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * White neon: a thin white line inside a glow of the pen colour.
 */
public class PencilBrush extends BaseShape {
    public final Paint corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PencilBrush() {
    }

    public PencilBrush(PencilBrush src) {
        super(src);
    }

    @Override
    public DoodlePath copy() {
        return new PencilBrush(this);
    }

    @Override
    public void prepare() {
        super.prepare();
        // Copied before the mask filter is set, so the core stays sharp unless a blur setting
        // already gave paint one; strokeWidth 12 gives a 4-pixel core and a glow radius of 6, at
        // least 1.
        corePaint.set(paint);
        corePaint.setColor(Color.WHITE);
        corePaint.setAlpha(alpha);
        corePaint.setStrokeWidth(strokeWidth / 3f);
        paint.setMaskFilter(new BlurMaskFilter(Math.max(1f, strokeWidth / 2f), BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(shapePath, paint);
        canvas.drawPath(shapePath, corePaint);
    }
}
