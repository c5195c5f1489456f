/*
 * Callback that gets the sticker entry that was picked.
 */
package sticker.config;

public interface OnItemPickListener {
    void onItemPicked(StickerInfo item);
}
