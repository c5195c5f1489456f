/*
 * A FrameLayout for banner ads that adds its own close button in the top-right corner the first
 * time any child is added, through every addView and addViewInLayout overload. Clicking that
 * button hides the whole banner with GONE. While a touch is down the pressed flag is true, and it
 * is reported through the TabPager.PressCallback hook. setEnableClose decides whether the button
 * shows or stays INVISIBLE, and it may be called before or after the button exists.
 */
package com.galreria.ads;

import lib.base.common.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galreria.widget.AlphaImageView;
import com.galreria.widget.TabPager;

public class AppBannerAdsView extends FrameLayout implements TabPager.PressCallback {

    public AlphaImageView closeButton;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL in dispatchTouchEvent.
     */
    public boolean pressed;
    /**
     * Read when the button is created, so a value set before the first child is added still takes
     * effect.
     */
    public boolean closeEnabled = false;

    public AppBannerAdsView(Context context) {
        super(context);
    }

    public AppBannerAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isPressed(boolean checkPressed) {
        // Returns the touch flag whatever checkPressed is.
        return pressed;
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        ensureCloseButton();
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        ensureCloseButton();
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        ensureCloseButton();
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        ensureCloseButton();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        ensureCloseButton();
    }

    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        boolean ret = super.addViewInLayout(child, index, params);
        ensureCloseButton();
        return ret;
    }

    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        boolean ret = super.addViewInLayout(child, index, params, preventRequestLayout);
        ensureCloseButton();
        return ret;
    }

    /**
     * The button is stored in the field before addView runs, because addView calls back into this
     * method; the null check then stops the recursion, so only one button is made. Because it is
     * added after the first child, it is drawn above that child.
     */
    public final void ensureCloseButton() {
        if (closeButton == null) {
            closeButton = new AlphaImageView(getContext());
            closeButton.setImageResource(R.drawable.ads_close_button_circle);
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibility(View.GONE);
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            addView(closeButton, lp);
            // INVISIBLE keeps the button's space in the layout while it is hidden.
            closeButton.setVisibility(closeEnabled ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = true;
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            pressed = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setEnableClose(boolean enabled) {
        closeEnabled = enabled;
        if (closeButton != null) {
            closeButton.setVisibility(enabled ? VISIBLE : INVISIBLE);
        }
    }
}
