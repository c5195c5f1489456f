package app.sticker;

/**
 * Layout values shared by the text layouts.
 */
public class LayoutConstants {
    public static final int defaultIndent = StickerView.defaultPadding;
    /** The text size at which the indent has its nominal value. */
    public static final int referenceTextSize = StickerView.defaultTextSize;
}
