/*
 * A vertical scroll view whose scroll gesture can be switched off so that child views keep every
 * touch, plus a one-call jump to the bottom. The switch is a public field that the setter writes,
 * and onInterceptTouchEvent reads it.
 */
package com.galreria.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class VScrollView extends ScrollView {

    public VScrollView(Context context) {
        this(context, null);
    }

    public VScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * fullScroll with FOCUS_DOWN scrolls to the bottom of the content.
     */
    public void scrollToBottom() {
        fullScroll(View.FOCUS_DOWN);
    }

    public boolean interceptDisabled = false;

    /**
     * Returning false stops this view from claiming the gesture to scroll, so the touched child
     * keeps every event.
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
