package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the Pangle SDK's splash ad (see TTAdSdk); never loaded, as no ad is served. */
public abstract class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public abstract View getSplashView();

    public abstract void setSplashInteractionListener(AdInteractionListener listener);
}
