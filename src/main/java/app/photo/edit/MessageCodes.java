package app.photo.edit;

public class MessageCodes extends app.message.MessageCodes {

    /**
     * Each value comes from nextCode() in declaration order. Inserting or reordering lines shifts
     * every later code, so refer to codes by name only.
     */
    public static final int IMPORT_IMAGE = nextCode();
    public static final int ACTION_SECOND = nextCode();
    public static final int ACTION_THIRD = nextCode();
    public static final int ACTION_FOURTH = nextCode();
    public static final int SHOW_PICKER = nextCode();
    public static final int ACTION_SIXTH = nextCode();
    public static final int ACTION_SEVENTH = nextCode();
    public static final int ACTION_EIGHTH = nextCode();
    public static final int ACTION_NINTH = nextCode();
    public static final int DISABLE_HISTORY_COMMAND = nextCode();
    public static final int ACTION_ELEVENTH = nextCode();
    public static final int AD_IMPRESSION = nextCode();
    public static final int ACTION_WEB = nextCode();
    public static final int ACTION_FOURTEENTH = nextCode();
    public static final int ACTION_FIFTEENTH = nextCode();
}
