package app.core.editor.tool.emoji;

/** A sticker picture and the angle it is placed at. */
public class EmojiItem {
    public int resId;
    public int rotation;
}
