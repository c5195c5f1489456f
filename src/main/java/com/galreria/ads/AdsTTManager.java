/*
 * Runs rewarded, interstitial and splash ads through the TT ad SDK. attach drops earlier ads,
 * stores the context and starts the SDK once there is consent, and isReady lazily creates the
 * TTAdNative that every load uses. loadAd serves interstitials, and showAd serves rewarded ads
 * with interstitial fallbacks; each of them first resets the shared requestState. The SDK
 * listeners move rewardState and interstitialState and report the outcome once, through
 * notifyResult, as a REQUEST_STATE event. onStop clears the ads and the context, so attach is
 * needed again before the next ad.
 */
package com.galreria.ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.galreria.src.inland.R;

import resource.ResourceUtils;
import adslot.AdVisibility;
import app.market.MarketReviewManager;
import app.message.EventType;
import app.message.ListenerDispatcher;
import app.message.MessageCodes;
import app.message.MessageData;
import app.message.MessageDispatcher;
import app.stats.Analytics;
import app.util.ScreenInfo;

import java.util.List;

public class AdsTTManager extends AdProvider {
    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    public TTNativeExpressAd interstitialAd;
    /**
     * One state shared by reward and interstitial ads, so a new loadAd or showAd overwrites the
     * pending request's code and outcome.
     */
    public final RequestState requestState;
    /**
     * Set when an init is sent and cleared only by the fail callback. A pending or successful init
     * blocks repeats, and a failure lets the next call retry; reset leaves it alone.
     */
    public boolean initStarted;

    public AdsTTManager() {
        requestState = new RequestState();
        initStarted = false;
        enabled = true;
        autoShow = true;
        throttleMillis = 5 * 60 * 1000;
    }

