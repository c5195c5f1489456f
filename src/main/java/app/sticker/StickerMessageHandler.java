/*
 * Routes two message codes to windows: a StickerData opens an image-sticker or text-sticker panel,
 * and a Request opens the text input window. The constructor registers both codes with the base
 * handler. A payload of any other type is ignored, and each window is set up from its payload
 * before windows.show displays it.
 */
package app.sticker;

import android.os.Message;

import com.galreria.doodle.core.DoodleMode;
import com.galreria.input.ui.TextInputWindow;

import app.base.BaseMessageHandler;
import app.message.Messages;
import app.message.Request;
import com.galreria.sticker.base.StickerWindow;

/**
 * Opens the sticker windows: MSG_APPLY picks the image-sticker or the text-sticker window by the
 * StickerData mode, EDIT_TEXT opens the text editor on a Request.
 */
public class StickerMessageHandler extends BaseMessageHandler {

    public StickerMessageHandler() {
        registerCode(StickerMessages.MSG_APPLY);
        registerCode(Messages.EDIT_TEXT);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == StickerMessages.MSG_APPLY) {
            if (message.obj instanceof StickerData) {
                openStickerWindow((StickerData) message.obj);
            }
        } else if (message.what == Messages.EDIT_TEXT) {
            if (message.obj instanceof Request) {
                openTextEditor((Request) message.obj);
            }
        }
    }

    public final void openStickerWindow(StickerData data) {
        // Nothing opens without a photo.
        if (data.bitmap == null) {
            return;
        }
        StickerWindow window;
        // Only TEXT mode picks the sticker3 panel; any other mode, null included, gets the
        // sticker2 image panel.
        if (data.mode == DoodleMode.TEXT) {
            window = new app.sticker3.StickerPanel(context, this);
        } else {
            window = new app.sticker2.StickerPanel(context, this);
        }
        window.setupWindow(data);
        windows.show(window);
    }

    public final void openTextEditor(Request request) {
        // The editor needs the request's view, and without one nothing opens.
        if (request.view == null) {
            return;
        }
        TextInputWindow window = new TextInputWindow(context, this);
        window.setupWindow(request);
        windows.show(window);
    }
}
