/*
 * Subclass of StickerConfig whose constructor sets offsetY to zero; StickerGroups fills its other
 * fields.
 */
package app.sticker2;

import sticker.config.StickerConfig;

public class StickerItem extends StickerConfig {
    public StickerItem() {
        offsetY = 0;
    }
}
