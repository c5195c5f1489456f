package app.animation;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * This class is to create a system PathInterpolator of api version 21.
 */
public class PathInterpolatorApi21 {

    /**
     * Callers must check for API 21 or later; the curve runs from (0, 0) to (1, 1).
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Interpolator createPathInterpolator(float ctrlX1, float ctrlY1,
                                                      float ctrlX2, float ctrlY2) {
        return new PathInterpolator(ctrlX1, ctrlY1, ctrlX2, ctrlY2);
    }
}
