package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle ad SDK, which no reachable registry serves: it initialises at once and
 * serves no ads. Only a test's own call to {@link #setRewardingForTest} makes a rewarded ad load
 * and reward.
 */
public final class TTAdSdk {
    static boolean rewarding;
    private static TTAdManager manager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        manager = new TTAdManager();
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /** For tests only: rewarded ads load and reward when true. */
    public static void setRewardingForTest(boolean value) {
        rewarding = value;
    }
}
