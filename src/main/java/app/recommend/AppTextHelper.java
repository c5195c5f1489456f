/*
 * Chooses an app's title or body text: English for resType 0, otherwise the Chinese fields when
 * the device locale language is Chinese, else English.
 */
package app.recommend;

import android.content.Context;

import java.util.Locale;

/**
 * 文字管理类
 */
public class AppTextHelper {

    public static String getText(Context context, AppInfo appInfo, boolean isTitle) {
        // Read on every call, so a locale change applies from the next lookup.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // resType 为 0 时只使用英文文字
        if (appInfo.resType == 0) {
            return isTitle ? appInfo.title : appInfo.text;
        }
        // 判断是否中文
        if (language != null && language.equals(Locale.CHINESE.getLanguage())) {
            return isTitle ? appInfo.titleCn : appInfo.textCn;
        }
        return isTitle ? appInfo.title : appInfo.text;
    }
}
