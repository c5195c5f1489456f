package shape;

/**
 * A freehand stroke following the finger. A tap without a move leaves a dot.
 */
public class BaseShape extends DoodlePath {

    public BaseShape() {
    }

    public BaseShape(BaseShape src) {
        super(src);
    }

    @Override
    public DoodlePath copy() {
        return new BaseShape(this);
    }

    @Override
    public void onDown(float x, float y) {
        shapePath.reset();
        shapePath.moveTo(x, y);
    }

    @Override
    public void onMove(float x, float y) {
        // With smoothing the stroke runs through the midpoints, the touch points as controls.
        if (smoothing > 0) {
            shapePath.quadTo(lastPoint.x, lastPoint.y, (x + lastPoint.x) / 2, (y + lastPoint.y) / 2);
        } else {
            shapePath.lineTo(x, y);
        }
        lastPoint.set(x, y);
    }

    @Override
    public void onUp(float x, float y) {
        shapePath.lineTo(moved ? x : x + 0.1f, y);
    }
}
