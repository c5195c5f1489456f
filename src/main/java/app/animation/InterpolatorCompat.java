package app.animation;

import android.os.Build;
import android.view.animation.Interpolator;

/**
 * This class is to create a time interpolator with bezier curve for all sdk versions.
 */
public class InterpolatorCompat {

    /**
     * Create a bezier curve time interpolator
     * @param ctrlX1 the first control point's x-coordinates of the time interpolator.
     * @param ctrlY1 the first control point's y-coordinates of the time interpolator.
     * @param ctrlX2 the Second control point's x-coordinates of the time interpolator.
     * @param ctrlY2 the Second control point's y-coordinates of the time interpolator.
     * @return the time interpolator, use it in the ValueAnimators/ObjectAnimators.
     */
    public static Interpolator createBezierInterpolator(float ctrlX1, float ctrlY1,
                                                        float ctrlX2, float ctrlY2) {
        // PathInterpolator exists from API 21 onward. Older versions get a sampled approximation
        // of the same curve from (0, 0) to (1, 1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PathInterpolatorApi21.
                    createPathInterpolator(ctrlX1, ctrlY1, ctrlX2, ctrlY2);
        } else {
            return PathInterpolatorLegacy.
                    createLegacyInterpolator(ctrlX1, ctrlY1, ctrlX2, ctrlY2);
        }
    }
}
