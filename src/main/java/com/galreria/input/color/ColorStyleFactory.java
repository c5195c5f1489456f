/*
 * Builds and caches the preset text-style entries for the style strip. buildPresets fills the
 * static presets list once: two entries with no content (type 2, then type 3), then 31 swatches.
 * Each swatch is a GroupItem made by createBaseLayer and stacked with StickerText layers from the
 * add*Layer helpers. Every helper builds a layer from the parent's params, appends it, then sets
 * its stroke mode, colors or texture, and offset, so layers end up in the order they are added.
 * Later calls return the same cached list until clearPresets empties it.
 */
package com.galreria.input.color;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;

import app.sticker.Alignment;
import app.sticker.GroupItem;
import app.sticker.StickerText;
import app.sticker.TextLayout;

import com.galreria.input.R;

import java.util.ArrayList;

import resource.ResourceUtils;

public class ColorStyleFactory {

    /**
     * Shared cache filled by buildPresets; the same list object goes to every caller, so a change
     * made through one caller is seen by all later ones.
     */
    public static final ArrayList<ColorStyleItem> presets = new ArrayList<>();

    /**
     * Empties the cache so the next buildPresets call creates new items and groups; items already
     * handed out keep their old content.
     */
    public static void clearPresets() {
        presets.clear();
    }

