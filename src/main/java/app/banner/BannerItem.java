/*
 * Plain data holder pairing a click action with its dp size and a style id.
 */
package app.banner;

public class BannerItem {

    public ActionCallback content;
    public int widthDp;
    public int heightDp;

    public int styleId;
}
