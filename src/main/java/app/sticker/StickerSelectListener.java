package app.sticker;

/**
 * Told which text part of a sticker was picked.
 */
public interface StickerSelectListener {
    void onItemSelected(StickerText item);
}
