/*
 * Static cache of recommended apps; getApps runs initOnce, which clears the shared list only on
 * the first call, then returns that same list.
 */
package app.recommend;

import java.util.ArrayList;

/**
 * 推荐应用缓存
 */

public class AppCache {
    public final static ArrayList<AppInfo> apps = new ArrayList<>();
    public static boolean initialized = false;

    public static ArrayList<AppInfo> getApps() {
        initOnce();
        return apps;
    }

    public static void initOnce() {
        if (initialized) {
            return;
        }
        initialized = true;
        apps.clear();
    }
}
