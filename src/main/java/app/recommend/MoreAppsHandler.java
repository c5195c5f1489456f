/*
 * Message handler that opens the more-apps dialog when it receives SHOW_MORE_APPS, the one code it
 * registers in its constructor.
 */
package app.recommend;

import android.os.Message;

import app.message.MessageCodes;

import app.base.BaseMessageHandler;

import app.stats.Analytics;

/**
 * More apps ui handler.
 */
public class MoreAppsHandler extends BaseMessageHandler {

    public MoreAppsHandler() {
        registerMessage(MessageCodes.SHOW_MORE_APPS);
    }

    @Override
    public void handleMessage(Message message) {
        // check message
        if (message.what == MessageCodes.SHOW_MORE_APPS) {
            showMoreApps();
        }
    }

    /**
     * Show more apps dialog.
     */
    public final void showMoreApps() {
        // Returns early if the top window is already this dialog, so repeated messages do not
        // stack copies.
        if (getCurrentWindow() instanceof MoreAppsDialog) {
            return;
        }
        Analytics.logEvent("more_app");
        MoreAppsDialog dialog = new MoreAppsDialog(context, this);
        windowManager.pushWindow(dialog);
    }
}
