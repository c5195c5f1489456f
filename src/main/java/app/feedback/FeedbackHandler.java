/*
 * Opens the feedback page when the show-feedback message arrives; the constructor registers that
 * one message code, and handleMessage acts only on it.
 */
package app.feedback;

import android.os.Message;

import app.base.BaseMessageHandler;
import app.message.MessageCodes;

/**
 * 处理用户反馈的Handler
 */
public class FeedbackHandler extends BaseMessageHandler {

    public FeedbackHandler() {
        registerMessage(MessageCodes.MSG_SHOW_FEEDBACK);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MessageCodes.MSG_SHOW_FEEDBACK) {
            showFeedback();
        }
    }

    /**
     * A feedback page that is already on top is left alone, so repeated messages do not stack
     * duplicates; this handler is passed as the new page's callback.
     */
    public final void showFeedback() {
        if (getCurrentPage() instanceof FeedbackDialog) {
            // already showing
            return;
        }
        FeedbackDialog feedbackDialog = new FeedbackDialog(context, this);
        pageManager.pushPage(feedbackDialog);
    }
}
