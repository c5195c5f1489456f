/*
 * A frame layout that claims every touch event reaching it, so touches that its children don't
 * handle go no further.
 */
package com.galreria.photocut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 裁剪的loading布局，消耗所有触摸事件
 *
 */
public class PhotoCutLoadingLayout extends FrameLayout {

    public PhotoCutLoadingLayout(Context context) {
        super(context);
    }

    public PhotoCutLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoCutLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still runs its normal handling. Returning true also for ACTION_DOWN makes this
        // view receive the rest of each gesture.
        super.onTouchEvent(event);
        return true;
    }
}
