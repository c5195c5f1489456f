package app.picker;

import app.message.MessageCodes;

public class ColorPickerMessages extends MessageCodes {

    /** Shows the full colour picker; obj is a ColorPickerRequest. */
    public static final int MSG_SHOW_COLOR_PICKER = MessageCodes.nextId();
}
