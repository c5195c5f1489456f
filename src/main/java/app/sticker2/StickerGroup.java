/*
 * Fixed image-sticker group ids, 0 through 13 with RECENT first, used as values of the index field
 * inherited from StickerInfo.
 */
package app.sticker2;

import sticker.config.StickerInfo;

/**
 * An image-sticker group; index is the group id, path the shown title.
 */
public class StickerGroup extends StickerInfo {
    /**
     * Ids run consecutively from 0 with no gaps, ending at RATE.
     */
    public static final int RECENT = 0;
    public static final int EMOJI = 1;
    public static final int DOG = 2;
    public static final int CAT = 3;
    public static final int LOVE = 4;
    public static final int BIRTHDAY = 5;
    public static final int HAIR_LONG = 6;
    public static final int HAIR_SHORT = 7;
    public static final int CHAR = 8;
    public static final int TEXT = 9;
    public static final int THUG = 10;
    public static final int WEATHER = 11;
    public static final int FLAG = 12;
    public static final int RATE = 13;
}
