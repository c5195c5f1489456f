package app.core.photo.doodle;

import android.graphics.PointF;

import app.core.editor.tool.brush.BrushConfig;

public class PenFactory {

    /** The stroke shape of a brush; every brush draws a free curve. */
    public static ShapeType createShape(BrushConfig config) {
        return ShapeType.CURVE;
    }

    /** Turns (x, y) by degrees about (px, py) and stores it in point. */
    public static void rotatePoint(PointF point, int degrees, float x, float y, float px, float py) {
        double r = Math.toRadians(degrees);
        float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
        float dx = x - px, dy = y - py;
        point.x = px + dx * cos - dy * sin;
        point.y = py + dx * sin + dy * cos;
    }
}
