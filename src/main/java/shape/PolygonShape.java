/*
 * Draws a regular polygon with a set number of sides inside the box dragged from the start point.
 * Touch events rebuild basePath as the drag line. The overridden updateShape then builds the
 * polygon straight into shapePath in local coordinates, instead of shifting path, which this class
 * does not fill.
 */
package shape;

import android.graphics.Canvas;

import app.util.PolygonPaths;

public class PolygonShape extends PathShape {
    public int sides = 3;

    public PolygonShape() {
    }

    @Override
    public void setRatio(float ratio) {
        super.setRatio(ratio);
        setLinePath(this.endPoint.x, this.endPoint.y);
        updateShape(false);
    }

    @Override
    public void updateShape(boolean moveCenter) {
        expandBounds(bounds);
        float cx = bounds.width() / 2f;
        float cy = bounds.height() / 2f;
        // The centre is the middle of the padded bounds, and the radius keeps a full stroke width
        // clear of the nearer edge. Bounds of 108x58 with stroke 8 give centre (54,29) and radius
        // 21.
        float radius = Math.min(cx, cy) - strokeWidth;
        PolygonPaths.addRoundedPolygon(shapePath, sides, cx, cy, radius, ratio);
        if (moveCenter && item != null) {
            item.setPivotX(bounds.left + bounds.width() / 2);
            item.setPivotY(bounds.top + bounds.height() / 2);
            item.setCenterWithPivot(bounds.left, bounds.top, false);
        }
    }

    public void setSides(int sides) {
        if (sides < 3) {
            throw new IllegalArgumentException("min number is 3!!");
        }
        // Changing sides does not rebuild the shape; the change shows on the next updateShape
        // call.
        this.sides = sides;
    }

    public final void setLinePath(float x, float y) {
        basePath.reset();
        basePath.moveTo(startPoint.x, startPoint.y);
        basePath.lineTo(x, y);
    }

    @Override
    public DoodlePath copy() {
        return new PolygonShape(this);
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
        // On touch-down basePath is a single point, so the bounds are just the stroke padding
        // around it.
        basePath.reset();
        basePath.moveTo(startPoint.x, startPoint.y);
        updateShape(true);
        notifyChanged();
    }

    @Override
    public void onMove(float x, float y) {
        super.onMove(x, y);
        setLinePath(x, y);
        updateShape(true);
        notifyChanged();
    }

    @Override
    public void onUp(float x, float y) {
        super.onUp(x, y);
        setLinePath(x, y);
        updateShape(true);
        notifyChanged();
    }

    public PolygonShape(PolygonShape src) {
        super(src);
        sides = src.sides;
    }
}
