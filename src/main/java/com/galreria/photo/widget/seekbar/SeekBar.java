/*
 * Custom slider that draws a track, a filled span, an optional dot for the mid mark, and a thumb
 * along one axis. An integer progress in [minProgress, maxProgress] maps linearly to a pixel
 * position in [minPos, maxPos], which onSizeChanged derives from the view size and half the thumb
 * size. A float value in [minValue, maxValue] maps linearly to progress. Touches move thumbPos,
 * convert it back to progress and notify the progress, value and tracking listeners. Changes made
 * before the first size is known wait in pendingActions until onSizeChanged runs them.
 */
package com.galreria.photo.widget.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galreria.umeng.R;

import listener.ProgressListener;
import listener.ProgressStateListener;
import listener.ValueListener;

import resource.ResourceUtils;

import java.util.ArrayList;

public class SeekBar extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float maxValue = 100;
    public float minValue = 0;

    /**
     * Pixel range along the axis for the thumb's center, inset by half the thumb size from each
     * edge. Both stay 0 until the first size change.
     */
    public int maxPos;
    public int minPos;

    /**
     * The thumb center in pixels along the axis.
     */
    public int thumbPos;

    /**
     * Last touch point, kept so that a move to the same coordinates is ignored.
     */
    public int lastX;
    public int lastY;

    public int maxProgress;
    public int minProgress;
    public int progress;

    public Drawable thumbDrawable;
    public Drawable progressDrawable;
    public Drawable backgroundDrawable;

    public Orientation orientation = Orientation.Horizontal;
    public int progressSize;

    /**
     * When true, the value listener is skipped during down and move and hears only on release.
     */
    public boolean notifyAfterTracking;
    public ProgressStateListener stateListener;
    public ProgressListener progressListener;
    public ValueListener valueListener;

    /**
     * The mid mark splits the filled span: it runs from the mark to the thumb on whichever side
     * the thumb is.
     */
    public boolean midEnabled;
    public int midProgress;
    public int midPos;

    public final int midDotSize;
    public final int midColor;

    public SeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read by index from the SeekBar styleable array. A missing thumb or progress
     * drawable falls back to a bundled resource, and later indexes may replace the track layers.
     * pendingActions is usable here because field initializers run before the constructor body,
     * whatever their place in the file. The mid setter runs while minPos is still 0, so its
     * position is queued for the first size change.
     */
    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBar, defStyleAttr, 0);
        Drawable thumb = a.getDrawable(2);
        if (thumb == null) {
            thumb = ResourceUtils.getDrawable(R.drawable.seek_bar_thumb);
        }
        setThumbDrawable(thumb);
        Drawable progress = a.getDrawable(1);
        if (progress == null) {
            progress = ResourceUtils.getDrawable(R.drawable.seek_bar_progress);
        }
        setProgressDrawable(progress);
        Drawable progressBar = a.getDrawable(3);
        if (progressBar != null) {
            setProgressBar(progressBar);
        }
        Drawable background = a.getDrawable(4);
        if (background != null) {
            setProgressBg(background);
        }
        maxProgress = a.getInteger(7, 100);
        minProgress = a.getInteger(8, 0);
        this.progress = a.getInteger(10, 0);
        // By default the mid mark sits at the starting progress.
        setProgressMid(a.getInteger(5, this.progress));
        midEnabled = a.getBoolean(6, false);
        progressSize = a.getDimensionPixelSize(9, ResourceUtils.getDimension(R.dimen.space_2));
        int val = a.getInt(0, 0);
        // 0 selects horizontal, and every other value selects vertical.
        setOrientation(val == 0 ? Orientation.Horizontal : Orientation.Vertical);
        a.recycle();
        midDotSize = ResourceUtils.getDimension(R.dimen.space_10);
        midColor = ResourceUtils.getColor(R.color.pink);
    }

    // Run once the track bounds are known after a size change
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    public void setProgressMax(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgressMin(int minProgress) {
        this.minProgress = minProgress;
        invalidate();
    }

    public void setProgressBar(int resId) {
        setProgressBar(ResourceUtils.getDrawable(resId));
    }

    /**
     * onDraw fills the span by setting bounds, so the drawable inside a ClipDrawable is kept
     * instead of the ClipDrawable, whose clip level would otherwise decide what shows.
     */
    private void setProgressBar(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("progress drawable can not null");
        }
        if (drawable instanceof ClipDrawable) {
            progressDrawable = ((ClipDrawable) drawable).getDrawable();
        } else {
            progressDrawable = drawable;
        }
        invalidate();
    }

    public void setProgressSize(int size) {
        this.progressSize = size;
        invalidate();
    }

    public void setProgressBg(int resId) {
        setProgressBg(ResourceUtils.getDrawable(resId));
    }

    private void setProgressBg(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("bg drawable can not null");
        }
        backgroundDrawable = drawable;
        invalidate();
    }

    public void setProgressDrawable(int resId) {
        setProgressDrawable(ResourceUtils.getDrawable(resId));
    }

    /**
     * Needs a LayerDrawable with progress and background layers. A missing progress layer throws
     * before anything changes. A missing background layer throws after the progress drawable has
     * already been replaced.
     */
    private void setProgressDrawable(Drawable drawable) {
        if (!(drawable instanceof LayerDrawable)) {
            throw new IllegalArgumentException("the drawable must be LayerDrawable");
        }
        LayerDrawable layerDrawable = (LayerDrawable) drawable;
        Drawable progress = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        Drawable bg = layerDrawable.findDrawableByLayerId(android.R.id.background);
        setProgressBar(progress);
        setProgressBg(bg);
    }

    public void setThumbDrawable(int resId) {
        setThumbDrawable(ResourceUtils.getDrawable(resId));
    }

    /**
     * The intrinsic size is required because onMeasure, the track ends and the thumb bounds all
     * use it. On the first call thumbDrawable is null, so no relayout is requested.
     */
    public void setThumbDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("thumb drawable can not null");
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            throw new IllegalArgumentException("the thumb drawable must has intrinsic size!");
        }
        boolean requestLayout = false;
        if (thumbDrawable != null) {
            int w1 = thumbDrawable.getIntrinsicWidth();
            int h1 = thumbDrawable.getIntrinsicHeight();
            requestLayout = w1 != w || h1 != h;
        }
        thumbDrawable = drawable;
        thumbDrawable.setBounds(0, 0, w, h);
        // A new thumb size moves the track ends. Positions are zeroed, and the thumb is placed
        // again from the current size if there is one, and again once any new size is known.
        if (requestLayout) {
            minPos = 0;
            maxPos = 0;
            pendingActions.add(this::resetThumbPos);
            if (getWidth() > 0 && getHeight() > 0) {
                onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            }
            requestLayout();
        }
        invalidate();
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setStateListener(ProgressStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setValueListener(ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setNotifyValueAfterTracking(boolean b) {
        this.notifyAfterTracking = b;
    }

    public void setEnableProgressMid(boolean b) {
        this.midEnabled = b;
        invalidate();
    }

    /**
     * minPos and maxPos stay 0 until the first size change, so a value of 0 means the size is
     * unknown and the mark's position is queued instead of computed.
     */
    public void setProgressMid(int progress) {
        this.midProgress = progress;
        if (minPos > 0 && maxPos > 0) {
            this.midPos = progressToPos(progress);
        } else {
            pendingActions.add(this::updateMidPos);
        }
        invalidate();
    }

    private void updateMidPos() {
        this.midPos = progressToPos(midProgress);
        invalidate();
    }

    /**
     * In horizontal mode the track is progressSize thick and centered across the view. Its ends
     * are inset by half the thumb width, so the thumb center can reach them. The thumb's
     * cross-axis offset is 0, matching onMeasure's sizing of that axis to the thumb. With the mid
     * mark at 150 and the thumb at 100, the filled span runs from 100 to 150. With the thumb at
     * 200 it runs from 150 to 200.
     */
    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int intrinsicThumbWidth = thumbDrawable.getIntrinsicWidth();
        int intrinsicThumbHeight = thumbDrawable.getIntrinsicHeight();
        int thumbLeft;
        int thumbTop;
        if (orientation == Orientation.Horizontal) {
            int left = intrinsicThumbWidth / 2;
            int top = (h - progressSize) / 2;
            int right = w - intrinsicThumbWidth / 2;
            int bottom = top + progressSize;
            backgroundDrawable.setBounds(left, top, right, bottom);
            // The thumb's bounds start at 0, so translating by these offsets centers it on
            // thumbPos.
            thumbLeft = thumbPos - intrinsicThumbWidth / 2;
            thumbTop = 0;
            int start = left;
            int end = thumbPos;
            if (midEnabled) {
                start = midPos;
                if (thumbPos < midPos) {
                    start = thumbPos;
                    end = midPos;
                }
            }
            progressDrawable.setBounds(start, top, end, bottom);
        } else {
            int left = (w - progressSize) / 2;
            int top = intrinsicThumbHeight / 2;
            int right = left + progressSize;
            int bottom = h - intrinsicThumbHeight / 2;
            backgroundDrawable.setBounds(left, top, right, bottom);
            thumbTop = thumbPos - intrinsicThumbHeight / 2;
            thumbLeft = 0;
            int start = top;
            int end = thumbPos;
            if (midEnabled) {
                start = midPos;
                if (thumbPos < midPos) {
                    start = thumbPos;
                    end = midPos;
                }
            }
            progressDrawable.setBounds(left, start, right, end);
        }
        backgroundDrawable.draw(canvas);
        progressDrawable.draw(canvas);
        if (midEnabled) {
            drawMid(canvas);
        }

        canvas.save();
        canvas.translate(thumbLeft, thumbTop);
        thumbDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * The dot is centered on midPos along the axis and on the view's center across it. For
     * example, with a size of 10, midPos 150 and height 40 the canvas moves to (145, 15), and the
     * circle at (5, 5) with radius 5 is centered at (150, 20).
     */
    public final void drawMid(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int x;
        int y;
        if (orientation == Orientation.Horizontal) {
            x = midPos - midDotSize / 2;
            y = h / 2;
        } else {
            x = w / 2 - midDotSize / 2;
            y = midPos;
        }
        y = y - midDotSize / 2;
        canvas.save();
        canvas.translate(x, y);
        paint.setColor(midColor);
        canvas.drawCircle(midDotSize / 2, midDotSize / 2, midDotSize / 2, paint);
        canvas.restore();
    }

    /**
     * A cross-axis size that is not exact, such as wrap_content, is forced to the thumb's
     * intrinsic size. The length along the axis is left to the parent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (thumbDrawable == null) {
            throw new IllegalArgumentException("thumb drawable can not null");
        }
        if (orientation == Orientation.Horizontal) {
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            if (mode != View.MeasureSpec.EXACTLY) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(thumbDrawable.getIntrinsicHeight(), View.MeasureSpec.EXACTLY);
            }
        } else {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            if (widthMode != View.MeasureSpec.EXACTLY) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(thumbDrawable.getIntrinsicWidth(), View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The bounds come from getWidth and getHeight rather than the arguments, which are equal here.
     * The queued actions run only after minPos, maxPos and thumbPos are set, so they map against
     * the new bounds. The list is cleared so that each action runs once.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (orientation == Orientation.Horizontal) {
            this.minPos =  thumbDrawable.getIntrinsicWidth() / 2;
            this.maxPos = getWidth() - thumbDrawable.getIntrinsicWidth() / 2;
        } else {
            this.minPos =  thumbDrawable.getIntrinsicHeight() / 2;
            this.maxPos = getHeight() - thumbDrawable.getIntrinsicHeight() / 2;
        }
        this.thumbPos = progressToPos(this.progress);
        for (Runnable pendingAction : pendingActions) {
            pendingAction.run();
        }
        pendingActions.clear();
    }

    /**
     * A disabled bar returns false and so gets none of the gesture. Otherwise it returns true to
     * keep receiving it, and redraws after every event. A cancel only ends tracking and sends no
     * progress or value.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                notifyTracking(false);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(x, y);
                break;
        }
        invalidate();
        return true;
    }

    public int getProgressValue() {
        return progress;
    }

    /**
     * The stored progress is fed to posToValue, which treats its argument as a progress.
     */
    public float getCurValue() {
        return posToValue(progress);
    }

    /**
     * Clamps the progress into range. The listeners are then called with fromUser false, and a
     * thumb position is computed or queued when the size is unknown. For example, with a range of
     * 0 to 100, 150 becomes 100.
     */
    public void setProgressValue(int progress) {
        if (progress < minProgress) {
            progress = minProgress;
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        this.thumbPos = progressToPos(this.progress);
        notifyProgress(this.progress, false);
        notifyValue(this.progress, false);
        if (minPos > 0 && maxPos > 0) {
            this.thumbPos = progressToPos(this.progress);
        } else {
            pendingActions.add(this::updateThumbPos);
        }
        invalidate();
    }

    /**
     * Clamps the value into [minValue, maxValue] first, then converts it to progress and goes
     * through setProgressValue.
     */
    public void setCurValue(float value) {
        if (value > maxValue) {
            value = maxValue;
        }
        if (value < minValue) {
            value = minValue;
        }
        setProgressValue(valueToProgress(value));
    }

    /**
     * Tracking starts only after the first progress and value callbacks.
     */
    public final void onTouchDown(int x, int y) {
        lastX = x;
        lastY = y;
        updateThumbFromTouch(x, y);
        int progress = posToProgress(thumbPos);
        notifyProgress(progress, true);
        if (!notifyAfterTracking) {
            notifyValue(progress, true);
        }
        notifyTracking(true);
    }

    public final void onTouchMove(int x, int y) {
        // A move to the same point sends no repeated callbacks.
        if (lastX == x && y == lastY) {
            return;
        }
        lastX = x;
        lastY = y;
        updateThumbFromTouch(x, y);
        int progress = posToProgress(thumbPos);
        notifyProgress(progress, true);
        if (!notifyAfterTracking) {
            notifyValue(progress, true);
        }
    }

    /**
     * The value is always sent on release, even when notifyAfterTracking held it back while
     * dragging.
     */
    public final void onTouchUp(int x, int y) {
        lastX = x;
        lastY = y;
        updateThumbFromTouch(x, y);
        int progress = posToProgress(thumbPos);
        notifyProgress(progress, true);
        notifyValue(progress, true);
        notifyTracking(false);
    }

    /**
     * This also writes the progress field, which is how touches update the stored progress.
     */
    public final void notifyProgress(int progress, boolean b) {
        this.progress = progress;
        if (progressListener != null) {
            progressListener.onProgressChanged(progress, b);
        }
    }

    public final void notifyTracking(boolean start) {
        if (stateListener != null) {
            if (start) {
                stateListener.onStartTrackingTouch();
            } else {
                stateListener.onStopTrackingTouch();
            }
        }
    }

    public final void notifyValue(int progress, boolean fromUser) {
        if (valueListener != null) {
            valueListener.onValueChanged(posToValue(progress), fromUser);
        }
    }

    /**
     * Linear map with integer division. With minPos 20, maxPos 280 and a range of 0 to 100,
     * progress 50 gives 260*50/100+20 = 150. When minProgress equals maxProgress, every input
     * takes an early return, so the division is never reached.
     */
    public final int progressToPos(int progress) {
        if (progress <= minProgress) {
            return minPos;
        }
        if (progress >= maxProgress) {
            return maxPos;
        }
        return (maxPos - minPos) * (progress - minProgress) / (maxProgress - minProgress) + minPos;
    }

    /**
     * The inverse of progressToPos, truncating. With the bounds above, pos 150 gives 100*130/260 =
     * 50.
     */
    public final int posToProgress(int pos) {
        if (pos <= minPos) {
            return minProgress;
        }
        if (pos >= maxPos) {
            return maxProgress;
        }
        return (maxProgress - minProgress) * (pos - minPos) / (maxPos - minPos) + minProgress;
    }

    /**
     * The argument is a progress and is not clamped. With a range of 0 to 100 and values from -1
     * to 1, progress 50 gives 2*50/100-1 = 0. An empty progress range returns minValue.
     */
    public final float posToValue(int pos) {
        int progressDiff = maxProgress - minProgress;
        if (Math.abs(progressDiff) == 0) {
            return minValue;
        }
        return (maxValue - minValue) * (pos - minProgress) / progressDiff + minValue;
    }

    /**
     * A value range of at most 0.0001 returns minProgress. Otherwise the cast truncates toward
     * zero. With values from -1 to 1 and a range of 0 to 100, 0 gives (1/2)*100 = 50.
     */
    public final int valueToProgress(float value) {
        float valueDiff = maxValue - minValue;
        if (Math.abs(valueDiff) <= 0.0001f) {
            return minProgress;
        }
        if (value >= maxValue) {
            return maxProgress;
        }
        float pos = value <= minValue ? minValue : value;
        return (int) ((pos - minValue) / valueDiff * (maxProgress - minProgress)) + minProgress;
    }

    /**
     * The touch coordinate on the bar's axis is clamped into [minPos, maxPos], so a drag past
     * either end pins the thumb there.
     */
    public final void updateThumbFromTouch(int x, int y) {
        if (orientation == Orientation.Horizontal) {
            if (x < minPos) {
                x = minPos;
            }
            thumbPos = Math.min(x, maxPos);
        } else {
            if (y < minPos) {
                y = minPos;
            }
            thumbPos = Math.min(y, maxPos);
        }
    }

    /**
     * Queued by setThumbDrawable, so the thumb is placed again after a new thumb size.
     */
    private void resetThumbPos() {
        this.thumbPos = progressToPos(this.progress);
        invalidate();
    }

    /**
     * Queued by setProgressValue when it is called before the size is known.
     */
    private void updateThumbPos() {
        this.thumbPos = progressToPos(this.progress);
        invalidate();
    }

    /**
     * Only stores the axis. onMeasure, onSizeChanged, onDraw and the touch handlers read it.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }
}
