package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK, which no reachable registry serves: it sends nothing. */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enabled) {
    }
}
