/*
 * Reserves one id for the apply-filter message from the shared MessageCodes sequence.
 */
package app.filter;

import app.message.MessageCodes;

public class FilterMessages extends MessageCodes {

    public static final int MSG_APPLY   = MessageCodes.nextId();

}
