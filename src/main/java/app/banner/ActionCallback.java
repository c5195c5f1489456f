package app.banner;

/**
 * What a banner runs when it is clicked (BannerItem.content).
 */
public abstract class ActionCallback {
    public abstract void execute();
}
