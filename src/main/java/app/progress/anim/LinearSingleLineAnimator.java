/*
 * Animates an indeterminate linear progress bar made of three colored segments that scroll
 * forward. One linear ObjectAnimator runs the fraction from 0 to 1 every 333 ms and repeats
 * without end. Each frame, setFraction sets six boundary positions: fixed ends at 0 and 1, and two
 * inner boundaries that each appear twice, from an eased curve. Each repeat picks the next
 * indicator color. The next frame shifts the colors one slot back and puts the new color in front.
 * End requests and end callbacks are ignored, so the animation stops only through cancelAnimator.
 */
package app.progress.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import app.color.ColorUtils;

import java.util.Arrays;

/**
 * 不确定状态下的线性进度条动画，每轮循环切换一次片段颜色
 */
public final class LinearSingleLineAnimator extends IndicatorAnimator<ObjectAnimator> {

    /**
     * spec.indicatorColors must not be empty, since resets read index 0 and the repeat listener
     * takes the index modulo its length.
     */
    public final IndicatorSpec spec;

    public static final Property<LinearSingleLineAnimator, Float> ANIMATION_FRACTION = new Property<LinearSingleLineAnimator, Float>(
            Float.class, "animationFraction") {
        @Override
        public Float get(LinearSingleLineAnimator object) {
            return object.getFraction();
        }

        @Override
        public void set(LinearSingleLineAnimator object, Float value) {
            // Every frame of the animator passes through here into setFraction.
            object.setFraction(value);
        }
    };

    public ObjectAnimator animator;
    public float fraction;
    public boolean restartPending;
    /**
     * Starts at 1 because a reset fills all segments with color 0, and the next color shifted in
     * is index 1.
     */
    public int segmentIndex = 1;

    public FastOutSlowInInterpolator interpolator;

    public LinearSingleLineAnimator(@NonNull LinearProgressIndicatorSpec spec) {
        super(3);
        this.spec = spec;
        interpolator = new FastOutSlowInInterpolator();
    }

    @Override
    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void resetForNewStart() {
        // 只复位片段颜色
        resetColors();
    }

    @Override
    public void registerEndCallback(@Nullable Animatable2Compat.AnimationCallback callback) {
        // Disabled.
    }

    @Override
    public void requestEndAfterCycle() {
        // Disabled.
    }

    @Override
    public void startAnimator() {
        // Resetting before start means the first frame already shifts in color index 1 over a
        // uniform color 0 bar.
        createAnimator();
        resetColors();
        animator.start();
    }

    @Override
    public void unregisterEndCallback() {
        // Disabled.
    }

    public final float getFraction() {
        return fraction;
    }

    public final void createAnimator() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
            // A duration of 333 matches the 333 multiplier in setFraction, so progress is measured
            // in milliseconds.
            animator.setDuration(333);
            animator.setInterpolator(null);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    // Each repeat picks the next color, wrapping to 0 after the last, and marks a
                    // shift as pending.
                    segmentIndex = (segmentIndex + 1) % spec.indicatorColors.length;
                    restartPending = true;
                }
            });
        }
    }

    // 新一轮循环开始后，片段颜色依次后移，第一个片段换成下一个颜色
    public final void updateColors() {
        // The shift is held back while the boundary at position 3 is still at 1 or beyond, and it
        // happens at most once per pending flag.
        if (restartPending && segmentPositions[3] < 1) {
            // The colors are copied from the back to the front, so each color moves before its
            // slot is overwritten.
            segmentColors[2] = segmentColors[1];
            segmentColors[1] = segmentColors[0];
            segmentColors[0] = ColorUtils.compositeWithAlpha(spec.indicatorColors[segmentIndex], drawable.getAlpha());
            restartPending = false;
        }
    }

    @VisibleForTesting
    public void resetColors() {
        // Trace with three colors: the reset gives [c0, c0, c0]; the first frame shifts to [c1,
        // c0, c0]; after one repeat it is [c2, c1, c0]; after the next it is [c0, c2, c1].
        restartPending = true;
        segmentIndex = 1;
        // 所有片段重置为第一个颜色
        Arrays.fill(segmentColors, ColorUtils.compositeWithAlpha(spec.indicatorColors[0], drawable.getAlpha()));
    }

    @VisibleForTesting
    public void setFraction(float fraction) {
        this.fraction = fraction;
        // The cast truncates, so a fraction of 0.5 gives 166, not 166.5.
        updateSegmentBounds((int) (fraction * 333));
        updateColors();
        drawable.invalidateSelf();
    }

    public final void updateSegmentBounds(int overallProgress) {
        // Positions 0 and 5 are the fixed ends of the bar; 1 and 2, and also 3 and 4, are equal so
        // that neighboring segments meet without a gap.
        segmentPositions[0] = 0f;

        // The progress range is measured against a 667 ms window, although one cycle only reaches
        // 333.
        float globalProgress = fractionInRange(overallProgress, 0, 667);

        final float firstFraction = interpolator.getInterpolation(globalProgress);
        segmentPositions[1] = firstFraction;
        segmentPositions[2] = firstFraction;

        // The second boundary reads the curve 333/667 (about 0.4993) further along than the first,
        // so it always leads; at a globalProgress of p it uses p + 0.4993.
        final float secondFraction = interpolator.getInterpolation(globalProgress + 333 / 667f);
        segmentPositions[3] = secondFraction;
        segmentPositions[4] = secondFraction;

        segmentPositions[5] = 1f;

    }

}
