/*
 * Detects the soft keyboard from global layout passes and gives a tool container the same height
 * as the keyboard. The layout listener is registered on the view tree observer only while the view
 * is attached. On each pass it compares the window's visible bottom with the root height; when the
 * keyboard counts as shown it stores the height in KeyboardInfo, resizes toolContainer and resets
 * toolLayout. Both children are looked up in onFinishInflate, so they must be in the inflated
 * layout before a layout pass or a setToolView call.
 */
package com.galreria.input.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galreria.input.R;

import keyboard.KeyboardInfo;
import app.util.ScreenInfo;

/**
 * 1.监听键盘弹出, 并调整工具面板为键盘一样高
 * 2.设置toolView
 */
public class InputLayout extends RelativeLayout {

  public final KeyboardLayoutListener layoutListener = new KeyboardLayoutListener();
  public ToolLayout toolLayout;

  public boolean keyboardShown;
  public KeyboardListener listener;
  // tool container
  public FrameLayout toolContainer;

  public InputLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InputLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setToolView(View toolView) {
    // The tool view is full width and as tall as its content inside the container, while the
    // container itself takes the keyboard height.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setToolViewWithParams(toolView, params);
  }

  public void setToolViewWithParams(View toolView, FrameLayout.LayoutParams params) {
    // Any previous tool view is removed first, so passing null just empties the container.
    toolContainer.removeAllViews();
    if (toolView != null) {
      toolContainer.addView(toolView, params);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    try {
      // Errors from registering are swallowed so that attaching the view never fails because of
      // the observer.
      getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    } catch (Throwable throwable) {
      // do nothing.
    }
  }

  @Override
  public void onDetachedFromWindow() {
    try {
      getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    } catch (Throwable throwable) {
      // do nothing.
    }
    super.onDetachedFromWindow();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    toolLayout = findViewById(R.id.input_tool_layout);
    toolContainer = findViewById(R.id.input_tool_container);
  }

  public void setListener(KeyboardListener listener) {
    this.listener = listener;
  }

  public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Rect visibleFrame = new Rect();
    public int lastBottom;
    public int lastRootHeight;

    public final int getVisibleBottom() {
      getWindowVisibleDisplayFrame(visibleFrame);
      // fall back to the activity window's visible frame
      if (visibleFrame.height() <= 0) {
        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        if (window != null) {
          View parent = window.getDecorView();
          parent.getWindowVisibleDisplayFrame(visibleFrame);
        }
      }
      return visibleFrame.bottom;
    }

    @Override
    public void onGlobalLayout() {
      int bottom = getVisibleBottom();
      int rootHeight = getRootView().getHeight();
      // The root height is raised to at least the real screen height, so a root view shorter than
      // the screen still leaves a keyboard-sized gap to measure.
      if (rootHeight < ScreenInfo.realHeight) {
        rootHeight = ScreenInfo.realHeight;
      }
      // With neither value changed there is nothing new to report, so the listener is called only
      // when the bottom or the root height moves.
      if (lastBottom == bottom && lastRootHeight == rootHeight) {
        return;
      }
      int delta = rootHeight - bottom;
      // 差值超过根视图高度的五分之一视为键盘弹出
      if (delta > rootHeight / 5) {
        // 保存键盘高度
        KeyboardInfo.keyboardHeight = delta;
        keyboardShown = true;
        // update tool layout height. the keyboard and tool layout are the same height.
        ViewGroup.LayoutParams params = toolContainer.getLayoutParams();
        params.height = delta;
        toolContainer.requestLayout();
        // reset the tool layout
        toolLayout.reset();
      } else {
        keyboardShown = false;
      }
      // These values are stored for the next pass, which returns early when nothing has changed.
      lastBottom = bottom;
      lastRootHeight = rootHeight;
      if (listener != null) {
        listener.onKeyboardVisibilityChanged(keyboardShown);
      }
    }
  }

  public interface KeyboardListener {

    void onKeyboardVisibilityChanged(boolean shown);
  }
}
