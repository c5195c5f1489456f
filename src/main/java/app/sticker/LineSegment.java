/*
 * A mutable segment between two points, each end paired with an integer index. StickerText draws
 * the underline segments it gets from the layout only when isMoved reports distinct ends.
 */
package app.sticker;

import android.graphics.PointF;

public class LineSegment {
    public int startIndex, endIndex;
    public final PointF start, end;
    public LineSegment() {
        startIndex = endIndex = 0;
        start = new PointF();
        end = new PointF();
        // Both ends start at the same far off-screen point, so isMoved stays false until an end is
        // set.
        start.x = end.x = -10000.0f;
        start.y = end.y = -10000.0f;
    }

    /**
     * Absolute tolerance of 0.01: values 0.005 apart count as equal, values 0.02 apart don't.
     */
    public static boolean nearlyEquals(float f1, float f2) {
        return Math.abs(f1 - f2) < 0.01f;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public float getEndX() {
        return end.x;
    }

    public float getEndY() {
        return end.y;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public float getStartX() {
        return start.x;
    }

    public float getStartY() {
        return start.y;
    }

    public boolean isMoved() {
        return !nearlyEquals(start.x, end.x) || !nearlyEquals(start.y, end.y);
    }

    /**
     * Shifts both ends by the same amount, so the isMoved result doesn't change.
     */
    public void translate(float dx, float dy) {
        start.x += dx;
        start.y += dy;
        end.x += dx;
        end.y += dy;
    }


    public void setEnd(int endIndex, float x, float y) {
        this.endIndex = endIndex;
        end.x = x;
        end.y = y;
    }

    public void setStart(int startIndex, float x, float y) {
        this.startIndex = startIndex;
        start.x = x;
        start.y = y;
    }

}
