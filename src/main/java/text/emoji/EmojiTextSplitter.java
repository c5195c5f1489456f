/*
 * Runs EmojiSegmenter on a text and turns its segments into EmojiChar records with start index,
 * char length and emoji flag. setText must come first; before it, getEmojiChars returns an empty
 * list because text is null.
 */
package text.emoji;

import java.util.ArrayList;

/**
 *
 * 描述：emoji 字符拆分
 */
public class EmojiTextSplitter {

    public final EmojiSegmenter segmenter;
    public CharSequence text;

    public EmojiTextSplitter() {
        this.segmenter = new EmojiSegmenter();
    }

    public void setText(CharSequence text) {
        this.text = text;
        this.segmenter.segment(text);
    }

    /**
     * 获取文本中的 emoji 字符列表
     */
    public ArrayList<EmojiChar> getEmojiChars() {
        ArrayList<EmojiSegmenter.PendingSegment> segments = segmenter.getSegments();
        return buildEmojiChars(text, segments);
    }

    public static ArrayList<EmojiChar> buildEmojiChars(CharSequence text,
            ArrayList<EmojiSegmenter.PendingSegment> pendingSegments) {
        ArrayList<EmojiChar> segments = new ArrayList<>();
        if (text == null || pendingSegments == null || pendingSegments.isEmpty()) {
            return segments;
        }
        for (EmojiSegmenter.PendingSegment ps : pendingSegments) {
            EmojiChar segment = new EmojiChar();
            segment.charText = text;
            segment.startIndex = ps.start;
            segment.isEmoji = ps.isEmoji;
            // Length is counted in UTF-16 chars: each code point adds 1 or 2, so U+1F600 alone
            // gives 2 and "a" gives 1.
            int length = 0;
            for (int code : ps.codePoints) {
                length += Character.charCount(code);
            }
            segment.length = length;
            segments.add(segment);
        }
        return segments;
    }
}
