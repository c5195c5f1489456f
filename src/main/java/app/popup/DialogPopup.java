/*
 * Shows the popup inside a full-screen Dialog whose content is the PopupContainer. show and
 * dismiss flip showing and then notify the listener, followed by the optional state listener.
 * PopupDialog turns the dialog's own cancel, such as a touch outside its window, into a popup
 * dismiss, and handles back on key-up. listener is called without a null check in show, dismiss
 * and back handling, so setListener must run before these; PopupWrapper does this in its
 * constructor.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galreria.framework.R;

/**
 * Popup hosted inside a {@link Dialog}.
 */
public class DialogPopup extends BasePopup {
  public final PopupDialog dialog;

  public DialogPopup(Context context) {
    super(context);
    dialog = new PopupDialog(context);
    container = new PopupContainer(context);
    // The container fills the dialog window in both directions.
    dialog.setContentView(container, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Must come after the dialog is created, because the override below forwards the style to it.
    setAnimationStyle(R.style.SlideBottom2TopAnim);
  }

  @Override
  public void show() {
    dialog.show();
    showing = true;
    listener.onShow();
    if (stateListener != null) stateListener.onShow();
  }

  @Override
  public void dismiss() {
    showing = false;
    dialog.dismiss();
    listener.onDismiss();
    if (stateListener != null) stateListener.onDismiss();
  }

  @Override
  public void setAnimationStyle(int style) {
    super.setAnimationStyle(style);
    dialog.setAnimationStyle(style);
  }

  @Override
  public void setDimAmount(float dimAmount) {
    super.setDimAmount(dimAmount);
    dialog.setDimAmount(dimAmount);
  }

  public class PopupDialog extends Dialog {
    public boolean backKeyDown;

    public PopupDialog(Context context) {
      super(context, R.style.CommonDialogTheme);
      // A touch outside cancels the dialog, and cancel() below turns that into a popup dismiss.
      setCanceledOnTouchOutside(true);
      Window window = getWindow();
      if (window != null) {
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Full-screen size takes effect through setAttributes further down.
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x1000000);
        attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        window.setAttributes(attrs);
        decorView.setBackgroundColor(0x1000000);
        // A transparent window background leaves only the container's content and the dim visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }

    public void setAnimationStyle(int style) {
      Window window = getWindow();
      if (window != null) {
        window.setWindowAnimations(style);
      }
    }

    @Override
    public void cancel() {
      super.cancel();
      // The showing check keeps listeners from firing again when the popup is already dismissed.
      if (showing) {
        DialogPopup.this.dismiss();
      }
    }

    public void setDimAmount(float amount) {
      Window window = getWindow();
      if (window != null) {
        window.setDimAmount(amount);
      }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
      // Back is handled on key-up only after a matching key-down.
      if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        backKeyDown = true;
      }
      if (backKeyDown && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        backKeyDown = false;
        // When the listener returns false, the event continues to the window's views, including
        // PopupContainer's own back handling.
        if (listener.onBackPressed()) {
          return true;
        }
      }
      return super.dispatchKeyEvent(event);
    }
  }
}
