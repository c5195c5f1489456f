package stats;

import android.content.Context;

/** A statistics service (e.g. com.galreria.umeng.UmengStats) that app.stats.Analytics reports to. */
public interface StatsTracker {
    void preInit();

    void config();

    void onResume(Context context);

    void onPause(Context context);

    void trackEvent(String key);

    void trackEventWithValue(String key, String optKey, String optValue);
}
