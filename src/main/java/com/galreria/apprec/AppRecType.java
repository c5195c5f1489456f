/*
 * Lists the kinds of app recommendation content, from All to AppsHot.
 */
package com.galreria.apprec;

/**
 * App推荐的类型定义
 */

public enum AppRecType {
    All,
    Apps,
    Wallpaper,
    AppsBanner,
    AppsIcon,
    Funny,
    AppsHot
}
