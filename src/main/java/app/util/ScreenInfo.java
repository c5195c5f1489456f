/*
 * Holds the screen size and density in static fields that update refreshes from the context's
 * display metrics. The orientation checks read those fields, so both return false before the first
 * update and on a square screen.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕分辨率・尺寸信息和相关帮助函数
 */
public class ScreenInfo {
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float density = 1.0f;
    /**
     * update copies the same width and height here. smallestWidth, largestWidth and baseDensity
     * are never set by update.
     */
    public static int realWidth = 0;
    public static int realHeight = 0;
    public static int smallestWidth = 0;
    public static int largestWidth = 0;
    public static float baseDensity = 240;

    public static void update(Context context) {
        DisplayMetrics dm;
        context.getApplicationContext();
        dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        realWidth = screenWidth;
        realHeight = screenHeight;
        density = dm.density;
    }

    public static boolean isPortrait() {
        return screenWidth < screenHeight;
    }

    public static boolean isLandscape() {
        return screenWidth > screenHeight;
    }
}
