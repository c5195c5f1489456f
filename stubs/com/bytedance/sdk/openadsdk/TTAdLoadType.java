package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's load type (see TTAdSdk). */
public enum TTAdLoadType {
    LOAD
}
