/*
 * Finishes the activity only when a second back press comes within 3 seconds of the first. The
 * first press, or a press after the window has passed, shows the exit tip toast and starts a new
 * window.
 */
package app.util;

import android.app.Activity;
import android.os.SystemClock;

import com.galreria.framework.R;

/**
 * 工具类，点两次返回键退出应用
 */
public class BackPressExit {
    public final Activity activity;
    public long lastPressTime;
    public long pressTime;

    public BackPressExit(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        handleBackPress(true);
    }

    /**
     * A lastPressTime of 0 or less means no press is pending. Example: a press at 10,000 ms shows
     * the tip. A press at 12,500 ms is 2,500 ms later, so it resets the time to 0, finishes the
     * activity if asked, and returns true. A press at 14,000 ms would instead be 4,000 ms later
     * and restart the window. Returns true only on the exiting press.
     */
    public boolean handleBackPress(boolean finishActivity) {
        if (lastPressTime <= 0) {
            lastPressTime = SystemClock.uptimeMillis();
            ToastUtils.showResource(R.string.exit_tips);
        } else {
            pressTime = SystemClock.uptimeMillis();
            long disVal = Math.abs(pressTime - lastPressTime);
            if (disVal < 3000) {
                lastPressTime = 0L;
                if (finishActivity) {
                    finishActivity();
                }
                return true;
            } else {
                lastPressTime = SystemClock.uptimeMillis();
                ToastUtils.showResource(R.string.exit_tips);
            }
        }
        return false;
    }

    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }
}
