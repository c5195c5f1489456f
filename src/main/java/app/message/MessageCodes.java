package app.message;

/**
 * The one message id space. Every holder (message.MessageCodes, main.MessageIds,
 * app.photo.edit.MessageCodes, app.filter.FilterMessages, ...) takes its ids from this counter, so
 * no two codes collide. Values depend on class-load order: refer to codes by name only.
 */
public class MessageCodes {

    private static int counter = 1000;

    public static synchronized int nextId() {
        return counter++;
    }

    public static int nextCode() {
        return nextId();
    }

    public static final int SPLASH_SHOW = nextId();
    public static final int SPLASH_DISMISS = nextId();
    /** What the ad code posts when the splash ad is done: the same code SplashScreen dismisses on. */
    public static final int SPLASH_FINISHED = SPLASH_DISMISS;

    public static final int OPEN_SETTINGS = nextId();
    public static final int OPEN_ABOUT = nextId();
    public static final int SHOW_AD_INFO = nextId();
    public static final int MSG_SHOW_FEEDBACK = nextId();
    public static final int OPEN_FEEDBACK = MSG_SHOW_FEEDBACK;
    public static final int OPEN_WEB_PAGE = nextId();
    public static final int SHOW_MORE_APPS = nextId();
    public static final int AD_REQUEST = nextId();
    /** obj: com.galreria.unlock/app.unlock UnlockMessage{requestCode}. */
    public static final int REQUEST_UNLOCK = nextId();
    /** obj: share Intent. */
    public static final int SHARE_IMAGES = nextId();

    // Handled by the framework itself (page.PageManager).
    /** Closes the top page. */
    public static final int EXIT_PAGE = nextId();
    /** Closes every page above the root. */
    public static final int GO_HOME = nextId();
    /** obj: Intent, started from the activity. */
    public static final int START_ACTIVITY = nextId();
}
