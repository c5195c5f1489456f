package share;

import android.content.Intent;
import android.os.Message;

import app.base.BaseMessageHandler;
import app.message.MessageCodes;
import app.message.MessageDispatcher;

import main.MessageIds;

/**
 * Shares images: SHARE_IMAGES carries a send Intent, handed on as msgOpenShare (ShareData) to
 * MainController's share sheet.
 */
public class ShareModule extends BaseMessageHandler {

    public ShareModule() {
        registerMessage(MessageCodes.SHARE_IMAGES);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MessageCodes.SHARE_IMAGES && msg.obj instanceof Intent) {
            Message open = Message.obtain();
            open.what = MessageIds.msgOpenShare;
            open.obj = new ShareData((Intent) msg.obj);
            MessageDispatcher.getInstance().sendMessage(open);
        }
    }
}
