/*
 * Keeps a tool bar with no show or hide of its own: a horizontal ToolBarListLayout whose taps
 * arrive in onToolSelected, and a FrameLayout container that holds the panel of the chosen tool.
 * Each selection slides the previous panel out through removeTopChild, asks the ToolBarCallback
 * for the new panel view and slides it up with animateIn. currentItem tracks the open tool, and
 * its selected flag is shared with the list, which is redrawn whenever a panel closes.
 */
package com.galreria.photo.tools.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galreria.photo.tools.ToolActionListener;
import com.galreria.photo.tools.ToolItem2;

import java.util.ArrayList;

import app.toolbar.ToolBarCallback;

/**
 * @see ToolBarListLayout 工具按钮显示列表
 */
public class ToolBarLayout extends LinearLayout implements ToolActionListener {
    public ToolBarListLayout toolList;
    public FrameLayout container;

    public ToolBarCallback listener;

    public ToolItem2 currentItem;

    public ToolBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onToolSelected(ToolItem2 tool) {
        // Second tap on a selectable open tool: the list has just toggled it off, so the panel is
        // only closed.
        if (currentItem == tool && tool.selectable && !tool.selected) {
            removeTopChild();
            return;
        }
        removeTopChild();

        currentItem = tool;
        // Without a callback no view can be built, so the method stops after closing the old
        // panel, leaving currentItem set to the new tool.
        View view = listener != null ? listener.createToolView(currentItem.type) : null;
        if (view == null) {
            return;
        }
        if (listener != null) {
            // 通知当前要显示的工具
            listener.onToolSelected(currentItem.type);
        }

        // Default params: full width, content height, pinned to the bottom.
        if (view.getLayoutParams() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
        }
        container.addView(view);
        animateIn(view);
    }

    /**
     * 移除顶部子视图
     *
     * @return true 移除成功
     */
    public boolean popTool() {

        // Returns false when the container holds no panel.
        return removeTopChild();
    }

    /**
     *  显示动画
     */
    public final void animateIn(View view) {
        // Slides from one own height below to rest in 300 ms; the end handler clears the animation
        // so fillAfter leaves no transform behind.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.clearAnimation();
        view.startAnimation(animation);
    }

    public final boolean removeTopChild() {
        int childCount = container.getChildCount();
        View topChild = null;
        if (childCount > 0) {
            // 都显示在末尾
            topChild = container.getChildAt(childCount - 1);
        }
        if (topChild == null) {
            return false;
        }

        // The open item is unselected and the callback is told its type before the list redraws.
        if (currentItem != null) {
            currentItem.selected = false;
            if (listener != null) {
                // 通知当前显示的工具 item
                listener.onToolClosed(currentItem.type);
            }
        }

        currentItem = null;
        toolList.refreshItems();

        // Slides the panel down by its own height in 300 ms, and the end handler then removes it
        // from the container.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        View lastChild = topChild;
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lastChild.clearAnimation();
                container.removeView(lastChild);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        topChild.clearAnimation();
        topChild.startAnimation(translateAnimation);
        return true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Resolved from the inflated layout; without these children toolList and container stay
        // null and later calls throw.
        toolList = findViewById(2131231477);
        toolList.setListener(this);

        container = findViewById(2131231473);
        // A clickable container consumes touches on its area, so they do not reach views behind
        // the panel.
        container.setClickable(true);
        container.setFocusable(true);
    }

    public void setListener(ToolBarCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list's items; the open panel and currentItem are left as they are.
     */
    public void setupTools(ArrayList<? extends ToolItem2> tools) {
        toolList.setupToolBar(tools);
    }
}
