/*
 * Turns two message codes into ad requests and hands them to the ad manager. An ad request message
 * uses the AdRequest it carries, or a default one. An unlock message becomes a forced rewarded
 * request that keeps the unlock's request code. dispatchRequest then sends action 2 to the load
 * path and action 1 to the display path.
 */
package com.galreria.ads;

import android.os.Message;

import app.base.BaseMessageHandler;
import app.message.MessageCodes;
import unlock.UnlockMessage;

public class AdDispatchHandler extends BaseMessageHandler {
    public AdDispatchHandler() {
        setMessageCode(MessageCodes.AD_REQUEST);
        setMessageCode(MessageCodes.REQUEST_UNLOCK);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MessageCodes.AD_REQUEST) {
            AdRequest request;
            Object obj = msg.obj;
            if (obj instanceof AdRequest) {
                request = (AdRequest) obj;
            } else {
                // A bare request message gets this default: load path, shown once loaded, held
                // back by the throttle, with no interstitial fallback.
                request = new AdRequest();
                request.action = 2;
                request.showWhenLoaded = true;
                request.force = false;
                request.allowInterstitial = false;
            }
            dispatchRequest(request);
        } else if (msg.what == MessageCodes.REQUEST_UNLOCK && msg.obj instanceof UnlockMessage) {
            // An unlock asks for a rewarded ad; its RequestState comes back as the unlock result.
            // The user asked for it, so the show throttle (meant for unasked ads) does not hold it.
            AdRequest request = new AdRequest();
            request.requestCode = ((UnlockMessage) msg.obj).requestCode;
            request.action = 1;
            request.showWhenLoaded = true;
            request.force = true;
            dispatchRequest(request);
        }
    }

    /**
     * Any action other than 1 or 2 is dropped. getInstance returns null until AdManager.init has
     * run, so init must come first.
     */
    public final void dispatchRequest(AdRequest request) {
        AdManager manager = AdManager.getInstance();
        if (request.action == 2) {
            manager.requestAd(request);
        } else if (request.action == 1) {
            manager.displayAd(request);
        }
    }
}
