package com.galreria.framework;

import android.app.Application;

/**
 * The application base: keeps the running application for code that needs a context outside an
 * activity.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
