/*
 * Static 2D helpers for angles, rotation about a point and bitmap size comparison.
 */
package app.doodle.item;

import android.graphics.Bitmap;
import android.graphics.PointF;

public class GeometryUtils {

    /**
     * Calculates the angle between two points.
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        // atan yields only -90..90, so the quadrant is fixed below: (0,0) to (-1,1) gives -45 +
        // 180 = 135, and (1,-1) gives -45 + 360 = 315. Equal points return 0.
        float radians = (float) Math.atan(dy / dx);
        float degrees = (float) ((radians / Math.PI) * 180.0d);
        if (dx >= 0 && dy == 0) {
            degrees = 0;
        } else if (dx < 0 && dy == 0) {
            degrees = 180;
        } else if (dx == 0 && dy > 0) {
            degrees = 90;
        } else if (dx == 0 && dy < 0) {
            degrees = 270;
        } else if (dx > 0 && dy > 0) {
        } else {
            if ((dx < 0 && dy > 0) || (dx < 0 && dy < 0)) {
                degrees = degrees + 180;
            } else if (dx > 0 && dy < 0) {
                degrees = degrees + 360;
            }
        }
        return degrees;
    }

    /**
     * Determines if two bitmaps have the same width and height dimensions.
     */
    public static boolean sameSize(Bitmap b1, Bitmap b2) {
        // Returns false when either bitmap is null.
        if (b1 != null && b2 != null) {
            int w1 = b1.getWidth();
            int h1 = b1.getHeight();
            int w2 = b2.getWidth();
            int h2 = b2.getHeight();
            return w1 == w2 && h1 == h2;
        }
        return false;
    }

    /**
     * Rotates a point around the given center point.
     */
    public static void rotateAround(PointF point, float degrees, float px, float py, float centerX, float centerY) {
        if (degrees % 360 == 0) {
            point.x = px;
            point.y = py;
        }
        double dx = px - centerX;
        double radians = (float) ((degrees * Math.PI) / 180.0);
        double dy = py - centerY;
        // Standard rotation about the center: (2,1) around (1,1) by 90 gives dx 1, dy 0, so the
        // result is (1,2).
        point.x = (float) (Math.cos(radians) * dx - Math.sin(radians) * dy + centerX);
        point.y = (float) (dx * Math.sin(radians) + dy * Math.cos(radians) + centerY);
    }

    /**
     * Rotates and scales a point (center always at 0,0).
     */
    public static void rotateAndScale(PointF point, float radians, boolean scale, float targetLength) {
        double x = point.x;
        double angle = radians;
        float x2 = (float) (x * Math.cos(angle) - point.y * Math.sin(angle));
        float y2 = (float) (point.x * Math.sin(angle) + point.y * Math.cos(angle));
        if (scale) {
            // Rescales the rotated point to targetLength; a zero-length point yields NaN.
            float distance = (float) Math.hypot(x2, y2);
            x2 = x2 / distance * targetLength;
            y2 = y2 / distance * targetLength;
        }
        point.x = x2;
        point.y = y2;
    }
}
