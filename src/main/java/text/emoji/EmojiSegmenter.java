/*
 * Splits text into segments of whole emoji sequences and single other characters with a small
 * state machine. segment resets everything, then reads one code point at position and dispatches
 * on state to a handler. Each handler either appends the code point to current and advances
 * position, or flushes current into segments without consuming it, so that code point is read
 * again in the default state. Flag pairs, keycaps, modifiers and ZWJ sequences stay in one
 * segment, and the result is read through getSegments after segment returns.
 */
package text.emoji;

import java.util.ArrayList;

/**
 *
 * 描述：emoji 字符分割
 */
public class EmojiSegmenter {

    /**
     * One segment being built: its code points, its UTF-16 start index in the text and whether it
     * is an emoji.
     */
    public static class PendingSegment {
        /**
         * 是否是 emoji 字符
         */
        public boolean isEmoji;

        public ArrayList<Integer> codePoints = new ArrayList<>();

        public int start;
    }

    public final ArrayList<PendingSegment> segments = new ArrayList<>();

    /**
     * UTF-16 index of the next code point; it moves by Character.charCount, so a surrogate pair
     * advances it by 2.
     */
    public int position = 0;
    public int codePoint = 0;

    public PendingSegment current = new PendingSegment();

    // 标志位
    public int state = 0;

    public ArrayList<PendingSegment> getSegments() {
        return segments;
    }

    public int getSegmentCount() {
        return segments.size();
    }

    // region private method

    /**
     * 开始一个新的 emoji 字符
     */
    public final void startNewSegment() {
        // Resets state, but flushes current only when it holds code points; the new segment starts
        // at the current position. A flush with nothing appended leaves segments unchanged.
        state = 0;
        if (!current.codePoints.isEmpty()) {
            segments.add(this.current);
            this.current = new PendingSegment();
            this.current.start = position;
        }
    }

    /**
     * 判断 code 是不是 emoji 字符
     *
     * @param code code point
     * @return true, if code is emoji char, otherwise false
     */
    public final boolean isEmojiCodePoint(final int code) {
        // 0x1F200–0x1FFFF and 0x2500–0x2FFF count as emoji, plus the few symbols in isEmojiSymbol;
        // 0x1F000–0x1F1FF is handled by isPictograph in the default state, not here.
        if (code >= 127488 && code <= 131071) {
            return true;
        } else if (code >= 9472 && code <= 12287) {
            return true;
        }
        return isEmojiSymbol(code);
    }

    public final void appendCodePoint() {
        current.codePoints.add(codePoint);
        position += Character.charCount(codePoint);
    }

    /**
     * Undoes the last append and moves position back by that code point's char count; an empty
     * segment is left as it is.
     */
    public final void removeLastCodePoint() {
        int len = current.codePoints.size() - 1;
        if (len < 0) {
            return;
        }
        int code = current.codePoints.remove(len);
        position -= Character.charCount(code);
    }

    // endregion

    // region context method

    public void segment(CharSequence text) {
        reset();
        int len = text.length();
        // Besides running out of text, the loop also stops once the number of segments reaches the
        // text length.
        do {
            if (position >= len) {
                break;
            }
            codePoint = Character.codePointAt(text, position);
            // 状态值: 65536 = ZWJ 之后, 257 = 地区指示符, 16 = 键帽, 最低位为 1 = 修饰符
            if (state == 65536) {
                handleZwjSequence();
            } else if (state == 257) {
                handleRegionalIndicator();
            } else if (state == 16) {
                handleKeycapState();
            } else if ((state & 1) != 0) {
                handleModifierState();
            } else {
                handleDefault();
            }
        } while (getSegmentCount() < len);
        // Text ended inside a sequence, so the pending segment is flushed. It is marked emoji only
        // when the lowest state bit is set, which includes 257 but not 16, or after a ZWJ.
        if (state != 0) {
            if ((state & 1) != 0 || state == 65536) {
                markEmoji();
            }
            startNewSegment();
        }
    }

    public final void markEmoji() {
        current.isEmoji = true;
    }

    /** 处理默认状态 */
    public final void handleDefault() {
        if (isPictograph(codePoint)) {
            // 地区指示符区域
            state = 257;
            appendCodePoint();
        } else if (isKeycapBase(codePoint)) {
            // 键帽基础字符
            state = 16;
            appendCodePoint();
        } else if (isEmojiCodePoint(codePoint)) {
            // 基础Emoji字符
            state = 1;
            appendCodePoint();
        } else {
            // 非Emoji
            appendCodePoint();
            startNewSegment();
        }
    }

    /** 地区指示符状态处理 */
    public final void handleRegionalIndicator() {
        // A second code point in the same range closes a two-code-point emoji, as for a flag pair.
        // Anything else ends the single one as emoji and is read again in the default state.
        if (isPictograph(codePoint)) {
            appendCodePoint();
            markEmoji();
            startNewSegment();
        } else {
            markEmoji();
            startNewSegment();
        }
    }

    /** 修饰符状态处理 */
    public final void handleModifierState() {
        // State 4097 has its lowest bit set, so further modifiers and a ZWJ keep extending the
        // same segment.
        if (codePoint == 0x200D) {
            // ZWJ
            state = 65536;
            appendCodePoint();
        } else if (isEmojiModifier(codePoint)) {
            state = 4097;
            appendCodePoint();
        } else {
            markEmoji();
            startNewSegment();
        }
    }

    /** keycap 状态处理 */
    public final void handleKeycapState() {
        // A keycap base with no modifier after it, such as a plain digit, is flushed as a
        // non-emoji segment.
        if (isEmojiModifier(codePoint)) {
            state = 4097;
            appendCodePoint();
        } else {
            startNewSegment();
        }
    }

    /** 组合( ZWJ )状态处理 */
    public final void handleZwjSequence() {
        // If no emoji follows the ZWJ, the ZWJ is taken back out and the segment before it is
        // closed as emoji. The ZWJ is then read again in the default state, where it becomes a
        // non-emoji segment of its own.
        if (isEmojiCodePoint(codePoint)) {
            state = 1;
            appendCodePoint();
        } else {
            removeLastCodePoint();
            markEmoji();
            startNewSegment();
        }
    }

    /**
     * segment calls this first, so each run starts from position 0 with no leftover segments.
     */
    public final void reset() {
        segments.clear();
        position = 0;
        codePoint = 0;
        state = 0;
        current = new PendingSegment();
    }

    // endregion

    // region status check method

    public final boolean isEmojiModifier(int code) {
        //  判断是否是 Emoji 组合
        if (code >= 917536 && code <= 917631) { // from 0xE0020 to 0xE007F
            return true;
        }
        // U+1F3FB to U+1F3FF are the skin-tone modifiers; below, U+FE0F and U+FE0E are variation
        // selectors and U+20E3 is the combining keycap.
        if (code >= 0x1F3FB && code <= 0x1F3FF) {
            return true;
        }
        // 检查常见的修饰
        return code == 0xFE0F || code == 0xFE0E || code == 0x20E3;
    }

    public final boolean isPictograph(int code) {
        return code >= 0x1F000 && code <= 0x1F1FF;
    }

    public final boolean isEmojiSymbol(int code) {
        return code == 0x3030 || code == 0x00A9 || code == 0x00AE || code == 0x2122;
    }

    // 检测是否是键帽基础字符
    public final boolean isKeycapBase(int code) {
        // Covers every code point from 0 through 0x39, the range that ends at the ASCII digit '9'.
        return code >= 0 && code <= 0x0039;
    }

    // endregion
}
