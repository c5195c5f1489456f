package shape;

/**
 * A line with an arrow head at the finger's end; the head grows with the stroke width.
 */
public class ArrowShapePath extends LineShapePath {

    public ArrowShapePath() {
    }

    public ArrowShapePath(ArrowShapePath src) {
        super(src);
    }

    @Override
    public DoodlePath copy() {
        return new ArrowShapePath(this);
    }

    @Override
    public void setLinePath(float x, float y) {
        super.setLinePath(x, y);
        double angle = Math.atan2(y - startPoint.y, x - startPoint.x);
        float head = strokeWidth * 3;
        for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
            path.moveTo(x, y);
            path.lineTo(x + (float) (head * Math.cos(angle + side)), y + (float) (head * Math.sin(angle + side)));
        }
        basePath.addPath(path);
    }
}
