/*
 * A horizontal scroll view whose scroll gesture can be switched off so that child views keep every
 * touch, plus a one-call jump to the far right. The switch lives in a public field that the setter
 * also writes, and only onInterceptTouchEvent reads it.
 */
package com.galreria.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class HScrollView extends HorizontalScrollView {

    public boolean interceptDisabled = false;

    public HScrollView(Context context) {
        this(context, null);
    }

    public HScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * fullScroll with FOCUS_RIGHT scrolls to the right edge of the content.
     */
    public void scrollToRight() {
        fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Returning false stops this view from taking over the gesture to scroll, so the touched child
     * keeps receiving the whole event stream.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptDisabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setDisableIntercept(boolean b) {
        this.interceptDisabled = b;
    }
}
