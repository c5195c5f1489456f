/*
 * Shows a bottom edit bar made of a horizontal tool list and a container where the panel of the
 * chosen tool slides in. Taps on the list reach onToolSelected through ToolActionListener, which
 * closes the previous panel with removeTopChild, asks the ToolBarCallback to build the new panel
 * and animates it in. show or showTools slide the whole bar up, while hide or the close button
 * slide it down, empty the container and set it GONE. currentItem and the items' selected flags
 * are shared with ToolBarListLayout, and onFinishInflate must have run before other calls because
 * it resolves the child views.
 */
package com.galreria.photo.tools.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galreria.photo.tools.ToolActionListener;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;

import java.util.ArrayList;

import resource.ResourceUtils;
import app.toolbar.ToolBarCallback;

/**
 * 显示一个横向可滚动的工具列表
 * 每一个 Item 都是一个编辑功能
 *
 */
public class ToolBarEditLayout extends LinearLayout implements ToolActionListener {
    public ToolBarListLayout toolList;
    public FrameLayout container;

    public ToolBarCallback listener;

    /**
     * True only while the hide animation runs, so a second hide cannot start another one; it is
     * cleared at the end of that animation or by show.
     */
    public boolean hiding = false;
    /**
     * Tool whose panel is open, or null. It is set before the panel view is created, so it stays
     * set even when the callback returns no view.
     */
    public ToolItem2 currentItem;

    public ToolBarEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onCloseClicked(View view) {
        hide();
    }

    @Override
    public void onToolSelected(ToolItem2 tool) {
        // Second tap on the open tool: ToolBarListLayout.selectItem has already toggled a
        // selectable item to unselected, so this case only closes its panel. A non-selectable item
        // is never selected, so tapping it again closes and rebuilds its panel.
        if (currentItem == tool && tool.selectable && !tool.selected) {
            removeTopChild();
            return;
        }
        // Closing first means the callback hears onToolClosed for the old type before
        // onToolSelected for the new one; the old panel slides out while the new one slides in.
        removeTopChild();

        currentItem = tool;
        View view = listener.createToolView(currentItem.type);
        // No panel for this type: nothing is added and the callback is not told of a selection.
        if (view == null) {
            return;
        }
        if (listener != null) {
            // 通知当前要显示的工具
            listener.onToolSelected(currentItem.type);
        }

        // Panels without their own params fill the width, wrap their height and sit at the bottom
        // of the container.
        if (view.getLayoutParams() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
        }
        container.addView(view);
        animateIn(view);
    }

    public boolean hide() {
        // While the bar is already gone, or a hide is under way (the view stays VISIBLE until the
        // animation ends), the call does nothing and returns false.
        if (isShowing() && !hiding) {
            hiding = true;

            if (listener != null) {
                listener.onReset();
            }
            // 通知被隐藏
            if (listener != null) {
                // -1 is passed here rather than the current item's type, and onReset has already
                // been sent.
                listener.onToolClosed(-1);
            }
            // Slides the bar down by its own full height over 300 ms; fillAfter keeps it there
            // until the end handler sets it GONE.
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hiding = false;
                    container.removeAllViews(); // 隐藏前清空子视图

                    // 隐藏自己
                    setVisibility(GONE);
                    // Drops the transform held by fillAfter, so the bar is not still shifted down
                    // when it is shown again.
                    clearAnimation();

                    if (currentItem != null) {
                        currentItem.selected = false;
                    }
                    currentItem = null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            clearAnimation();
            startAnimation(animation);
            return true;
        }
        return false;
    }

    /**
     * 移除顶部子视图
     *
     * @return true 移除成功
     */
    public boolean popTool() {
        return removeTopChild();
    }


    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 刷新工具列表
     */
    public void refreshToolList() {
        toolList.refreshItems();
    }

    public void show() {
        // Already visible, including during a hide animation: returns without animating.
        if (isShowing()) {
            return;
        }

        hiding = false;
        setVisibility(VISIBLE);
        animateIn(this);
    }

    public void showTools(ArrayList<? extends ToolItem2> tools) {
        // When the bar is already visible the given tools are ignored and the list keeps its
        // items.
        if (isShowing()) {
            return;
        }

        setupToolLayout(tools);
        show();
    }

    /**
     *  显示动画
     */
    public final void animateIn(View view) {
        // Starts one full own height below the resting place and slides up to it in 300 ms.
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
                // Removes the finished animation so the fill-after transform no longer applies to
                // the view.
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Cancels any animation still running on the view before starting the new one.
        view.clearAnimation();
        view.startAnimation(animation);
    }

    public final boolean removeTopChild() {
        int childCount = container.getChildCount();
        View topChild = null;
        // FrameLayout draws later children on top, so the last child is the newest panel.
        if (childCount > 0) {
            // 都显示在末尾
            topChild = container.getChildAt(childCount - 1);
        }
        if (topChild == null) {
            // Empty container: returns false without touching currentItem or notifying the
            // callback.
            return false;
        }

        if (currentItem != null) {
            currentItem.selected = false;
            if (listener != null) {
                // 通知当前显示的工具 item
                listener.onToolClosed(currentItem.type);
            }
        }

        currentItem = null;
        // Redraws the list so the cleared selection no longer shows as highlighted.
        toolList.refreshItems();
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        // topChild is assigned twice, so it cannot be captured; this effectively final copy lets
        // the listener remove the view only after the 300 ms slide-out, which means the method
        // returns true while the panel is still attached.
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
        toolList = findViewById(R.id.layout_tool_list);
        toolList.setListener(this);

        container = findViewById(R.id.layout_tool_container);
        ImageView closeButton = findViewById(R.id.iv_close);
        // The close icon's tint switches between text_color and pink by state, and tapping it runs
        // hide.
        ColorStateList tints = ResourceUtils.getTintList(R.color.text_color, R.color.pink);
        closeButton.setImageTintList(tints);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    public void setListener(ToolBarCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list's items even while the bar is showing, unlike showTools.
     */
    public void setupToolLayout(ArrayList<? extends ToolItem2> tools) {
        toolList.setupToolBar(tools);
    }
}
