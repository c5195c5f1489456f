/*
 * Loads and shows AdMob interstitial and rewarded ads for one context, tracking each format with a
 * load state plus the loaded ad object. A show request resets showGate with the caller's callback
 * id, then presents a ready ad or starts a load that presents on success when
 * options.showWhenLoaded is set. It falls back from rewarded to interstitial when rewarded is
 * disabled or its load has failed. Show and load outcomes set showGate.allowed and report it
 * through scheduleAdCheck, which posts the gate as an ADS_SHOW_RESULT event and then stays silent
 * while scheduled is set. init must receive an Activity, because presenting casts the context to
 * one.
 */
package com.galreria.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galreria.src.abroad.R;

import lifecycle.AppLifecycle;

import events.Event;
import events.EventCenter;
import events.EventIds;

import resource.ResourceUtils;

import java.util.ArrayList;

class AdsAdmobManager extends AdsBaseManager {

    /**
     * Destroyed, paused and resumed with the manager; showBanner here adds nothing to it and
     * returns false.
     */
    public final ArrayList<AdView> bannerViews = new ArrayList<>();
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;

    public static void onInitialized(InitializationStatus
                                              initializationStatus) {
        // Nothing to do once the SDK is initialized.
    }

    public AdsAdmobManager() {
        enabled = true;
        bannerEnabled = true;
        rewardedEnabled = true;
        reloadIntervalMs = 180000;
    }

    @Override
    public boolean showBanner(ViewGroup bannerContainer) {
        return false;
    }


    /**
     * Both the ad object and the Loaded state are needed; after a failed show the object stays but
     * the state is None, so this reads false and a fresh load follows.
     */
    public boolean isInterstitialReady() {
        if (!canLoadAds()) return false;
        return interstitialAd != null && interstitialState == AdLoadState.Loaded;
    }

    public boolean isRewardedReady() {
        if (!canLoadAds()) return false;
        return rewardedAd != null && rewardedState == AdLoadState.Loaded;
    }

    /**
     * False once destroy() has nulled context, which makes every load and show below return early.
     */
    public final boolean canLoadAds() {
        return enabled && context != null;
    }

    public void loadInterstitialAd(AdRequestOptions options) {
        if (!enabled || context == null) return;
        // A load already in flight is not duplicated; Loading is set before the SDK call, so a
        // second request made meanwhile returns here.
        if (interstitialState == AdLoadState.Loading) return;
        interstitialState = AdLoadState.Loading;
        onInterstitialLoadStarted();
        String adUnitId = ResourceUtils.getString(R.string.interstitial_ad_unit_id);
        // testMode swaps in the test ad unit id instead of the production one.
        if (testMode) {
            adUnitId = ResourceUtils.getString(R.string.test_interstitial_ad_unit_id);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load interstitial Ad
        InterstitialAd.load(context,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        onInterstitialLoadFinished();
                        interstitialState = AdLoadState.Loaded;
                        interstitialAd = ad;
                        // Preloads pass showWhenLoaded false, so they only cache the ad; show
                        // requests pass the caller's options.
                        if (options.showWhenLoaded) {
                            presentInterstitial(options);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        onInterstitialLoadFinished();
                        interstitialState = AdLoadState.Error;
                        interstitialAd = null;
                        // For a show request the failure is reported at once as not allowed, so
                        // the waiting caller still gets an event.
                        if (options.showWhenLoaded) {
                            showGate.allowed = false;
                            scheduleAdCheck();
                        }
                    }
                });
    }

    public void loadRewardedAd(AdRequestOptions options) {
        if (!canLoadAds()) return;
        if (rewardedState == AdLoadState.Loading) return;
        rewardedState = AdLoadState.Loading;
        onRewardedLoadStarted();
        String adUnitId = ResourceUtils.getString(R.string.reward_ad_unit_id);
        if (testMode) {
            adUnitId = ResourceUtils.getString(R.string.test_reward_ad_unit_id);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load rewarded Ad
        RewardedAd.load(context,
                adUnitId,
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        onRewardedLoadFinished();
                        rewardedState = AdLoadState.Loaded;
                        rewardedAd = ad;
                        if (options.showWhenLoaded) {
                            presentRewarded(options);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        onRewardedLoadFinished();
                        rewardedState = AdLoadState.Error;
                        rewardedAd = null;
                        // A show request falls back to an interstitial when the rewarded load
                        // fails; showInterstitial resets the gate and sets remaining from the same
                        // callbackId.
                        if (options.showWhenLoaded) {
                            showInterstitial(options);
                        }
                    }
                });
    }

    /**
     * Earning the reward reports allowed true; since this posts and sets scheduled, the later
     * dismiss callback's scheduleAdCheck returns early unless scheduled is cleared in between.
     */
    private void onUserEarnedReward(RewardItem item) {
        showGate.allowed = true;
        scheduleAdCheck();
    }

