package share;

import android.content.Intent;
import android.os.Message;

import app.base.BaseMessageHandler;
import app.message.MessageCodes;

/**
 * Shares images: SHARE_IMAGES carries a send Intent, shown in the system share sheet.
 */
public class ShareModule extends BaseMessageHandler {

    public ShareModule() {
        registerMessage(MessageCodes.SHARE_IMAGES);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MessageCodes.SHARE_IMAGES && msg.obj instanceof Intent) {
            context.startActivity(Intent.createChooser((Intent) msg.obj, null));
        }
    }
}
