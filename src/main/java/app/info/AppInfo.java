package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.AppContext;

/** The running app's version and its distribution channel. */
public class AppInfo {
    /** Manifest meta-data naming the market the build is published on. */
    public static final String CHANNEL_KEY = "channel";

    public static String getVersionName() {
        Context c = AppContext.getContext();
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Null when the manifest names no channel. */
    public static ChannelInfo getChannelInfo() {
        Context c = AppContext.getContext();
        try {
            ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            String market = ai.metaData == null ? null : ai.metaData.getString(CHANNEL_KEY);
            if (market == null) {
                return null;
            }
            ChannelInfo info = new ChannelInfo();
            info.marketName = market;
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
