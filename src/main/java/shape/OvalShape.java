/*
 * Draws an ellipse dragged from the start point to the finger position, optionally pulled toward a
 * circle by ratio. Each move or lift calls setOvalPath, which rebuilds basePath (the drag
 * diagonal, which sets the layout bounds) and path (the oval). updateShape then turns these into
 * the drawn shapePath and recentres the item.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Path;

public class OvalShape extends PathShape {
    public OvalShape() {
    }

    @Override
    public void setRatio(float ratio) {
        super.setRatio(ratio);
        setOvalPath(endPoint.x, endPoint.y);
        updateShape(false);
    }

    public final void setOvalPath(float x, float y) {
        basePath.reset();
        basePath.moveTo(startPoint.x, startPoint.y);
        basePath.lineTo(x, y);

        // The bounds are ordered so that left is below right and top is below bottom, whichever
        // direction the drag went.
        path.reset();
        if (startPoint.x < x) {
            if (startPoint.y < y) {
                bounds.set(startPoint.x, startPoint.y, x, y);
            } else {
                bounds.set(startPoint.x, y, x, startPoint.y);
            }
        } else {
            if (startPoint.y < y) {
                bounds.set(x, startPoint.y, startPoint.x, y);
            } else {
                bounds.set(x, y, startPoint.x, startPoint.y);
            }
        }

        if (ratio > 0.01) {
            // Shrinks the longer side by a share of the size difference. A 200x100 box with ratio
            // 1 gives diff 50 and a 100x100 circle; ratio 0.5 gives 150x100. A taller box gives a
            // negative diff, which trims top and bottom instead.
            float diff = ((bounds.width() / 2) - (bounds.height() / 2)) * ratio;
            if (diff > 0) {
                bounds.set(bounds.left + diff, bounds.top, bounds.right - diff, bounds.bottom);
            } else {
                bounds.set(bounds.left, bounds.top - diff, bounds.right, bounds.bottom + diff);
            }
        }
        path.addOval(bounds, Path.Direction.CCW);
    }

    @Override
    public DoodlePath copy() {
        return new OvalShape(this);
    }

    @Override
    public void draw(Canvas canvas) {
        if (fillPaint != null) {
            canvas.drawPath(shapePath, fillPaint);
        }
        canvas.drawPath(shapePath, paint);
    }

    @Override
    public void onDown(float x, float y) {
        super.onDown(x, y);
    }

    @Override
    public void onMove(float x, float y) {
        super.onMove(x, y);
        setOvalPath(x, y);
        updateShape(true);
        notifyChanged();
    }

    @Override
    public void onUp(float x, float y) {
        super.onUp(x, y);
        setOvalPath(x, y);
        updateShape(true);
        notifyChanged();
    }

    public OvalShape(OvalShape src) {
        super(src);
    }
}
