package app.window;

import android.os.Build;
import android.view.WindowManager;

/**
 * Lets an app window reach into the display cutout area, as the activity's own window does.
 */
public class WindowParamsHelper {

    public static boolean needsAdjustment() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static void adjust(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
