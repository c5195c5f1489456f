package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** Stand-in for the Pangle SDK's interstitial (see TTAdSdk); never loaded, as no ad is served. */
public abstract class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);

        void onAdDismiss();
    }

    public abstract void setExpressInteractionListener(AdInteractionListener listener);

    public abstract void render();

    public abstract void showInteractionExpressAd(Activity activity);
}
