/*
 * Declares the message codes used by the photo-edit screens, each taken from the inherited
 * nextCode() counter, plus short aliases for the numbered action codes.
 */
package app.photo.edit;

public class MessageCodes extends app.message.MessageCodes {

    /**
     * Each constant takes whatever nextCode() returns when this class initializes, and Java runs
     * static initializers top to bottom, so inserting, removing or reordering a field changes
     * which call each later field receives.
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
    public static final int OPEN_IMAGE_QUALITY = nextCode();

    // The callers' names: actionCodeN is the N-th code above.
    public static final int actionCode2 = ACTION_SECOND, actionCode3 = ACTION_THIRD;
    /**
     * These aliases add no new codes: each copies the value of the constant it names, so a handler
     * may compare against either name. They must stay below the fields they copy, because those
     * fields must be initialized first.
     */
    public static final int actionCode4 = ACTION_FOURTH, actionCode5 = SHOW_PICKER;
    public static final int actionCode6 = ACTION_SIXTH, actionCode7 = ACTION_SEVENTH;
    public static final int actionCode9 = ACTION_NINTH, actionCode10 = DISABLE_HISTORY_COMMAND;
    public static final int actionCode11 = ACTION_ELEVENTH, actionCode12 = AD_IMPRESSION;
    public static final int actionCode13 = ACTION_WEB, actionCode14 = ACTION_FOURTEENTH;
    public static final int actionCode15 = ACTION_FIFTEENTH;
}
