/*
 * Pairs a type code with a StickerText layer; onItemClick in TextColorLayout sends type 3 to the
 * shadow picker.
 */
package com.galreria.input.color;

import app.sticker.StickerText;

public class ColorSelection {
    public int type = 1;
    public StickerText color;
}
