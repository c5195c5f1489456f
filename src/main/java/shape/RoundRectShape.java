/*
 * Draws a rectangle dragged from the start point to the finger, with corners rounded by ratio.
 * setRectPath rebuilds basePath and path on every move, lift or ratio change, and updateShape then
 * converts them to shapePath. A ratio change keeps the item where it is.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Path;

public class RoundRectShape extends PathShape {
    public RoundRectShape() {
    }

    @Override
    public void setRatio(float ratio) {
        super.setRatio(ratio);
        setRectPath(endPoint.x, endPoint.y);
        updateShape(false);
    }

    public final void setRectPath(float x, float y) {
        basePath.reset();
        basePath.moveTo(startPoint.x, startPoint.y);
        basePath.lineTo(x, y);

        // Orders the corners so the rectangle comes out the same whichever way the drag went.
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
        path.reset();
        if (ratio > 0.01f) {
            // 0为直角矩形，大于0为圆角， 0 - 1,越大越圆
            float cx = Math.min(bounds.width(), bounds.height()) / 2f * ratio;
            path.addRoundRect(bounds, cx, cx, Path.Direction.CCW);
        } else {
            path.addRect(startPoint.x, y, x, startPoint.y, Path.Direction.CCW);
        }
    }

    @Override
    public DoodlePath copy() {
        return new RoundRectShape(this);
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
        setRectPath(x, y);
        updateShape(true);
        notifyChanged();
    }

    @Override
    public void onUp(float x, float y) {
        super.onUp(x, y);
        setRectPath(x, y);
        updateShape(true);
        notifyChanged();
    }

    public RoundRectShape(RoundRectShape src) {
        super(src);
    }
}