    /**
     * Shared by both formats and reset on each show request; remaining holds that request's
     * callbackId.
     */
    public final AdShowGate showGate = new AdShowGate();

    /**
     * Posts at most once while scheduled stays set, and not at all when remaining is 0, so a
     * request with callbackId 0 produces no event.
     */
    public final void scheduleAdCheck() {
        if (showGate.scheduled) return;
        if (showGate.remaining == 0) return;
        showGate.scheduled = true;
        EventCenter.post(new Event(EventIds.ADS_SHOW_RESULT, showGate));
    }

    public final void presentInterstitial(AdRequestOptions options) {
        if (interstitialAd == null) {
            return;
        }
        if (!AppLifecycle.isForeground()) {
            return;
        }
        if (isThrottled(true) && !options.force) return;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                interstitialState = AdLoadState.None;
                interstitialAd = null;
                scheduleAdCheck();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                interstitialState = AdLoadState.None;
                // The ad object is kept here, but state None makes isInterstitialReady false.
                showGate.allowed = false;
                scheduleAdCheck();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                interstitialState = AdLoadState.None;
                // The result posts as soon as the ad appears; the dismiss callback's later post is
                // then skipped because scheduled is already set.
                showGate.allowed = true;
                scheduleAdCheck();
            }
        });
        // Throws ClassCastException if context is not an Activity; the show entry points swallow
        // it, but a present called from a load callback runs outside their try.
        final Activity activity = (Activity) context;
        interstitialAd.show(activity);
    }

    public final void presentRewarded(AdRequestOptions options) {
        if (rewardedAd == null) {
            return;
        }
        if (!AppLifecycle.isForeground()) {
            return;
        }
        if (isThrottled(true)) {
            if (!options.force) return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                rewardedState = AdLoadState.None;
                rewardedAd = null;
                scheduleAdCheck();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                rewardedState = AdLoadState.None;
                rewardedAd = null;
                showGate.allowed = false;
                scheduleAdCheck();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Showing posts nothing; a rewarded result comes from onUserEarnedReward or,
                // without a reward, from dismissal with allowed left unchanged.
                rewardedState = AdLoadState.None;
            }
        });
        final Activity activity = (Activity) context;
        rewardedAd.show(activity, this::onUserEarnedReward);
    }

    @Override
    public void destroy() {
        // Banners are destroyed before the list is cleared, and nulling context makes canLoadAds
        // false from now on.
        for (AdView ad : bannerViews) {
            ad.destroy();
        }
        bannerViews.clear();
        rewardedAd = null;
        interstitialAd = null;
        context = null;
    }

    @Override
    public void pause() {
        // Any Throwable from a banner ends the loop silently, so later banners in the list are
        // left unpaused; resume behaves the same way.
        try {
            for (AdView ad : bannerViews) {
                ad.pause();  // AdView pause
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void resume() {
        try {
            for (AdView ad : bannerViews) {
                ad.resume();  // AdView resume
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void loadInterstitial() {
        // Preload only: skipped when an ad is already ready, and the loaded ad is not shown.
        if (isInterstitialReady()) return;
        AdRequestOptions options = new AdRequestOptions();
        options.showWhenLoaded = false;
        loadInterstitialAd(options);
    }

    @Override
    public void loadRewarded() {
        if (isRewardedReady()) return;
        AdRequestOptions options = new AdRequestOptions();
        options.showWhenLoaded = false;
        loadRewardedAd(options);
    }

    @Override
    public void init(Context context, boolean enabled) {
        super.init(context, enabled);
        MobileAds.initialize(context, AdsAdmobManager::onInitialized);
    }

    @Override
    public void showInterstitial(AdRequestOptions options) {
        if (!canLoadAds()) return;
        showGate.reset();
        showGate.remaining = options.callbackId;
        try {
            // A ready ad shows now; otherwise the load shows it on arrival if
            // options.showWhenLoaded is set.
            if (isInterstitialReady()) {
                presentInterstitial(options);
            } else {
                loadInterstitialAd(options);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showRewarded(AdRequestOptions options) {
        if (!canLoadAds()) return;
        if (!isRewardedEnabled()) {
            showInterstitial(options);
            return;
        }
        showGate.reset();
        showGate.remaining = options.callbackId;
        try {
            if (isRewardedReady()) {
                presentRewarded(options);
            } else if (options.allowInterstitial && isInterstitialReady()) {
                presentInterstitial(options);
            } else {
                // Example: a previous rewarded load failed (Error) and nothing is ready, so the
                // state drops to None and an interstitial is tried; the next rewarded request will
                // load again.
                if (rewardedState == AdLoadState.Error) {
                    rewardedState = AdLoadState.None;
                    showInterstitial(options);
                } else {
                    loadRewardedAd(options);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
