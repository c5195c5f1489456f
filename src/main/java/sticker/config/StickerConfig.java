/*
 * Settings for placing a sticker: size, offset, rotation and flip, with spacing taken from a
 * dimension resource.
 */
package sticker.config;

import com.galreria.sticker.R;

import resource.ResourceUtils;

public class StickerConfig {
    public int width;
    public int height;
    public int spacing = ResourceUtils.getDimen(R.dimen.space_80);

    public int offsetX;
    public int offsetY;

    public int rotation;
    public boolean flipped;
}
