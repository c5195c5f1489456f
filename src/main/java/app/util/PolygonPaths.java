/*
 * Adds regular polygon outlines, sharp or with rounded corners, to an Android Path. Vertices sit
 * on a circle of the given radius at angles of i * 360 / sideCount degrees, starting at angle 0,
 * to the right of the center. Rounded corners are circular arcs centered inside each vertex,
 * joined by the straight lines that Path.arcTo inserts. addRoundedPolygon chooses between a
 * circle, a sharp polygon and arcs according to the corner fraction.
 */
package app.util;

import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Utils to generate polygon paths
 */
public class PolygonPaths {

    /**
     * Appends to the path without resetting it. For sideCount 4, radius 10 and center (0, 0), the
     * vertices are about (10, 0), (0, 10), (-10, 0) and (0, -10), and close adds the last edge
     * back to the first.
     */
    public static void addPolygon(@NonNull Path path, @IntRange(from = 3) final int sideCount,
                                  final float centerX, final float centerY,
                                  @FloatRange(from = 0, fromInclusive = false) float radius) {
        for (int i = 0; i < sideCount; i++) {
            double angle = i * (360 / (double) sideCount);
            float x = (float) (centerX + radius * Math.cos(toRadians(angle)));
            float y = (float) (centerY + radius * Math.sin(toRadians(angle)));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    /**
     * Resets the path first. r starts as the inradius, radius * cos(180 / sideCount): for a
     * hexagon of radius 10 that is 10 * cos 30° ≈ 8.66. A corner above 0.99 draws a circle of that
     * radius, a corner below 0.01 a sharp polygon, and anything in between scales r, so corner 0.5
     * gives arcs of radius ≈ 4.33.
     */
    public static void addRoundedPolygon(@NonNull Path path, @IntRange(from = 3) final int sideCount,
                                         final float centerX, final float centerY,
                                         @FloatRange(from = 0, fromInclusive = false) float radius,
                                         @FloatRange(from = 0) float corner) {
        path.reset();
        float r = (float) (radius * Math.cos(toRadians(180 / (double) sideCount)));
        if (corner > 0.99) {
            path.addCircle(centerX, centerY, r, Path.Direction.CW);
        } else if (corner < 0.01) {
            addPolygon(path, sideCount, centerX, centerY, radius);
        } else {
            r *= corner;
            addRoundedPolygonArcs(path, sideCount, centerX, centerY, radius, r);
        }
    }

    /**
     * Scratch rectangle that every arc call reuses instead of allocating.
     */
    public static final RectF tmpRect = new RectF();

    /**
     * angleDeg is half the interior angle, and each arc sweeps 360 / sideCount degrees centered on
     * its vertex direction. Arc centers are pulled inward by circleRadius / sin(angleDeg), so each
     * circle touches both edges at its vertex. For a square with radius 10 and circleRadius 2,
     * angleDeg is 45 and the centers sit at 10 − 2 / 0.707 ≈ 7.17.
     */
    public static void addRoundedPolygonArcs(@NonNull Path path, @IntRange(from = 3) final int sideCount,
                                             final float centerX, final float centerY,
                                             @FloatRange(from = 0, fromInclusive = false) float polygonRadius,
                                             @FloatRange(from = 0) float circleRadius) {
        double angleDeg = 90 - 180 / (double) sideCount;
        float deltaAngle = (float) (90 - angleDeg);
        double distance = polygonRadius - circleRadius / Math.sin(toRadians(angleDeg));
        for (int i = 0; i < sideCount; i++) {
            double angle = i * (360 / (double) sideCount);
            float x = (float) (centerX + distance * Math.cos(toRadians(angle)));
            float y = (float) (centerY + distance * Math.sin(toRadians(angle)));
            tmpRect.set(x - circleRadius, y - circleRadius, x + circleRadius, y + circleRadius);
            path.arcTo(tmpRect, (float) (angle - deltaAngle), 2 * deltaAngle);
        }
        path.close();
    }

    /**
     * Same conversion as Math.toRadians: 180 gives π.
     */
    public static double toRadians(double deg) {
        return deg * 2 * Math.PI / 360;
    }
}
