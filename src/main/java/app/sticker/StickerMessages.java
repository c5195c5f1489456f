package app.sticker;

import app.message.MessageCodes;

/**
 * Sticker message codes. MSG_APPLY carries a StickerData and opens the sticker window of its mode.
 */
public class StickerMessages extends MessageCodes {
    public static final int MSG_APPLY = nextCode();
}
