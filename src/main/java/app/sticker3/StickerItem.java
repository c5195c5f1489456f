package app.sticker3;

import app.sticker.StickerView;

import sticker.config.StickerConfig;

/**
 * 贴纸
 */
public class StickerItem extends StickerConfig {

    // 贴纸对应的视图
    public StickerView element;

    public StickerItem() {
        // Every sticker item starts with cell type 1 (rich text).
        offsetY = 1;
    }
}
