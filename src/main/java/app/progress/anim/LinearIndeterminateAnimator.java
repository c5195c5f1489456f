/*
 * Animates an indeterminate linear progress bar. One ObjectAnimator drives the float fraction from
 * 0 to 1 over 1800 ms and repeats without end. Each frame goes through the ANIMATION_FRACTION
 * property into setFraction, which scales the fraction to milliseconds and recomputes four segment
 * positions from per-line time windows and interpolators. It then swaps colors if a cycle just
 * restarted and invalidates the drawable. Each repeat advances segmentIndex through
 * spec.indicatorColors. An end request lets the current cycle finish and then fires the registered
 * end callback.
 */
package app.progress.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;

import com.google.android.material.R;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import app.color.ColorUtils;

import java.util.Arrays;

/**
 * The animator that manages process bar in indeterminate state.
 */
public final class LinearIndeterminateAnimator extends IndicatorAnimator<ObjectAnimator> {

    // 片段的起始偏移
    public static final int[] LINE_OFFSETS = new int[]{1267, 1000, 333, 0};
    // 片段的时长
    public static final int[] LINE_DURATIONS = new int[]{533, 567, 850, 750};

    /**
     * 标准的进度值：0-1
     */
    public static final Property<LinearIndeterminateAnimator, Float> ANIMATION_FRACTION = new Property<LinearIndeterminateAnimator, Float>(
            Float.class, "animationFraction") {
        @Override
        public Float get(LinearIndeterminateAnimator object) {
            return object.getFraction();
        }

        // Every animation frame lands here, so setFraction does all per-frame position, color and
        // redraw work.
        @Override
        public void set(LinearIndeterminateAnimator object, Float value) {
            object.setFraction(value);
        }
    };

    /**
     * spec.indicatorColors must hold at least one color: resetColors reads index 0 and the repeat
     * listener takes the index modulo its length.
     */
    public final IndicatorSpec spec;
    /**
     * Index i pairs with LINE_OFFSETS[i] and LINE_DURATIONS[i] in updateSegmentBounds, so the four
     * arrays must stay the same length and order.
     */
    public final Interpolator[] interpolators; // 进度的插值
    /**
     * Built lazily by createAnimator on the first start and reused after that.
     */
    public ObjectAnimator animator;
    public float fraction;
    /**
     * Set by the repeat listener and cleared by updateColors, so the color change waits for the
     * first frame of the new cycle.
     */
    public boolean restartPending;
    /**
     * 是否在当前这一轮动画结束后停止
     */
    public boolean endPending;

    /**
     * Must be registered before an end is requested on a visible drawable, because onAnimationEnd
     * calls it without a null check whenever endPending is set.
     */
    public Animatable2Compat.AnimationCallback endCallback = null;

    /**
     * Index into spec.indicatorColors: reset to 0 by resetColors and advanced once per repeat.
     */
    public int segmentIndex = 0;

    /**
     * The four interpolators come from Material animator resources, in the same line order as the
     * offset and duration tables.
     */
    public LinearIndeterminateAnimator(@NonNull Context context, @NonNull LinearProgressIndicatorSpec spec) {
        super(2);
        this.spec = spec;
        this.interpolators = new Interpolator[]{
                AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line1_head_interpolator),
                AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line1_tail_interpolator),
                AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line2_head_interpolator),
                AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line2_tail_interpolator)};
    }

    @Override
    public void cancelAnimator() {
        // Cancelling before the first start is a no-op because the animator does not exist yet.
        if (animator != null) {
            animator.cancel();
        }
    }


    /**
     * Only colors are reset here; the fraction and positions are rewritten on the next frame
     * anyway.
     */
    @Override
    public void resetForNewStart() {
        // 只复位片段颜色
        resetColors();
    }

    @Override
    public void registerEndCallback(@NonNull Animatable2Compat.AnimationCallback callback) {
        this.endCallback = callback;
    }

    @Override
    public void requestEndAfterCycle() {
        // While visible, a repeat count of 0 lets the running cycle reach its natural end, where
        // onAnimationEnd fires the callback. This needs startAnimator to have created the
        // animator. The hidden branch cancels without setting endPending, so that end does not
        // trigger the callback.
        if (drawable.isVisible()) {
            // 如果可见的话，走结束的逻辑
            endPending = true;
            animator.setRepeatCount(0);
        } else {
            //如果不是，直接取消
            cancelAnimator();
        }
    }

    @Override
    public void startAnimator() {
        // Creating, then resetting colors, then starting makes the first frame draw with the first
        // indicator color.
        createAnimator();
        resetColors();
        animator.start();
    }

    @Override
    public void unregisterEndCallback() {
        endCallback = null;
    }

    public final float getFraction() {
        return fraction;
    }

    public final void createAnimator() {
        if (animator == null) {
            // The duration of 1800 matches the 1800 multiplier in setFraction, so progress is in
            // milliseconds of the cycle.
            animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
            animator.setDuration(1800);
            // A null interpolator makes the animator linear, so elapsed time maps directly to
            // fraction; the easing is left to the per-line interpolators.
            animator.setInterpolator(null);
            // Repeat count will set when animator ends
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Only a requested end calls back; the repeat count is put back to infinite so
                    // a later start loops again, and the flag is cleared after the callback.
                    if (endPending) {
                        // 结束动画完成后，恢复无限重复
                        animator.setRepeatCount(ObjectAnimator.INFINITE);
                        endCallback.onAnimationEnd(drawable);
                        endPending = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    // With three colors, the index runs 0, 1, 2, 0 across repeats.
                    segmentIndex = (segmentIndex + 1) % spec.indicatorColors.length;
                    restartPending = true;
                }
            });
        }

    }

    // 更新片段的颜色
    public final void updateColors() {
        if (restartPending) {
            // Unlike resetColors, this fills every entry of segmentColors with the next color,
            // blended with the drawable's current alpha.
            Arrays.fill(segmentColors, ColorUtils.compositeWithAlpha(spec.indicatorColors[segmentIndex], drawable.getAlpha()));
            restartPending = false;
        }
    }

    // 复位片段的颜色
    @VisibleForTesting
    public void resetColors() {
        segmentIndex = 0;
        // The color is blended with the drawable alpha at reset time; later alpha changes take
        // effect only on the next color update.
        final int color = ColorUtils.compositeWithAlpha(spec.indicatorColors[0], drawable.getAlpha());
        // update the first two colors of the colors array.
        segmentColors[0] = color;
        segmentColors[1] = color;
    }

    @VisibleForTesting
    public void setFraction(float fraction) {
        this.fraction = fraction;
        // For example, a fraction of 0.5 gives progress 900 ms; line index 2, whose window starts
        // at 333 and lasts 850, is inside its window, while line index 0, starting at 1267, has
        // not begun.
        updateSegmentBounds((int) (fraction * 1800));
        updateColors();
        // Asks the drawable to redraw with the new positions and colors.
        drawable.invalidateSelf();
    }

    // 更新片段的动画进度
    public final void updateSegmentBounds(int progress) {
        // Each of the four positions is computed independently from the same cycle progress, using
        // its own time window and interpolator.
        for (int i = 0; i < 4; i++) {
            float segmentLocalPosition = fractionInRange(progress, LINE_OFFSETS[i], LINE_DURATIONS[i]);
            // get interpolated bounds result
            float result = interpolators[i].getInterpolation(segmentLocalPosition);
            // Cap the result to [0, 1].
            segmentPositions[i] = Math.max(0, Math.min(1, result));
        }
    }
}
