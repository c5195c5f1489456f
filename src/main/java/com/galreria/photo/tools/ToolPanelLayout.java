/*
 * Combines a ToolBarLayout with a container of sliding tool panels and handles back navigation.
 * The layout listens to its own toolbar: a tool choice first dismisses the topmost panel, then
 * asks the ToolsProvider for that tool's panel view, adds it to the container anchored at the
 * bottom and slides it up. Back or menu key releases and taps on the transparent area report
 * through BackPressListener; the keys do so only when no panel is left to dismiss. Child views are
 * looked up in onFinishInflate, so this layout must be inflated from XML with those ids before
 * setToolsListener and setupToolLayout are used.
 */
package com.galreria.photo.tools;

import lib.core.feature.tools.ToolItem;
import lib.core.feature.tools.ToolsProvider;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galreria.umeng.R;

import java.util.ArrayList;

public class ToolPanelLayout extends LinearLayout implements ToolBarLayout.ToolListener {
    public interface BackPressListener {
        void onBackPressed();
    }

    public ToolsProvider toolsListener;
    public ToolItem selectedTool;
    public ToolBarLayout toolBar;
    public FrameLayout container;
    public BackPressListener layoutListener;

    public ToolPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutListener(BackPressListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public boolean canSelect() {
        // Without a ToolsProvider no tool can be selected, so toolbar taps are ignored until
        // setToolsListener is called.
        if (toolsListener != null) return toolsListener.canSelect();
        return false;
    }

    @Override
    public void onToolSelected(ToolItem item) {
        // The toolbar has already flipped the flag, so a second tap on the open toggleable tool
        // leaves selected false; that closes its panel without opening a new one.
        boolean dismiss = selectedTool == item && item.toggleable && !item.selected;
        if (dismiss) {
            dismissTop();
            return;
        }
        dismissTop();
        // Recorded before the panel lookup, so a tool with no panel still becomes the current
        // tool.
        selectedTool = item;
        View panel = toolsListener.getView(item.id);
        if (panel == null) return;
        // Layout params supplied with the panel are kept; otherwise the panel spans the width and
        // sits at the bottom.
        if (panel.getLayoutParams() == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            panel.setLayoutParams(lp);
        }
        container.addView(panel);
        slideIn(panel);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key release is handled. The event is consumed either way, and the listener is told
        // only when there was no panel to dismiss.
        if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_MENU)) {
            if (!dismissTop()) {
                if (layoutListener != null) {
                    layoutListener.onBackPressed();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 从下向上滑出
     */
    public final void slideIn(final View view) {
        // Starts one full view height below its final place and moves to zero offset over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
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
        // Any running animation is cleared first so the new one starts from its beginning.
        view.clearAnimation();
        view.startAnimation(animation);
    }


    /**
     * 从上往下消失
     */
    public final boolean dismissTop() {
        int childCount = container.getChildCount();
        // Each call dismisses only the last child, the one drawn on top; an empty container
        // returns false so the caller can fall back.
        final View child = childCount > 0 ? container.getChildAt(childCount - 1) : null;
        if (child == null) return false;
        // the panel may still be sliding out after the tool was already cleared
        if (selectedTool != null) selectedTool.selected = false;
        selectedTool = null;
        // The toolbar highlight is cleared at once, before the panel finishes sliding out.
        toolBar.refresh();
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                child.clearAnimation();
                // The panel leaves the container only when the slide ends, so it remains a child
                // during the 300 ms animation.
                container.removeView(child);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        child.clearAnimation();
        child.startAnimation(animation);
        return true;
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        toolBar = findViewById(R.id.ly_tools);
        toolBar.setListener(this);
        toolBar.setTextColor(Color.WHITE);
        toolBar.setBackgroundColor(ResourceUtils.getColor(2131034394));
        container = findViewById(R.id.ly_container);
        View backView = findViewById(R.id.ly_transparent);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the transparent area goes straight to the listener without dismissing
                // an open panel.
                if (layoutListener != null) layoutListener.onBackPressed();
            }
        });

    }

    public void setToolsListener(ToolsProvider listener) {
        this.toolsListener = listener;
    }

    public void setupToolLayout(ArrayList<ToolItem> toolList) {
        toolBar.setupToolBar(toolList);
    }
}
