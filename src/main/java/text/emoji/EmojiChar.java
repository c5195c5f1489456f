package text.emoji;

/**
 *
 * 描述：emoji 字符
 */
public class EmojiChar {

    /**
     * 当前字符在文本中的起始索引
     */
    public int startIndex;
    /**
     * 完整字符长度 (按 char 计)
     */
    public int length;
    /**
     * 是否是 emoji 字符
     */
    public boolean isEmoji;
    /**
     * 当前字符所在的文本
     */
    public CharSequence charText;

    @Override
    public String toString() {
        // charText is the whole source text, so this string prints all of it, not only this
        // character.
        return "EmojiChar{" +
                "startIndex=" + startIndex +
                ", length=" + length +
                ", isEmoji=" + isEmoji +
                ", charText=" + charText +
                '}';
    }
}
