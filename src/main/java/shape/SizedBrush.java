/*
 * prepare shapes the base paint and a core paint by mode, and draw paints the core over the stroke
 * except in mode 4.
 */
package shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * Brushes whose look grows with a size factor. Mode 3: neon, a glow of scale times the width
 * around a white core; mode 1: transparent neon, the glow around a faint core; mode 4: dashes
 * of scale length.
 */
public class SizedBrush extends BaseShape {
    public int mode;
    public float sizeScale = 1f;
    public final Paint corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SizedBrush() {
    }

    public SizedBrush(SizedBrush src) {
        super(src);
        mode = src.mode;
        sizeScale = src.sizeScale;
    }

    /**
     * No update: setMode and setSizeScale take effect at the next prepare.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSizeScale(float factor) {
        sizeScale = factor;
    }

    @Override
    public DoodlePath copy() {
        return new SizedBrush(this);
    }

    @Override
    public void prepare() {
        super.prepare();
        corePaint.set(paint);
        // A sizeScale below 0.1 counts as 0.1 and the radius is at least 1; strokeWidth 10 and
        // sizeScale 2 give 10.
        float glow = Math.max(1f, strokeWidth * Math.max(sizeScale, 0.1f) / 2f);
        if (mode == 4) {
            // Dash length is sizeScale in screen pixels; sizeScale 6 at scale 2 gives 3, so dashes
            // run 6 on and 6 off. Returning here leaves out the glow.
            float dash = Math.max(1f, sizeScale / scale);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setPathEffect(new DashPathEffect(new float[]{dash * 2, dash * 2}, 0));
            return;
        }
        paint.setMaskFilter(new BlurMaskFilter(glow, BlurMaskFilter.Blur.NORMAL));
        if (mode == 3) {
            corePaint.setColor(Color.WHITE);
            corePaint.setAlpha(alpha);
            corePaint.setStrokeWidth(strokeWidth / 2f);
        } else {
            // Any mode other than 3 and 4 gets a pen-colour core at a third of the alpha, 85 for
            // 255.
            corePaint.setAlpha(alpha / 3);
            corePaint.setStrokeWidth(strokeWidth / 2f);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(shapePath, paint);
        if (mode != 4) {
            canvas.drawPath(shapePath, corePaint);
        }
    }
}
