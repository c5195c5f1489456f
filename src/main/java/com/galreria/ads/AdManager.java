/*
 * Keeps one process-wide AdManager that owns an AdProvider built by EffectItem.createProvider from
 * the Google Play check, and forwards lifecycle and ad calls to that provider. init must run
 * before getInstance returns non-null, and it also sets up AdsConfigManager first. requestAd,
 * displayAd and requestSplash do nothing until MarketReviewManager reports reviewed. Each of them
 * asks AdsConfigManager to refresh its config before reaching the provider.
 */
package com.galreria.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import app.market.MarketReviewManager;
import app.permission.PermissionResult;

public class AdManager {
    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;
    public final AdProvider provider;
    public static int requestCodeCounter = 1000;

    public AdManager(Context context)  {
        AdsConfigManager.init(context);
        provider = EffectItem.createProvider(MarketReviewManager.isGooglePlay());
        provider.prepare(context);
    }

    public static void stopAll() {
        if (instance != null) {
            instance.stop();
        }
    }

    /**
     * Post-increment, so the first call returns 1000 and the next returns 1001.
     */
    public static int nextRequestCode() {
        return requestCodeCounter ++;
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * The double-checked lock builds one instance even when first calls overlap; later calls
     * ignore their context.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(context);
                }
            }
        }
    }

    public void stop() {
        provider.onStop();
    }

    public void setCallback(PermissionResult callback) {
        provider.setCallback(callback);
    }

    public void start() {
        provider.onStart();
    }

    public void pause() {
        provider.onPause();
    }

    public void resume() {
        provider.onResume();
    }

    public void attach(Context context, boolean restore) {
        AdsConfigManager.refreshConfig();
        provider.attach(context, restore);
    }

    public void requestAd(AdRequest request) {
        if (!MarketReviewManager.isReviewed()) {
            return;
        }
        AdsConfigManager.refreshConfig();
        provider.loadAd(request);
    }

    public void displayAd(AdRequest request) {
        if (!MarketReviewManager.isReviewed()) {
            return;
        }
        AdsConfigManager.refreshConfig();
        provider.showAd(request);
    }

    /**
     * Returns false when the app is not reviewed or when the provider declines; the base
     * AdProvider always declines.
     */
    public boolean requestSplash(ViewGroup splashContainer) {
        if (!MarketReviewManager.isReviewed()) {
            return false;
        }
        AdsConfigManager.refreshConfig();
        return provider.loadSplash(splashContainer);
    }
}
