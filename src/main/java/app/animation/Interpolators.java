package app.animation;

import android.view.animation.Interpolator;

/**
 * This class is to provide some predefined animation interpolators.
 */
public class Interpolators {

    /**
     * Control points are (0.42, 0) and (0.58, 1). The curve is symmetric, so 0.5 maps to 0.5.
     */
    public static Interpolator easeInOut() {
        return InterpolatorCompat.createBezierInterpolator(0.42f, 0f, 0.58f, 1f);
    }
}
