package unlock;

import app.common.PrefUtil;

/**
 * Lock flags of the unlockable groups and a record of unlock outcomes, in the app's preferences.
 */
public class PrefUtils {

    public static boolean getBoolean(String key, boolean def) {
        return PrefUtil.prefs().getBoolean(key, def);
    }

    public static void remove(String key) {
        PrefUtil.prefs().edit().remove(key).apply();
    }

    /** Counts a rewarded unlock. */
    public static void onUnlockSucceeded() {
        PrefUtil.putInt("unlock_succeeded", PrefUtil.getInt("unlock_succeeded", 0) + 1);
    }

    /** Counts an unlock whose ad did not reward. */
    public static void onUnlockFailed() {
        PrefUtil.putInt("unlock_failed", PrefUtil.getInt("unlock_failed", 0) + 1);
    }
}
