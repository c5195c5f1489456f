/*
 * Activity that wires shared app services into its lifecycle. onCreate sets up modules, refreshes
 * the review manager, creates or attaches the ad manager and starts app recommendations. onPause
 * and onResume forward to the ad manager whenever one exists. onDestroy reloads the home screen,
 * stops ads and releases recommendations before the base class runs. While an ad slot holds a
 * view, key events go to that view instead of the activity.
 */
package com.galreria.photo;

import android.os.Bundle;
import android.view.KeyEvent;

import com.galreria.ads.AdManager;
import com.galreria.framework.ActivityEx;

import page.AdContainerView;
import adslot.AdSlot;
import adslot.AdVisibility;

import home.HomeController;

import app.recommend.AppRecManager;

import app.photo.edit.AppModules;

import app.market.MarketReviewManager;

public class PhotoActivity extends ActivityEx {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppModules();
        MarketReviewManager.refresh();
        AdManager adManager = AdManager.getInstance();
        // The first activity to arrive here initializes the shared ad manager with itself. The
        // second null check covers init leaving no instance behind.
        if (adManager == null) {
            AdManager.init(this);
            adManager = AdManager.getInstance();
        }
        if (adManager != null) {
            adManager.attach(this, AdVisibility.isAdEnabled());
        }
        AppRecManager.init(this);
        HomeController.reloadHome();
    }

    @Override
    public void onDestroy() {
        HomeController.reloadHomeAll();
        AdManager.stopAll();
        AppRecManager.release();
        super.onDestroy();
    }

    /**
     * Back presses are swallowed: super is not called, so back never finishes this activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // getInstance can return null, as the check in onCreate shows, so pausing is skipped in
        // that case, and the same holds for resume.
        AdManager adManager = AdManager.getInstance();
        if (adManager != null) {
            adManager.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager adManager = AdManager.getInstance();
        if (adManager != null) {
            adManager.resume();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        AdSlot slot = AdVisibility.getSlot();
        // Key events go only to the current slot's view while one is present
        if (slot != null) {
            AdContainerView adView = slot.getView();
            if (adView != null) {
                return adView.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

}
