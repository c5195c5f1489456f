package app.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * This class is to create a bezier curve interpolator, it samples points on the path every
 * 0.002 of its length and stores them into the arrays, then when the interpolation start, it
 * can get the nearest points' y-coordinates of the input x-coordinates from the caches, then
 * interpolate between the two points.
 */
public class SampledPathInterpolator implements Interpolator {

    public final float[] xValues;
    public final float[] yValues;

    public SampledPathInterpolator(float ctrlX1, float ctrlY1,
                                   float ctrlX2, float ctrlY2) {
        this(createPath(ctrlX1, ctrlY1, ctrlX2, ctrlY2));
    }

    public static Path createPath(float ctrlX1, float ctrlY1,
                                  float ctrlX2, float ctrlY2) {
        Path path = new Path();
        path.moveTo(0, 0);
        // The endpoints are fixed at (0, 0) and (1, 1); only the control points vary.
        path.cubicTo(ctrlX1, ctrlY1, ctrlX2, ctrlY2, 1f, 1f);
        return path;
    }

    public SampledPathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // One sample per 0.002 of arc length plus the end point. For example, a straight diagonal
        // of length about 1.414 gives 708 points.
        int numPoints = (int) (length / 0.002f) + 1;
        xValues = new float[numPoints];
        yValues = new float[numPoints];
        float[] position = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            float distance = (i * length) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs outside 0..1 are clamped to the curve endpoints.
        if (input <= 0f) {
            return 0f;
        } else if (input >= 1f) {
            return 1f;
        }

        int startIndex = 0;
        int endIndex = xValues.length - 1;

        // The binary search assumes xValues rise with index. It ends with neighbouring samples
        // that bracket the input.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (input < xValues[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        float xRange = xValues[endIndex] - xValues[startIndex];

        // Coinciding x samples would divide by zero, so the left y is returned instead.
        if (xRange == 0) {
            return yValues[startIndex];
        }

        float tInRange = input - xValues[startIndex];
        float fraction = tInRange / xRange;

        float startY = yValues[startIndex];
        float endY = yValues[endIndex];

        return startY + (fraction * (endY - startY));
    }
}
