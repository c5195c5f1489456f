package app.picker;

import app.message.MessageCodes;

public class GradientPickerMessages extends MessageCodes {

    /** Shows the full gradient picker; obj is a GradientPickerRequest. */
    public static final int MSG_SHOW_GRADIENT_PICKER = MessageCodes.nextId();
}
