/*
 * Base for ad back ends, holding the on/off and auto-show flags, one load state for reward ads and
 * one for interstitial ads, a shared show throttle and two 60-second load timeouts. Subclasses
 * implement loadAd and showAd and move the states through None, Loading, Loaded and Error. They
 * start a timeout when a load begins and cancel it in the load callback. The lifecycle hooks,
 * prepare, setCallback and loadSplash do nothing here.
 */
package com.galreria.ads;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import app.permission.PermissionResult;
import app.policy.PolicyPages;
import app.util.ThreadUtils;

public abstract class AdProvider {
    public Context context;
    public boolean enabled;
    public boolean autoShow;
    public long lastRequestTime;
    /**
     * Minimum gap between shown ads: 5 × 60 × 1000 = 300000 ms.
     */
    public int throttleMillis;
    public Runnable rewardTimeout;
    public Runnable interstitialTimeout;
    public AdState rewardState;
    public AdState interstitialState;

    public enum AdState {
        None,
        Loaded,
        Loading,
        Error,
    }

    public AdProvider() {
        enabled = true;
        autoShow = true;
        throttleMillis = 5 * 60 * 1000;
        interstitialState = rewardState = AdState.None;

        // When a timeout fires, only a load still in Loading goes back to None, so a result that
        // already arrived is kept and a stalled load no longer blocks a new one.
        rewardTimeout = this::resetRewardLoading;
        interstitialTimeout = this::resetInterstitialLoading;
    }

    private void resetRewardLoading() {
        if (rewardState == AdState.Loading) {
            rewardState = AdState.None;
        }
    }

    private void resetInterstitialLoading() {
        if (interstitialState == AdState.Loading) {
            interstitialState = AdState.None;
        }
    }

    public abstract void loadAd(AdRequest request);

    public abstract void showAd(AdRequest request);

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean hasConsent() {
        return PolicyPages.isAccepted();
    }

    public void attach(Context context, boolean restore) {
        this.context = context;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public boolean isThrottled() {
        return checkThrottle(false);
    }

    /**
     * Returns true when the last recorded show was less than throttleMillis ago. With 300000, last
     * 10000 and now 200000, the gap of 190000 is too short: the call returns true and records
     * nothing. At now 400000 the gap is 390000, so it returns false and, with recordTime, stores
     * 400000. Before any recorded show (lastRequestTime 0) it never throttles.
     */
    public boolean checkThrottle(boolean recordTime) {
        if (lastRequestTime <= 0) {
            if (recordTime) {
                lastRequestTime = SystemClock.uptimeMillis();
            }
            return false;
        }
        long now = SystemClock.uptimeMillis();
        long time = Math.abs(now - lastRequestTime);
        if (time < throttleMillis) {
            return true;
        }
        if (recordTime) {
            lastRequestTime = now;
        }
        return false;
    }

    public void cancelInterstitialTimeout() {
        ThreadUtils.cancel(interstitialTimeout);
    }

    public void cancelRewardTimeout() {
        ThreadUtils.cancel(rewardTimeout);
    }

    /**
     * Cancelling first means a second load start moves the deadline instead of queueing a second
     * timeout.
     */
    public void restartInterstitialTimeout() {
        ThreadUtils.cancel(interstitialTimeout);
        ThreadUtils.postDelayed(2, interstitialTimeout, 60 * 1000L);
    }

    public void restartRewardTimeout() {
        ThreadUtils.cancel(rewardTimeout);
        ThreadUtils.postDelayed(2, rewardTimeout, 60 * 1000L);
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void prepare(Context context) {
    }

    public void setCallback(PermissionResult callback) {
    }

    /**
     * Matches case-insensitively; null or any other name gives 0.
     */
    public static int platformCode(String platform) {
        if ("qq".equalsIgnoreCase(platform)) {
            return 3;
        } else if ("admob".equalsIgnoreCase(platform)) {
            return 1;
        } else if ("tt".equalsIgnoreCase(platform)) {
            return 5;
        } else if ("coop".equalsIgnoreCase(platform)) {
            return 4;
        }
        return 0;
    }

    public boolean loadSplash(ViewGroup splashContainer) {
        return false;
    }
}
