/*
 * Base for popups, holding the content container, the listeners and the display settings. Its
 * inner PopupContainer routes back and menu key-ups and outside touches into dismiss. A subclass
 * must create the container before setContentView is called, because setContentView adds the view
 * to it. The anchorView set there is the view hit-tested on every touch, so content has to be set
 * before touches arrive.
 */
package app.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shared popup scaffolding: show/dismiss, touch outside, and key routing.
 */
public abstract class BasePopup {
  public boolean showing = false;
  /**
   * Left null by this class; each subclass constructor creates it.
   */
  public PopupContainer container;
  public PopupListener listener;
  public PopupCallback stateListener;
  public View anchorView;
  public Context context;
  /**
   * Starts at 0.5; WindowPopup copies it into its window params when constructed.
   */
  public float dimAmount = 0.5f;

  public BasePopup(Context context) {
    this.context = context;
  }

  public boolean cancelOnTouchOutside = true;
  /**
   * Read by createLayoutParams, so it affects only content added without explicit params.
   */
  public int gravity = Gravity.BOTTOM;

  public FrameLayout.LayoutParams createLayoutParams() {
    // Content spans the full width and is only as tall as it needs.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = gravity;
    return params;
  }

  public abstract void show();

  public abstract void dismiss();

  public boolean isShowing() {
    return showing;
  }

  /**
   * Does nothing here; the dialog and window subclasses override it to apply the style.
   */
  public void setAnimationStyle(int resId) { }

  public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
    this.cancelOnTouchOutside = cancelOnTouchOutside;
  }

  public void setContentView(View view) {
    setContentView(view, createLayoutParams());
  }

  public void setContentView(View view, FrameLayout.LayoutParams params) {
    // Its bounds decide whether a touch counts as inside or outside.
    anchorView = view;
    container.addView(view, params);
  }

  public void setDimAmount(float dimAmount) {
    this.dimAmount = dimAmount;
  }

  public void setListener(PopupListener listener) {
    this.listener = listener;
  }

  public void setStateListener(PopupCallback stateListener) {
    this.stateListener = stateListener;
  }

  public interface PopupListener {
    void onShow();
    void onDismiss();
    boolean onBackPressed();
  }

  public class PopupContainer extends FrameLayout {
    public boolean outsideTouchStarted = false;

    public PopupContainer(Context context) {
      super(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
      if (event.getAction() == KeyEvent.ACTION_UP &&
          (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_MENU)) {
        // Dismisses only when a listener exists and reports the key as unhandled by returning
        // false; with no listener the key passes on unchanged.
        if (listener != null && !listener.onBackPressed()) {
          BasePopup.this.dismiss();
          return true;
        }
      }
      return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
      Rect rect = new Rect();
      // getHitRect gives bounds in the parent's coordinates, which match this container's event
      // coordinates because the content is a direct child.
      anchorView.getHitRect(rect);
      int x = (int) ev.getX();
      int y = (int) ev.getY();
      int actionMasked = ev.getAction();
      if (!rect.contains(x, y) && actionMasked == MotionEvent.ACTION_DOWN) {
        outsideTouchStarted = true;
      }
      // A touch that starts and ends outside the content view dismisses the popup.
      if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
        if (outsideTouchStarted) {
          outsideTouchStarted = false;
          // Example: down at an outside point and up outside dismisses; down outside and up inside
          // does not; the flag is reset in both cases.
          if (cancelOnTouchOutside && !rect.contains(x, y)) {
            dismiss();
          }
        }
      }
      // Children always receive the event, and true is always returned, so touches never reach
      // what lies behind the popup.
      super.dispatchTouchEvent(ev);
      return true;
    }
  }
}
