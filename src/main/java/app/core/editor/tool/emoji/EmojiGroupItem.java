package app.core.editor.tool.emoji;

/** A tab of the emoji group strip: its icon and whether it is the picked group. */
public class EmojiGroupItem {
    public int iconRes;
    public boolean selected;
}
