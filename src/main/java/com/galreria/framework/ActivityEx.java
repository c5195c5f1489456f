package com.galreria.framework;

import android.app.Activity;
import android.os.Bundle;

import adslot.AdVisibility;

import app.message.EventType;
import app.message.ListenerDispatcher;
import app.message.MessageData;
import app.permission.PermissionResult;

import page.PageManager;

/**
 * The activity host of the page stack. onCreate installs page.PageManager as the content view
 * before the subclass builds its handlers (they take this activity as their context). Back presses
 * go to the page stack; permission results are sent as the permissionResult event.
 */
public class ActivityEx extends Activity {

    public PageManager pageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageManager = new PageManager(this);
        setContentView(pageManager.container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdVisibility.setVisible(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdVisibility.setVisible(false);
    }

    @Override
    protected void onDestroy() {
        pageManager.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!pageManager.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        pageManager.notifyAll(13);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResult result = new PermissionResult();
        result.status = requestCode;
        result.grantResults = grantResults;
        ListenerDispatcher.dispatchEvent(new MessageData(EventType.permissionResult, result));
    }
}
