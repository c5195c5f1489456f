/*
 * One-method callback that StickerText and StickerView call to request a redraw.
 */
package app.sticker;

public interface Invalidator {
    void invalidate();
}
