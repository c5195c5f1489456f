package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

/**
 * <p>This Interpolator is used to interpolate multi key frames by using the original
 * TimeInterpolator between each range of two key frames, two key frames can separate the
 * whole time into the range of two key frames, each one range will interpolate between the
 * two key frames by using the original TimeInterpolator.</p>
 */
public class MultiStopInterpolator implements Interpolator {

    public final TimeInterpolator timeInterpolator;
    /**
     * Stops in ascending order split 0..1 into spans, and each span is eased on its own.
     */
    public float[] fractions;

    /**
     * With no stops passed, the array is empty rather than null, and the whole range is eased.
     */
    public MultiStopInterpolator(TimeInterpolator timeInterpolator, float ... fractions) {
        this.timeInterpolator = timeInterpolator;
        this.fractions = fractions;
    }

    /**
     * Create a MultiStopInterpolator with the ease in out TimeInterpolator and set the key frames.
     *
     * @param fractions The key frames of the interpolator.
     * @return the MultiStopInterpolator
     */
    public static MultiStopInterpolator createEaseInOut(float ... fractions) {
        MultiStopInterpolator interpolator = new MultiStopInterpolator(Interpolators.easeInOut());
        interpolator.setFractions(fractions);
        return interpolator;
    }

    /**
     * Create a MultiStopInterpolator with bezier curve TimeInterpolator and set the key frames.
     *
     * @param ctrlX1 the first control point's x-coordinates of the time interpolator.
     * @param ctrlY1 the first control point's y-coordinates of the time interpolator.
     * @param ctrlX2 the Second control point's x-coordinates of the time interpolator.
     * @param ctrlY2 the Second control point's y-coordinates of the time interpolator.
     * @param fractions The key frames of the interpolator.
     * @return the MultiStopInterpolator
     */
    public static MultiStopInterpolator createBezier(float ctrlX1, float ctrlY1,
                                                     float ctrlX2, float ctrlY2,
                                                     float ... fractions) {
        MultiStopInterpolator interpolator
                = new MultiStopInterpolator(InterpolatorCompat.createBezierInterpolator(ctrlX1, ctrlY1, ctrlX2, ctrlY2));
        interpolator.setFractions(fractions);
        return interpolator;
    }

    public void setFractions(float ... fractions) {
        this.fractions = fractions;
    }

    @Override
    public float getInterpolation(float input) {
        // With fewer than two stops, or an input outside every span, the full range is eased.
        if (fractions.length > 1) {
            int index = 0;
            while (index < fractions.length - 1) {
                float leftx = fractions[index];
                float rightx = fractions[index + 1];
                float dis = rightx - leftx;
                // A stop shared by two spans matches the left span first.
                if (input >= leftx && input <= rightx) {
                    // Maps the input into the span, eases the local progress and maps it back. For
                    // example, stops {0, 0.5, 1} with easeInOut and input 0.25 give local 0.5,
                    // eased 0.5, result 0.25.
                    return leftx + timeInterpolator.getInterpolation((input - leftx) / dis) * dis;
                }
                index++;
            }
        }
        return timeInterpolator.getInterpolation(input);
    }
}
