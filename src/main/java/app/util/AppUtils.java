/*
 * Static helpers used across the app: time and file-size formatting, a shallow list copy, an
 * unchecked cast, a float comparison with a tolerance, a bitmap alpha check, opening a store page,
 * and a debounced garbage-collection request. The only shared state is gcRunnable, which
 * scheduleGc hands to ThreadUtils so that repeated calls replace one another.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 常用的工具函数类
 */
public class AppUtils {

    static {
        // Created once when the class is loaded; the result is not kept
        Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    }

    /**
     * ArrayList.clone is shallow: the new list holds the same element objects, so a change to an
     * element shows in both lists, while adding or removing does not.
     */
    public static <T> ArrayList<T> copyList(ArrayList<T> param) {
        return (ArrayList<T>) param.clone();
    }

    /**
     * Always uses the short form, with no tenths of a second.
     */
    public static String formatTime(long timeMs) {
        return formatClock(timeMs, true);
    }

    /**
     * Minutes are not wrapped into hours: 3,725,400 ms is 3725 whole seconds, so mm = 62, dd = 5
     * and the result is "62:05". With min false, the tenths are truncated and appended: 65,432 ms
     * gives "01:05" and then ".4", from 0.432 * 10 = 4.32.
     */
    @SuppressLint("DefaultLocale")
    public static String formatClock(long timeMs, boolean min) {
        StringBuilder ret = new StringBuilder();
        float sec = timeMs * 1f / 1000;
        final int ss = (int) sec;
        final int mm = ss / 60;
        final int dd = (ss - mm * 60);
        ret.append(String.format("%02d:%02d", mm, dd));
        if (!min) {
            ret.append(".");
            final float xx = sec - ss;
            ret.append(String.format("%01d", (int) (xx * 10)));
        }
        return ret.toString();
    }

    /**
     * A single shared instance, so that ThreadUtils.cancel can find the pending post by this same
     * reference.
     */
    public static final Runnable gcRunnable = System::gc;

    /**
     * Debounces GC requests: each call cancels any GC still waiting and posts a new one to the UI
     * thread (type 2) 1.5 s later. Calls at 0 ms and 1000 ms therefore lead to one System.gc at
     * about 2500 ms.
     */
    public static void scheduleGc() {
        ThreadUtils.cancel(gcRunnable);
        ThreadUtils.postDelayed(2, gcRunnable, 1500);
    }

    /**
     * Uses 1024-based units and first truncates bytes to whole kilobytes. Under 1024 bytes the
     * result is "0 K". 5000 bytes is 4 KB, so "4 KB". 1,572,864 bytes is 1536 KB, which is 1.5 MB
     * and prints as "1.50 MB" with half-up rounding to two places.
     */
    public static String formatFileSize(long fileSize) {
        long kiloSize = fileSize / 1024;
        if (kiloSize < 1) {
            return "0 K";
        }
        double megaSize = kiloSize / 1024.0f;
        if (megaSize < 1) {
            return kiloSize + " KB";
        }
        double gigaSize = megaSize / 1024;
        if (gigaSize < 1) {
            // Going through Double.toString makes BigDecimal round the printed decimal value
            // rather than the exact binary expansion of the double.
            return new BigDecimal(Double.toString(megaSize)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        }
        double teraSize = gigaSize / 1024;
        if (teraSize < 1) {
            return new BigDecimal(Double.toString(gigaSize)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
        }
        return new BigDecimal(teraSize).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
    }

    /**
     * True only for the three listed configs; a null bitmap or any other config, such as RGB_565,
     * gives false.
     */
    public static boolean hasAlphaConfig(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        Bitmap.Config config = bitmap.getConfig();
        return config == Bitmap.Config.ARGB_8888
                || config == Bitmap.Config.ARGB_4444
                || config == Bitmap.Config.ALPHA_8;
    }

    public static void openMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, ""));
        } catch (Exception ignored) {
        }
    }

    /**
     * Unchecked: the cast is erased here, so a wrong type fails with ClassCastException where the
     * caller uses the result, not inside this method.
     */
    public static <T> T cast(Object o) {
        return (T) o;
    }

    /**
     * Uses an absolute, inclusive tolerance of 0.001 whatever the size of the values: 1.0005
     * equals 1.0, but 1.002 does not.
     */
    public static boolean floatEquals(float v1, float v2) {
        final float delta = 0.001f;
        return Math.abs(v1 - v2) <= delta;
    }
}
