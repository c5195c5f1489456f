/*
 * Application subclass that adds nothing to the base class's startup.
 */
package com.galreria.photocut;

import com.galreria.framework.BaseApplication;

public class PhotoCutApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
