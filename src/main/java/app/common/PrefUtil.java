package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContext;

/** The app's shared preferences (one file), read and written by key. */
public class PrefUtil {
    public static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) { return prefs().getInt(key, def); }
    public static void putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public static long getLong(String key) { return getLong(key, 0L); }
    public static long getLong(String key, long def) { return prefs().getLong(key, def); }
    public static void putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }
    public static String getString(String key) { return getString(key, null); }
    public static String getString(String key, String def) { return prefs().getString(key, def); }
    public static void putString(String key, String value) { prefs().edit().putString(key, value).apply(); }
    public static boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }
    public static void remove(String key) { prefs().edit().remove(key).apply(); }

    /** Whether the market was stored as reviewed (setMarketReviewed). */
    public static boolean hasReviewRecord(String market) {
        return prefs().getBoolean("market_reviewed_" + market, false);
    }

    public static void setMarketReviewed(String market, boolean reviewed) {
        prefs().edit().putBoolean("market_reviewed_" + market, reviewed).apply();
    }
}
