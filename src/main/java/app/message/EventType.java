package app.message;

/**
 * Event types sent through ListenerDispatcher (their own id space, apart from message codes).
 */
public class EventType {

    private static int counter = 1;

    private static int next() {
        return counter++;
    }

    public static final int startClick = next();
    public static final int privacyChanged = next();
    /** obj: app.permission.PermissionResult. */
    public static final int permissionResult = next();
    public static final int homeHidden = next();
    public static final int showPhotos = next();
    public static final int slotResult = next();
    public static final int SPLASH_FINISHED = next();
    public static final int MARKET_REVIEW = next();
    /** obj: lib.base.common.event.NetworkEvent. */
    public static final int networkChanged = next();
    /** obj: com.galreria.ads.RequestState. One event under three names. */
    public static final int UNLOCK_RESULT = next();
    public static final int AD_UNLOCK_RESULT = UNLOCK_RESULT;
    public static final int REQUEST_STATE = UNLOCK_RESULT;
}