    /**
     * Shorthand for a top-to-bottom gradient layer with no offset; with a single color, e.g.
     * addDefaultGradientLayer(g, 1, 0xff000000), colors is an array of length one.
     */
    public static StickerText addDefaultGradientLayer(GroupItem parent, int flag, int... colors) {
        return addGradientLayer(parent, flag, 0, 0, GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    /**
     * Same as addGradientLayer with a fixed top-to-bottom orientation; the offsets let one layer
     * sit shifted from the others, as the presets do with a pixel dimension and its negative.
     */
    public static StickerText addVerticalGradientLayer(GroupItem parent, int mode, float offsetX, float offsetY, int... colors) {
        return addGradientLayer(parent, mode, offsetX, offsetY, GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    /**
     * The layer is built from the parent's current params and appended before it is configured, so
     * each call adds one more child after those already present; nothing here removes or replaces
     * earlier layers.
     */
    public static StickerText addGradientLayer(GroupItem parent, int mode, float offsetX, float offsetY, GradientDrawable.Orientation orientation, int... colors) {
        StickerText sticker = new StickerText(parent.getParams());
        parent.addChild(sticker);
        sticker.setStrokeMode(mode);
        sticker.setGradientColors(orientation, colors);
        sticker.setOffset(offsetX, offsetY);
        return sticker;
    }

    /**
     * Texture counterpart of addGradientLayer: same creation and append order, with a bitmap
     * instead of gradient colors, and the offset set before the texture.
     */
    public static StickerText addBitmapLayer(GroupItem group, int mode, float offsetX, float offsetY, Bitmap texture) {
        StickerText sticker = new StickerText(group.getParams());
        group.addChild(sticker);
        sticker.setStrokeMode(mode);
        sticker.setOffset(offsetX, offsetY);
        sticker.setTexture(texture);
        return sticker;
    }

    public static StickerText addCenteredBitmapLayer(GroupItem group, int mode, Bitmap texture) {
        return addBitmapLayer(group, mode, 0, 0, texture);
    }

    /**
     * Base every swatch starts from: one bold, non-italic letter, centered horizontally, sized
     * from the space_24 dimension, with curve, letter spacing and underline at zero and touch
     * disabled.
     */
    public static GroupItem createBaseLayer(TextLayout textLayout) {
        GroupItem group = new GroupItem(textLayout);
        group.setText("A");
        group.setTouchable(false);
        group.setTextSize(ResourceUtils.getDimen(R.dimen.space_24));
        group.setAlignment(Alignment.HorizontalCenter);
        group.setBold(true);
        group.setItalic(false);
        group.setCurve(0);
        group.setLetterSpacing(0);
        group.setUnderline(0);
        return group;
    }

    public static ArrayList<ColorStyleItem> buildPresets() {
        // A non-empty list is returned as is, so the layers below are built once per cache fill;
        // an empty list, on first use or after clearPresets, runs the full build.
        if (!presets.isEmpty()) return presets;
        ColorStyleItem item;
        GroupItem group;
        StickerText text;
        int offset;

        // Entries 0 and 1 carry no content; ColorStyleLayout shows them as icon cells (reset, then
        // none) instead of previews.
        item = new ColorStyleItem();
        item.type = 2;
        presets.add(item);

        item = new ColorStyleItem();
        item.type = 3;
        presets.add(item);

        // One TextLayout is shared by every group created below.
        TextLayout textLayout = new TextLayout();

        // First swatch: a single mode 1 layer that also gets a shadow color, the only preset that
        // sets one.
        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        text = addDefaultGradientLayer(group, 1, 0xfffd0434);
        text.setShadowColor(0xffd64830);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        // Pixel offset n from space_1: the first layer is shifted by (-n, -n), the second by (n,
        // n), and the third stays at (0, 0), giving three copies of the letter.
        offset = ResourceUtils.getDimen(R.dimen.space_1);
        addVerticalGradientLayer(group, 1, -offset, -offset, 0xff4dffff);
        addVerticalGradientLayer(group, 1, offset, offset, 0xfffe1954);
        addDefaultGradientLayer(group, 1, 0xffffffff);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        // Two layers: a mode 1 copy shifted by space_2 on both axes, then an unshifted mode 3
        // layer.
        offset = ResourceUtils.getDimen(R.dimen.space_2);
        addVerticalGradientLayer(group, 1, offset, offset, 0x902052d6);
        addDefaultGradientLayer(group, 3, 0xff2052d6);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        // A single mode 3 layer with nothing else.
        addDefaultGradientLayer(group, 3, 0xfffc1255);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 3, 0xffffffff);
        // Adds an unshifted texture layer after the mode 3 layer; the only preset that uses a
        // bitmap.
        addCenteredBitmapLayer(group, 1, ResourceUtils.getBitmap(R.drawable.input_color_pattern));

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        // From here most presets pair a mode 2 layer with a mode 1 layer, both unshifted and
        // single-colored, mode 2 added first; they differ in their two colors.
        addDefaultGradientLayer(group, 2, 0xffb93136);
        addDefaultGradientLayer(group, 1, 0xfffff1da);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        offset = ResourceUtils.getDimen(R.dimen.space_2);
        // Shift on the x axis only: the first layer sits space_2 pixels to the right, the second
        // at (0, 0).
        addVerticalGradientLayer(group, 1, offset, 0, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xff000000);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xff153598);
        addDefaultGradientLayer(group, 1, 0xfff8c33a);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xff000000);
        addDefaultGradientLayer(group, 1, 0xffffffff);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xff6b95e4);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xfffd0434);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xff000000);
        addDefaultGradientLayer(group, 1, 0xffcaec73);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xfffb4402);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xff000000);
        addDefaultGradientLayer(group, 1, 0xfff8c346);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xff1d52b0);
        addDefaultGradientLayer(group, 1, 0xffdb3b3d);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xff056344);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xff0ba5c3);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xffdd1f1b);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffd65897);
        addDefaultGradientLayer(group, 1, 0xffffd7f3);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xff9903ff);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xff000000);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xff000000);
        addDefaultGradientLayer(group, 1, 0xff00ece5);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xff0084c9);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xfff13738);
        addDefaultGradientLayer(group, 1, 0xffffd6e6);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xff333333);
        addDefaultGradientLayer(group, 1, 0xffc2ff49);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xfff6598e);
        addDefaultGradientLayer(group, 1, 0xfffffdff);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xff000000);
        addDefaultGradientLayer(group, 1, 0xffffe928);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffa4d831);
        addDefaultGradientLayer(group, 1, 0xffffffff);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xff51bc56);
        addDefaultGradientLayer(group, 1, 0xffffe243);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xffffffff);
        addDefaultGradientLayer(group, 1, 0xff0d53f2);

        item = new ColorStyleItem();
        presets.add(item);
        group = createBaseLayer(textLayout);
        item.content = group;
        addDefaultGradientLayer(group, 2, 0xfffdff01);
        addDefaultGradientLayer(group, 1, 0xfff44f10);

        // Always 33 entries after a fresh build: the two icon entries followed by 31 swatches.
        return presets;
    }
}
