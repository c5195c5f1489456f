/*
 * Hosts the photo-cut screen and forwards its lifecycle to shared managers. onCreate constructs a
 * StartupInitializer, initializes LifecycleManager with the loaded AppConfig, initializes the SDK,
 * then calls onCreate on the delegate and on the lifecycle manager. onDestroy notifies the
 * delegate, then releases the lifecycle manager and the SDK. Key events go to the delegate's
 * handler when it has one, and back presses do nothing.
 */
package com.galreria.photocut;

import android.os.Bundle;
import android.view.KeyEvent;

import com.galreria.framework.ActivityEx;
import com.galreria.framework.AppConfig;
import com.galreria.framework.KeyEventHandler;
import com.galreria.lifecycle.LifecycleManager;
import com.galreria.sdk.SdkManager;

public class PhotoCutActivity extends ActivityEx {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StartupInitializer();

        LifecycleManager.init(this, AppConfig.load());

        SdkManager.init(this);

        ActivityDelegate.getInstance().onCreate();

        // Depends on LifecycleManager.init above having run, because getInstance is used here
        // without a null check.
        LifecycleManager.getInstance().onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleManager lifecycleManager = LifecycleManager.getInstance();
        // When getInstance returns null, the resume callback is skipped and only the framework's
        // onResume runs.
        if (lifecycleManager != null) {
            lifecycleManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LifecycleManager lifecycleManager = LifecycleManager.getInstance();
        if (lifecycleManager != null) {
            lifecycleManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityDelegate.getInstance().onDestroy();

        LifecycleManager.release();

        SdkManager.release();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        KeyEventHandler keyEventHandler = ActivityDelegate.getInstance().getKeyEventHandler();
        if (keyEventHandler != null) {
            // When a handler exists, its result is returned and super.dispatchKeyEvent is not
            // called, so the default key handling is bypassed.
            return keyEventHandler.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
