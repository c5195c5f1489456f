/*
 * Chooses a popup kind from the context and forwards each call to it. It registers itself as the
 * listener; its callbacks do nothing and onBackPressed returns false, so a back or menu key-up
 * dismisses the popup unless a subclass overrides them.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Context-aware wrapper: modal dialog for activities, overlay window otherwise.
 */
public class PopupWrapper implements BasePopup.PopupListener {
  public Context context;
  public BasePopup popup;
  public View anchorView;

  public PopupWrapper(Context context) {
    this(context, true);
  }

  public PopupWrapper(Context context, boolean attachedToWindow) {
    this.context = context;
    // Only an Activity with attachedToWindow false gets a DialogPopup; the one-argument
    // constructor passes true and so always builds a WindowPopup.
    if (context instanceof Activity && !attachedToWindow) {
      popup = new DialogPopup(context);
    } else {
      popup = new WindowPopup(context);
    }
    // Must come before any show or dismiss, because both popup kinds call the listener without a
    // null check.
    popup.setListener(this);
  }

  public void show() {
    popup.show();
  }

  public Context getContext() {
    return context;
  }

  public void dismiss() {
    popup.dismiss();
  }

  public boolean isShowing() {
    return popup.isShowing();
  }

  public void setAnimationStyle(int resId) {
    popup.setAnimationStyle(resId);
  }

  public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
    popup.setCancelOnTouchOutside(cancelOnTouchOutside);
  }

  public void setContentView(View view) {
    // The popup also records the same view as its own anchorView for touch hit-testing.
    anchorView = view;
    popup.setContentView(view);
  }

  public void setContentView(View view, FrameLayout.LayoutParams params) {
    anchorView = view;
    popup.setContentView(view, params);
  }

  public void setDimAmount(float dimAmount) {
    popup.setDimAmount(dimAmount);
  }

  public void setStateListener(PopupCallback l) {
    popup.setStateListener(l);
  }

  @Override
  public void onShow() {
  }

  @Override
  public void onDismiss() {
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }
}
