package app.animation;

import android.view.animation.Interpolator;

/**
 * This class is to create a PathInterpolator for all old system.
 */
public class PathInterpolatorLegacy {

    /**
     * Approximates the same curve with points sampled along the path.
     */
    public static Interpolator createLegacyInterpolator(float ctrlX1, float ctrlY1,
                                                        float ctrlX2, float ctrlY2) {
        return new SampledPathInterpolator(ctrlX1, ctrlY1, ctrlX2, ctrlY2);
    }
}
