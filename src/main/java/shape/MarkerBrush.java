/*
 * Draws the stroke twice: with the pen paint, then with innerPaint on top, a white copy of it at
 * half the width.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Border brush: a coloured stroke with a white line along its middle.
 */
public class MarkerBrush extends BaseShape {
    public final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkerBrush() {
    }

    public MarkerBrush(MarkerBrush src) {
        super(src);
    }

    @Override
    public DoodlePath copy() {
        return new MarkerBrush(this);
    }

    @Override
    public void prepare() {
        super.prepare();
        // Copied after super.prepare so blur, cap and join match; strokeWidth 12 leaves a 3-pixel
        // coloured band each side of a 6-pixel white line.
        innerPaint.set(paint);
        innerPaint.setColor(Color.WHITE);
        innerPaint.setAlpha(alpha);
        innerPaint.setStrokeWidth(strokeWidth / 2f);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(shapePath, paint);
        canvas.drawPath(shapePath, innerPaint);
    }
}
