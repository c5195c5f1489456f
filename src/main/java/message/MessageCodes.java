package message;

/**
 * Home-controller codes, in the shared id space of app.message.MessageCodes.
 */
public class MessageCodes extends app.message.MessageCodes {

    public static int generateId() {
        return nextId();
    }

    public static final int msgExitApp = generateId();
    public static final int msgShowMain = generateId();
    /** arg1 0 shows the status bar, other values hide it. */
    public static final int msgStatusBar = generateId();
    public static final int msgPrivacyRejected = generateId();
}
