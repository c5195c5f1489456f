/*
 * Shows the PopupContainer as a separate full-screen, translucent window through WindowManager,
 * dimming whatever lies behind it. Settings are written into layoutParams, which WindowManager
 * reads when addView runs in show. Whether the container has a parent serves as the attached test:
 * show returns early when attached, and dismiss returns early when not.
 */
package app.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.galreria.framework.R;

import app.window.WindowParamsHelper;

/**
 * Full-screen overlay popup using {@link WindowManager}.
 */
public class WindowPopup extends BasePopup {
  public final WindowManager windowManager;
  public final WindowManager.LayoutParams layoutParams;

  public WindowPopup(Context context) {
    super(context);
    container = new PopupContainer(context);
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    layoutParams = new WindowManager.LayoutParams();
    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    // With FLAG_NOT_FOCUSABLE unset, clearing this flag lets the window work with the input
    // method.
    layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
    layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    layoutParams.windowAnimations = R.style.SlideBottom2TopAnim;
    // Copies the base default of 0.5 now; setDimAmount updates it later.
    layoutParams.dimAmount = dimAmount;
    if (WindowParamsHelper.needsAdjustment()) WindowParamsHelper.adjust(layoutParams);
  }

  @Override
  public void show() {
    if (container.getParent() != null) {
      return;
    }
    try {
      int flag = container.getSystemUiVisibility();
      // Light status bar icons unless the background is dimmed.
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Example: dimAmount 0.5 clears the light-status-bar flag, while 0 sets it.
        flag = layoutParams.dimAmount > 0 ? (flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        container.setSystemUiVisibility(flag);
      }
      // If addView throws, the popup is not marked as showing and listeners do not fire.
      windowManager.addView(container, layoutParams);
    } catch (Exception ignore) {
      return;
    }
    showing = true;
    listener.onShow();
    if (stateListener != null) stateListener.onShow();
  }

  @Override
  public void dismiss() {
    // Cleared before the attached check, so even a dismiss that returns early leaves showing
    // false.
    showing = false;
    if (container.getParent() == null) {
      return;
    }
    // Errors from removeView are ignored, and the listeners below still fire.
    try {
      windowManager.removeView(container);
    } catch (Exception ignored) {
    }
    listener.onDismiss();
    if (stateListener != null) stateListener.onDismiss();
  }

  @Override
  public void setAnimationStyle(int style) {
    super.setAnimationStyle(style);
    layoutParams.windowAnimations = style;
  }

  @Override
  public void setDimAmount(float dimAmount) {
    super.setDimAmount(dimAmount);
    layoutParams.dimAmount = dimAmount;
  }
}
