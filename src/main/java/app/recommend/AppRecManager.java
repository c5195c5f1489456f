/*
 * Process-wide holder of recommendation data: init creates the instance, which snapshots
 * AppCache's list, and getApps returns it whole or filtered by category. getInstance returns null
 * before init and after release, so init must run first.
 */
package app.recommend;

import android.content.Context;

import com.galreria.apprec.AppRecType;

import java.util.ArrayList;

/**
 * 推荐应用数据管理
 */
public class AppRecManager {
    public static AppRecManager instance;
    public final ArrayList<AppInfo> apps = new ArrayList<>();

    public static void release() {
        instance = null;
    }

    public static AppRecManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new AppRecManager(context);
    }

    /**
     * Copies the cache contents once; later changes to AppCache.apps do not reach this instance.
     */
    public AppRecManager(Context context) {
        apps.addAll(AppCache.getApps());
    }

    // 按类型过滤数据
    public ArrayList<AppInfo> getApps(AppRecType type) {
        final ArrayList<AppInfo> list = new ArrayList<>();

        // Works on a copy, so the All case hands out a list callers can change without touching
        // this.apps.
        ArrayList<AppInfo> apps = new ArrayList<>();
        apps.addAll(this.apps);

        // 取全部数据
        if (type == AppRecType.All)
            return apps;

        // Each branch keeps only resType 0 entries; a type matching no branch yields an empty
        // list. Example: a default AppInfo (appType 0, location 3) lands in Apps, AppsBanner and
        // AppsIcon but not AppsHot.
        for (AppInfo app : apps) {
            // 精品推荐
            if (type == AppRecType.Apps) {
                if (app.appType == 0 && app.resType == 0)
                    list.add(app);
                continue;

                // 动态壁纸推荐
            } else if (type == AppRecType.Wallpaper) {
                if (app.appType == 1 && app.resType == 0)
                    list.add(app);
                continue;

                // 横幅
            } else if (type == AppRecType.AppsBanner) {
                if (app.appType == 0 && app.hasBanner() && app.resType == 0)
                    list.add(app);
                continue;

                // 图标
            } else if (type == AppRecType.AppsIcon) {
                if (app.appType == 0 && app.hasIcon() && app.resType == 0)
                    list.add(app);
                continue;

                // 趣味工具
            } else if (type == AppRecType.Funny) {
                if (app.appType == 2 && app.resType == 0)
                    list.add(app);
                continue;

                // 热门推荐
            } else if (type == AppRecType.AppsHot) {
                // Unlike the other branches, hot entries are kept whatever their appType.
                if (app.isHot() && app.resType == 0)
                    list.add(app);
            }
        }
        return list;
    }
}
