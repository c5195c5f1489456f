/*
 * Draws a straight segment from the touch-down point to the finger, rebuilt on every move and
 * again on lift, and draws shapePath with the base paint. ArrowShapePath extends it and adds its
 * head to path after setLinePath.
 */
package shape;

import android.graphics.Canvas;

/**
 * A straight line from the touch-down point to the finger.
 */
public class LineShapePath extends PathShape {

    public LineShapePath() {
    }

    public LineShapePath(LineShapePath src) {
        super(src);
    }

    @Override
    public DoodlePath copy() {
        return new LineShapePath(this);
    }

    /**
     * basePath restarts from startPoint on each call, so only the latest finger position shows.
     */
    public void setLinePath(float x, float y) {
        basePath.reset();
        basePath.moveTo(startPoint.x, startPoint.y);
        basePath.lineTo(x, y);
        path.reset();
        path.addPath(basePath);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(shapePath, paint);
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
        // Only a stroke that moved is rebuilt on lift.
        if (moved) {
            setLinePath(x, y);
            updateShape(true);
        }
        notifyChanged();
    }
}