    /**
     * initSdk runs first so the SDK manager exists; if getAdManager returns null, adNative stays
     * null and isReady reports false.
     */
    public final void initAdNative() {
        initSdk(context);
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager != null) {
            adNative = adManager.createAdNative(context);
        }
    }

    public boolean isInterstitialReady() {
        if (!isReady()) {
            return false;
        }
        return interstitialState == AdState.Loaded && interstitialAd != null;
    }

    public final void initSdk(Context context) {
        // Without consent it returns before marking started, so a later call retries once the
        // policy is accepted.
        if (!initStarted && context != null && enabled) {
            if (!hasConsent()) {
                return;
            }
            initStarted = true;

            String appId = ResourceUtils.getString(R.string.tt_app_id);
            String appName = ResourceUtils.getString(R.string.app_name);

            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(appId)
                            .appName(appName)
                            .useTextureView(true)
                            .allowShowNotify(true)
                            .debug(false)
                            .directDownloadNetworkType(4, 6, 5)
                            .supportMultiProcess(false)
                            .needClearTaskReset().build(),
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail(int code, String msg) {
                            initStarted = false;
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        initSdk(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        // reset also nulls the context, so isReady stays false until attach supplies a new one.
        reset();
    }

    /**
     * Checked in order: enabled, policy consent, market review. Only then is a missing adNative
     * created, and that needs the context set by attach.
     */
    public final boolean isReady() {
        if (!isEnabled()) {
            return false;
        }
        boolean bConsent = hasConsent();
        if (!bConsent) {
            return false;
        }
        if (!MarketReviewManager.isReviewed()) {
            return false;
        }
        if (adNative == null) {
            initAdNative();
        }
        return context != null && adNative != null;
    }

    public boolean isRewardReady() {
        if (!isReady()) {
            return false;
        }
        return rewardState == AdState.Loaded && rewardVideoAd != null;
    }

    /**
     * Sends at most one result per request: inProgress marks it sent until requestState.reset, and
     * a request code of 0 is never reported. For a rewarded ad, onVideoComplete reports success,
     * and the later onRewardVerify and onAdClose find inProgress set and send nothing.
     */
    public final void notifyResult() {
        if (requestState.inProgress || requestState.requestCode == 0) {
            return;
        }

        requestState.inProgress = true;
        MessageData data = new MessageData(EventType.REQUEST_STATE, requestState);
        ListenerDispatcher.dispatchEvent(data);
    }

    /**
     * States go back to None along with the dropped ads, so the next request loads afresh.
     */
    public final void reset() {
        adNative = null;
        rewardVideoAd = null;
        interstitialAd = null;
        context = null;
        rewardState = interstitialState = AdState.None;
    }

    /**
     * Every ending of the splash (no view, skip, time over, click) sends SPLASH_FINISHED so the
     * caller can leave the splash screen; a click sends it after 200 ms.
     */
    public final void bindSplashAd(TTSplashAd ad, ViewGroup splashContainer) {
        View v = ad.getSplashView();
        if (v == null) {
            splashContainer.setVisibility(View.INVISIBLE);
            MessageDispatcher.getInstance().sendMessage(MessageCodes.SPLASH_FINISHED);
            return;
        }
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                MessageDispatcher.getInstance().sendMessageDelayed(MessageCodes.SPLASH_FINISHED, 200L);
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                MessageDispatcher.getInstance().sendMessage(MessageCodes.SPLASH_FINISHED);
            }

            @Override
            public void onAdTimeOver() {
                MessageDispatcher.getInstance().sendMessage(MessageCodes.SPLASH_FINISHED);
            }
        });
        splashContainer.removeAllViews();
        splashContainer.addView(v);//将开屏view填充到广告容器展示
    }

    @Override
    public void attach(Context context, boolean restore) {
        // reset comes first so that ads loaded for an earlier context are never shown on the new
        // one.
        reset();
        this.context = context;
        initSdk(context);
    }

    public final void bindInterstitialListener() {
        TTNativeExpressAd.AdInteractionListener listener = new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                logInterstitial("click");
            }

            @Override
            public void onAdShow(View view, int i) {
                logInterstitial("show");
                // Leaving Loaded makes isInterstitialReady false, so the shown ad is not offered
                // again even though interstitialAd stays set until dismissal.
                interstitialState = AdState.None;
                requestState.success = true;
                notifyResult();
            }

            // showInterstitial only starts rendering; the ad is shown once rendering succeeds, and
            // the context must be an Activity for this cast.
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                interstitialState = AdState.None;
                interstitialAd.showInteractionExpressAd((Activity) context);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                interstitialState = AdState.None;
                requestState.success = false;
                notifyResult();
            }

            @Override
            public void onAdDismiss() {
                interstitialState = AdState.None;
                interstitialAd = null;
            }
        };
        interstitialAd.setExpressInteractionListener(listener);
    }

    public final void bindRewardListener() {
        if (rewardVideoAd == null) {
            return;
        }
        // 设置广告的交互监听回调
        TTRewardVideoAd.RewardAdInteractionListener listener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                logReward("show");
                // A shown reward ad is consumed: isRewardReady turns false and the next showAd
                // loads a new one.
                rewardState = AdState.None;
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // If no result was sent yet, the close reports success as it stands, which is
                // false after the reset unless a listener set it.
                rewardState = AdState.None;
                rewardVideoAd = null;
                notifyResult();
            }

            @Override
            public void onVideoError() {
                logReward("videoError");
                rewardState = AdState.None;
                requestState.success = false;
                notifyResult();
            }

            @Override
            public void onVideoComplete() {
                logReward("videoComplete");
                rewardState = AdState.None;
                requestState.success = true;
                notifyResult();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                logReward("reward");
                rewardState = AdState.None;
                requestState.success = true;
                notifyResult();
            }

            @Override
            public void onSkippedVideo() {
                logReward("skip");
                rewardState = AdState.None;
                requestState.success = false;
                notifyResult();
            }
        };
        rewardVideoAd.setRewardAdInteractionListener(listener);
    }

    @Override
    public void loadAd(AdRequest request) {
        if (!isReady()) {
            return;
        }
        requestState.reset();
        requestState.requestCode = request.requestCode;

        try {
            if (isInterstitialReady()) {
                showInterstitial(request);
            } else {
                loadInterstitial(request);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void showAd(AdRequest request) {
        if (!isReady()) {
            return;
        }
        // With autoShow off, the whole request goes down the interstitial path.
        if (!isAutoShow()) {
            loadAd(request);
            return;
        }
        requestState.reset();
        requestState.requestCode = request.requestCode;

        try {
            if (isRewardReady()) {
                showReward(request);
            } else if (request.allowInterstitial && isInterstitialReady()) {
                showInterstitial(request);
            } else if (rewardState == AdState.Error) {
                rewardState = AdState.None;
                loadAd(request);
            } else {
                loadReward(request);
            }
        } catch (Exception ignore) {
        }
    }

    public final void logInterstitial(String step) {
        Analytics.logEvent("ads_tt", "interstitial", step);
    }

    public final void logReward(String step) {
        Analytics.logEvent("ads_tt", "reward", step);
    }

    public void loadInterstitial(AdRequest request) {
        if (!isReady()) {
            return;
        }
        // A call made while a load is running is dropped, and its showWhenLoaded is not acted on.
        // The running load still reports to the shared requestState.
        if (interstitialState == AdState.Loading) {
            return;
        }
        interstitialState = AdState.Loading;
        // Starts the 60-second timeout that returns Loading to None if neither callback arrives.
        restartInterstitialTimeout();

        String adCode = ResourceUtils.getString(R.string.tt_app_interstitial_id);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setDownloadType(1)
                .setExpressViewAcceptedSize(300, 450)
                .build();

        //加载广告
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                cancelInterstitialTimeout();
                interstitialState = AdState.Error;
                requestState.success = false;
                notifyResult();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                cancelInterstitialTimeout();
                // A null or empty list and a null first ad all count as failures and are reported
                // at once.
                if (ads == null || ads.size() == 0) {
                    interstitialState = AdState.Error;
                    requestState.success = false;
                    notifyResult();
                    return;
                }

                TTNativeExpressAd ad = ads.get(0);
                if (ad == null) {
                    interstitialState = AdState.Error;
                    requestState.success = false;
                    notifyResult();
                    return;
                }

                // Kept as Loaded so that a later loadAd can show it when showWhenLoaded is false
                // now.
                interstitialState = AdState.Loaded;
                interstitialAd = ad;
                if (request.showWhenLoaded) {
                    showInterstitial(request);
                }
            }
        });
    }

    public void loadReward(AdRequest request) {
        if (!isReady()) {
            return;
        }
        if (rewardState == AdState.Loading) {
            return;
        }
        rewardState = AdState.Loading;
        restartRewardTimeout();

        // Pixels divided by density give dp: 1080 px at density 3.0 gives 360.
        int width = (int) (ScreenInfo.screenWidth / ScreenInfo.density);
        int height = (int) (ScreenInfo.screenHeight / ScreenInfo.density);

        String adCode = ResourceUtils.getString(R.string.tt_app_reward_id);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(1)
                .setDownloadType(1)
                .setExpressViewAcceptedSize(width, height)
                .build();

        //加载广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                cancelRewardTimeout();
                rewardState = AdState.Error;
                // With showWhenLoaded set, a failed reward load falls back to the interstitial
                // path, which reports the outcome; otherwise the failure is reported here. The
                // Error state also sends the next showAd to loadAd.
                if (request.showWhenLoaded) {
                    loadAd(request);
                } else {
                    requestState.success = false;
                    notifyResult();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                logReward("loaded");
                cancelRewardTimeout();
                rewardState = AdState.Loaded;
                rewardVideoAd = ad;
                if (request.showWhenLoaded) {
                    showReward(request);
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                logReward("cached");
            }
        });
    }

    /**
     * Needs a loaded ad and AdVisibility reporting visible. A throttled show goes ahead only when
     * the request has force set.
     */
    public final void showInterstitial(AdRequest request) {
        if (interstitialAd == null) {
            return;
        }
        if (!AdVisibility.isVisible()) {
            return;
        }
        if (checkThrottle(true) && !request.force) {
            return;
        }
        // checkThrottle records the time only when not throttled, so this stamp also covers forced
        // shows and restarts the window from every show.
        lastRequestTime = SystemClock.uptimeMillis();
        bindInterstitialListener();
        interstitialAd.render();
    }

    /**
     * Same gates as showInterstitial; the ad is shown on the context cast to Activity.
     */
    public final void showReward(AdRequest request) {
        if (rewardVideoAd == null) {
            return;
        }
        if (!AdVisibility.isVisible()) {
            return;
        }
        if (checkThrottle(true) && !request.force) {
            return;
        }
        lastRequestTime = SystemClock.uptimeMillis();
        bindRewardListener();
        // The reward listener is bound just before showing, so its callbacks report to the
        // requestState set by this request.
        rewardVideoAd.showRewardVideoAd((Activity) context);
    }

    @Override
    public boolean loadSplash(ViewGroup splashContainer) {
        if (!isReady()) {
            return false;
        }

        // The image size is the full real width and the real height minus the space_80 dimension.
        int hTopbar = ScreenInfo.realHeight - ResourceUtils.getDimenPx(R.dimen.space_80);
        int wTopbar = ScreenInfo.realWidth;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ResourceUtils.getString(R.string.tt_app_splash_id))
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setImageAcceptedSize(wTopbar, hTopbar)
                .setDownloadType(1)
                .build();

        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors and timeouts hide the container and finish the splash, so startup never
                // waits on a failed ad.
                splashContainer.setVisibility(View.INVISIBLE);
                MessageDispatcher.getInstance().sendMessage(MessageCodes.SPLASH_FINISHED);
            }

            @Override
            public void onTimeout() {
                splashContainer.setVisibility(View.INVISIBLE);
                MessageDispatcher.getInstance().sendMessage(MessageCodes.SPLASH_FINISHED);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    splashContainer.setVisibility(View.INVISIBLE);
                    MessageDispatcher.getInstance().sendMessage(MessageCodes.SPLASH_FINISHED);
                    return;
                }
                bindSplashAd(ad, splashContainer);
            }
        }, 3500);
        return true;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
