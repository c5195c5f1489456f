package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Stand-in for the Pangle SDK's loader (see TTAdSdk): there is no ad inventory, so every load
 * reports an error, except a rewarded ad while a test has set TTAdSdk.setRewardingForTest(true).
 */
public final class TTAdNative {
    private static final int NO_FILL = 20001;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL, "no ad");
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (TTAdSdk.rewarding) {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        } else {
            listener.onError(NO_FILL, "no ad");
        }
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        listener.onError(NO_FILL, "no ad");
    }
}
