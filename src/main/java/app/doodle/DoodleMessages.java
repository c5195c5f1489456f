package app.doodle;

import app.message.MessageCodes;

public class DoodleMessages extends MessageCodes {

    /**
     * Opens the doodle window of session.mode (brush, mosaic or shape); obj is a DoodleSession.
     */
    public static final int MSG_OPEN_ASSET = MessageCodes.nextId();

}
