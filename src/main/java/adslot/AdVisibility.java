package adslot;

import page.PageManager;

/**
 * Ad state of the page host: whether ads are on, whether the activity is in the foreground
 * (isVisible, set by ActivityEx) and whether a page shows its unlock/ad placeholder (show/hide).
 */
public class AdVisibility {

    public static boolean adEnabled = true;
    public static boolean visible;
    public static boolean placeholderShown;

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    /** The page slot of the running activity, or null before one is set up. */
    public static AdSlot getSlot() {
        PageManager manager = PageManager.get();
        return manager == null ? null : new AdSlot(manager);
    }

    public static boolean isVisible() {
        return visible;
    }

    public static void setVisible(boolean isVisible) {
        visible = isVisible;
    }

    public static void show() {
        placeholderShown = true;
    }

    public static void hide() {
        placeholderShown = false;
    }

    public static void onUnlockShown() { show(); }
    public static void onUnlockHidden() { hide(); }
}
