/*
 * A full-page container for a splash ad. It inflates a layout that holds a frame for the ad
 * manager to fill, turns off swipe gestures, and hides that frame when no ad could be requested.
 */
package app.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galreria.ads.AdManager;

import page.AdContainerView;
import page.DialogCallback;

/**
 * 启动界面广告View
 */
@SuppressLint("ViewConstructor")
public class SplashAdView extends AdContainerView {

    public final FrameLayout adContainer;

    public SplashAdView(Context context, DialogCallback listener) {
        super(context, listener, true);

        setEnableSwipeGesture(false);
        View view = View.inflate(context, 2131427504, null);
        adContainer = view.findViewById(2131231384);

        setPageContent(view);
    }

    public void clearAdViews(){
        adContainer.removeAllViews();
    }

    /**
     * Returns false when the ad manager has no instance or refuses the request. The frame is then
     * made INVISIBLE, so it still keeps its space in the layout.
     */
    public boolean tryShowAd() {
        boolean success = false;
        if (AdManager.getInstance() != null) {
            success = AdManager.getInstance().requestSplash(adContainer);
        }
        if (!success) {
            adContainer.setVisibility(View.INVISIBLE);
        }
        return success;
    }
}
