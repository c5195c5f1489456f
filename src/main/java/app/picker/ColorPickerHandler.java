package app.picker;

import android.os.Message;

import app.base.BaseMessageHandler;

/**
 * Opens the colour picker page for MSG_SHOW_COLOR_PICKER; obj is a ColorPickerRequest.
 */
public class ColorPickerHandler extends BaseMessageHandler {

    public ColorPickerHandler() {
        registerMessage(ColorPickerMessages.MSG_SHOW_COLOR_PICKER);
    }

    @Override
    public void handleMessage(Message msg) {
        openWindow(new ColorPickerPage(context, this, (ColorPickerRequest) msg.obj));
    }
}
