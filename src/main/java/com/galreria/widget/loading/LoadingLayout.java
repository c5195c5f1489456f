package com.galreria.widget.loading;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A loading indicator laid over a page. Hidden until shown; while shown it takes every touch, so
 * nothing below it can be used.
 */
public class LoadingLayout extends FrameLayout {
    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(new LoadingProgress(context), lp);
        setVisibility(GONE);
    }

    public void setStyle(LoadingStyle style) {
        if (style == LoadingStyle.FLOATING_CIRCLE) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0x99000000);
            setBackground(circle);
        } else {
            setBackground(null);
        }
    }

    public void show() {
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void hide() {
        hide(false);
    }

    /** With animate the layout fades out before it goes. */
    public void hide(boolean animate) {
        animate().cancel();
        if (animate && isShowing()) {
            animate().alpha(0f).setDuration(200).withEndAction(() -> setVisibility(GONE)).start();
        } else {
            setVisibility(GONE);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    // Other names the callers use.
    public void showLoading() { show(); }
    public void hideLoading() { hide(false); }
    public void hideLoading(boolean animate) { hide(animate); }
}
