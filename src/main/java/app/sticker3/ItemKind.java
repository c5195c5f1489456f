package app.sticker3;

import sticker.config.StickerInfo;

/**
 * A text-sticker group; index is the group kind, path the shown title.
 */
public class ItemKind extends StickerInfo {
    public static final int RECENT = 0;
    public static final int TEXT = 1;
    public static final int BUBBLE = 2;
    public static final int STAMP = 3;
    public static final int EMPTY = 4;
}
