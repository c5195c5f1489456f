/*
 * Reports whether the device runs API level 28 or later.
 */
package app.util;

import android.os.Build;

/**
 * 获取系统版本，提供SDK版本判断相关方法
 */
public class SdkVersion {

    public static boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
