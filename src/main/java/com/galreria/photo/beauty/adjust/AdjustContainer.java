/*
 * Frame that hosts one panel at a time and slides it in from, and out toward, its bottom edge.
 * showView moves the given view here from any other parent, fills the frame with it and animates
 * it up. hideView animates the current view down and removes it when the animation ends. isShowing
 * reports whether that view is still attached and visible.
 */
package com.galreria.photo.beauty.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class AdjustContainer extends FrameLayout {

    public View currentView;

    public AdjustContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showView(View view) {
        // A view may belong to only one parent, so it is removed from its old one before being
        // added here.
        detachFromParent(view);
        currentView = view;
        currentView.setVisibility(VISIBLE);
        // A clickable view consumes touches, so taps on the panel do not reach views beneath it.
        currentView.setClickable(true);
        // -1 is MATCH_PARENT for both width and height.
        addView(currentView, new LayoutParams(-1, -1));
        Animation animation = createSlideAnimation(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        currentView.startAnimation(animation);
    }

    public final Animation createSlideAnimation(boolean in) {
        // Offsets are fractions of the view's own height: entering goes from 1, one full height
        // down, to 0, and leaving goes from 0 to 1. Entering takes 300 ms and leaving takes 250
        // ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, in ? 1f : 0f,
                Animation.RELATIVE_TO_SELF, in ? 0f : 1f);
        animation.setDuration(in ? 300 : 250);
        // fillAfter keeps the final offset after the animation ends, so a hidden view stays
        // off-screen until hideView clears the animation.
        animation.setFillAfter(true);
        return animation;
    }

    public boolean isShowing() {
        if (currentView == null) {
            return false;
        }
        if (currentView.getParent() == null) {
            return false;
        }
        return currentView.getVisibility() == VISIBLE;
    }

    public boolean hideView() {
        // Returns false when no view is attached, so a caller can tell whether a hide actually
        // began.
        if (currentView == null || currentView.getParent() == null) {
            return false;
        }
        final View hidingView = currentView;
        Animation animation = createSlideAnimation(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hidingView.setVisibility(INVISIBLE);
                hidingView.clearAnimation();
                // currentView stays set, but once it is removed its parent is null and isShowing
                // turns false; until the animation ends it still reports true.
                removeView(hidingView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        currentView.startAnimation(animation);
        return true;
    }

    public final void detachFromParent(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
