package app.stats;

import stats.StatsTracker;

/** Usage events of the app, handed to the installed statistics tracker (none: not recorded). */
public class Analytics {
    public static StatsTracker tracker;

    public static void setTracker(StatsTracker statsTracker) {
        tracker = statsTracker;
    }

    public static void logEvent(String key) {
        if (tracker != null) {
            tracker.trackEvent(key);
        }
    }

    public static void logEvent(String key, String optKey, String optValue) {
        if (tracker != null) {
            tracker.trackEventWithValue(key, optKey, optValue);
        }
    }

    public static void logEventValue(String key, String optKey, int value) {
        logEvent(key, optKey, String.valueOf(value));
    }
}
