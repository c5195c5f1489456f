/*
 * Forwards every lifecycle, load and show call to a single AdsAdmobManager created in the
 * constructor. Load and show calls pass through selectDelegate, which may update fallbackState
 * from the configured platform but always returns that same delegate. init should come first,
 * because the delegate ignores loads and shows while its context is null.
 */
package com.galreria.ads;

import listener.AdListener;

import android.content.Context;
import android.view.ViewGroup;

public class AdsAbroadManager extends AdsBaseManager {
    public final AdsAdmobManager admobManager;

    /**
     * 0 lets computeFallbackState ask the delegate; any other value makes it return 0.
     */
    public int fallbackState = 0;

    /**
     * Example: state 0 and needsFallback() true gives 1; after a show stores that 1, the next show
     * computes 0, so the value alternates between shows.
     */
    public final int computeFallbackState() {
        if (fallbackState == 0) {
            if (admobManager.needsFallback()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public AdsAbroadManager() {
        AdsConfig.setTestMode(false);
        admobManager = new AdsAdmobManager();
    }

    @Override
    public boolean isReady() {
        return admobManager.isReady();
    }

    @Override
    public void setAdListener(AdListener listener) {
        admobManager.setAdListener(listener);
    }

    @Override
    public void reset() {
        admobManager.reset();
    }

    @Override
    public void destroy() {
        admobManager.destroy();
        // The delegate clears its own context in its destroy; this line clears the wrapper's.
        context = null;
    }

    @Override
    public void pause() {
        admobManager.pause();
    }

    @Override
    public void resume() {
        admobManager.resume();
    }

    @Override
    public void loadInterstitial() {
        AdsBaseManager delegate = selectDelegate(false);
        delegate.loadInterstitial();
    }

    @Override
    public void loadRewarded() {
        AdsBaseManager delegate = selectDelegate(false);
        delegate.loadRewarded();
    }

    @Override
    public void init(Context context, boolean enabled) {
        super.init(context, enabled);
        admobManager.init(context, enabled);
    }

    @Override
    public void showInterstitial(AdRequestOptions options) {
        AdsBaseManager delegate = selectDelegate(true);
        delegate.showInterstitial(options);
    }

    @Override
    public void showRewarded(AdRequestOptions options) {
        if (!options.force && isReady()) {
            return;
        }
        AdsBaseManager delegate = selectDelegate(true);
        delegate.showRewarded(options);
    }

    @Override
    public boolean showBanner(ViewGroup bannerContainer) {
        AdsBaseManager delegate = selectDelegate(false);
        return delegate.showBanner(bannerContainer);
    }

    /**
     * Platform type 1 skips the computation entirely; otherwise the result is stored only when
     * isShow is true, so loads never move the toggle.
     */
    public final AdsBaseManager selectDelegate(boolean isShow) {
        int type = AdsBaseManager.typeOf(AdsConfig.get().config().platform);
        if (type != 1) {
            int state = computeFallbackState();
            if (isShow) {
                fallbackState = state;
            }
        }
        return admobManager;
    }
}
