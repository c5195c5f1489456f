/*
 * Startup for the whole process: after the base application is created, the app context holder and
 * screen metrics are set first. The media loader, pattern manager and review manager then receive
 * the application context.
 */
package com.galreria.photo;

import android.content.Context;

import com.galreria.color.pattern.PatternManager;
import com.galreria.framework.BaseApplication;

import app.AppContext;
import app.market.MarketReviewManager;
import app.util.ScreenInfo;
import media.gallery.MediaLoader;

public class PhotoApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        ScreenInfo.update(this);
        Context appContext = getApplicationContext();
        MediaLoader.init(appContext);
        PatternManager.init(appContext);
        MarketReviewManager.init(appContext);
    }
}
