/*
 * Lays out a string, cut into segments, inside a fixed width and height, either as rows flowing
 * left to right or as columns stacked leftward from the right edge. It records a marker per
 * segment and a LineSegment per row or column. Every setter stores a changed value and calls
 * relayout, which resets the size to maxTextSize, runs the horizontal or vertical path chosen by
 * the alignment, computes bounds and notifies the listener. The base passes place markers from a
 * fixed corner and may shrink or grow the text size by re-entering themselves; the aligned
 * wrappers then translate markers and lines to their final positions. Nothing is laid out until
 * width, height, text and maxTextSize are all usable.
 */
package app.sticker;

import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.galreria.framework.R;

import java.util.ArrayList;

import text.emoji.EmojiChar;
import text.emoji.EmojiTextSplitter;
import resource.ResourceUtils;

public class TextLayout {
    public int width;
    public int height;
    public ArrayList<EmojiChar> segments;
    public Typeface typeface;
    /**
     * Starting size for every relayout and the ceiling auto-fit grows back to; a value of 0 or
     * less blocks layout entirely.
     */
    public int maxTextSize;
    /**
     * Floor for auto-fit shrinking; the autoSize methods stop decrementing once textSize reaches
     * it.
     */
    public int minTextSize = ResourceUtils.getPixelSize(R.dimen.space_2);
    /**
     * Size currently applied to paint; relayout resets it to maxTextSize and auto-fit then moves
     * it one unit per step.
     */
    public int textSize;
    public boolean bold;
    // 1: 填充, 2: 填充并描边, 3: 描边
    public int paintStyle = 1;
    public boolean multiLine;
    public boolean autoFit = true;
    /**
     * hasGrown and savedTextSize stop auto-fit from oscillating: after the first grow step,
     * another grow is allowed only while textSize is at least the last grown size.
     */
    public boolean hasGrown = false;
    public int savedTextSize;
    public LayoutListener listener;
    public String text;
    public Alignment alignment = Alignment.HorizontalCenter;
    /**
     * Selects one of three start offsets in getStartOffset: 3, 2, or any other value.
     */
    public int verticalGravity = 0;
    /**
     * Multiplied by getScale before use, so the margin follows the fitted text size.
     */
    public int indent = LayoutConstants.defaultIndent;
    /**
     * Fraction of the font height added between rows or columns, e.g. 0.5 with a font height of 40
     * adds 20.
     */
    public float lineSpacingExtra;
    /**
     * Multiplied by the paint text size and added after every segment along its row or column, so
     * 0.1 at size 50 adds 5 between characters.
     */
    public float lineSpacingMultiplier;
    /**
     * One entry per row or column, holding the index range of its markers and its start and end
     * points; the aligned layouts move each range of markers as a unit.
     */
    public final ArrayList<LineSegment> lines = new ArrayList<>();
    public final RectF bounds = new RectF();
    /**
     * Parallel to segments: chars[i] belongs to segments.get(i); a new array is allocated on every
     * base layout pass.
     */
    public Marker[] chars;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Produces the segments as start and length ranges into text; each range becomes one marker.
     */
    public final EmojiTextSplitter splitter = new EmojiTextSplitter();

    public TextLayout() {}

    /**
     * Tolerance of 0.001 lets the float spacing setters skip relayout for negligible changes.
     */
    public static boolean nearlyEquals(float a, float b) {
        return Math.abs(a - b) < 0.001f;
    }

    /**
     * Like every setter here, returns before relayout when the value is unchanged, so repeated
     * calls do no work.
     */
    public void setSize(int width, int height) {
        if (this.width == width && this.height == height) return;

        this.width = width;
        this.height = height;
        relayout();
    }

    public void setListener(LayoutListener listener) {
        this.listener = listener;
    }

    public void setVerticalGravity(int gravity) {
        if (verticalGravity == gravity) return;

        this.verticalGravity = gravity;
        relayout();
    }

    public void setLineSpacingExtra(float extraSpacing) {
        if (nearlyEquals(lineSpacingExtra, extraSpacing)) return;

        this.lineSpacingExtra = extraSpacing;
        relayout();
    }

    public void setLineSpacingMultiplier(float spacingMultiplier) {
        if (nearlyEquals(lineSpacingMultiplier, spacingMultiplier)) return;

        this.lineSpacingMultiplier = spacingMultiplier;
        relayout();
    }

    public void setText(String text) {
        // Null is normalized to empty, so after any call text is non-null and no longer blocks
        // relayout.
        if (text == null) text = "";
        if (text.equals(this.text)) return;

        this.text = text;

        // Segments must be refreshed before relayout because both layout passes index into them
        // and cut text by their ranges.
        splitter.setText(text);
        this.segments = splitter.getEmojiChars();

        relayout();
    }

    public void setIndent(int indent) {
        if (this.indent == indent) return;

        this.indent = indent;
        relayout();
    }

    public void setAlignment(Alignment alignment) {
        if (this.alignment == alignment) return;

        this.alignment = alignment;
        relayout();
    }

    public void setAutoFit(boolean autoFit) {
        if (autoFit == this.autoFit) return;

        this.autoFit = autoFit;
        relayout();
    }

    public void setBold(boolean bold) {
        if (this.bold == bold) return;

        this.bold = bold;
        // Fake bold is set on the paint itself, so the widths measured in the next layout include
        // it.
        paint.setFakeBoldText(bold);
        relayout();
    }

    public void setMultiLine(boolean multiLine) {
        if (this.multiLine == multiLine) return;

        this.multiLine = multiLine;
        relayout();
    }

    public void setMinTextSize(int size) {
        if (this.minTextSize == size) return;

        this.minTextSize = size;
        relayout();
    }

    public void setMaxTextSize(int size) {
        if (this.maxTextSize == size) return;

        this.maxTextSize = size;
        // Resets the current size too, so the next layout starts from the new maximum.
        this.textSize = size;
        relayout();
    }

    public void setPaintStyle(int paintStyle) {
        if (this.paintStyle == paintStyle) return;

        this.paintStyle = paintStyle;
        // Any value other than 2 or 3 falls back to plain fill.
        if (paintStyle == 2) this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        else if (paintStyle == 3) this.paint.setStyle(Paint.Style.STROKE);
        else this.paint.setStyle(Paint.Style.FILL);

        relayout();
    }

    public void setTypeface(Typeface typeface) {
        if (this.typeface == typeface) return;

        this.typeface = typeface;
        relayout();
    }

    /**
     * Derives the drawn area from the final markers; empty text yields a zero rectangle. For rows,
     * the first and last baselines give top and bottom and the widest marker extents give left and
     * right; for columns, the first and last markers' columns plus the scaled indent give right
     * and left.
     */
    public final void computeBounds() {
        if (chars.length == 0) {
            this.bounds.set(0, 0, 0, 0);
            return;
        }
        
        FontMetrics metrics = paint.getFontMetrics();
        // Padding is 10% of the font height: ascent -40 and descent 10 give a height of 50 and
        // padding of 5, the same rule the layout passes use.
        float padding = 0.1f * (metrics.descent - metrics.ascent);

        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;

        if (alignment.isHorizontal()) {
            top = chars[0].originY + metrics.ascent - padding;
            bottom = chars[chars.length - 1].originY + metrics.descent + padding;

            boolean first = true;
            for (Marker chr : chars) {
                if (first) {
                    first = false;
                    left = chr.originX;
                    right = left + chr.size;
                    continue;
                }

                if (chr.originX < left) left = chr.originX;

                float charRight = chr.originX + chr.size;
                if (charRight > right) right = charRight;
            }
        } else {
            float height = metrics.descent - metrics.ascent;

            float lastWidth = height - chars[chars.length - 1].size;
            // Subtracting half of (font height minus size) undoes the centering done in
            // layoutVertical and recovers a column's left edge; the first marker yields the right
            // side and the last marker the left.
            right = getScaledIndent() + height + (chars[0].originX - (height - chars[0].size) / 2);
            left = chars[chars.length - 1].originX - lastWidth / 2 - getScaledIndent();

            boolean first = true;
            // Records whether the topmost marker is a hidden space; spaces in columns store their
            // cell top rather than a baseline, so the ascent correction below is skipped for them.
            boolean flag = false;
            for (Marker chr : chars) {
                if (first) {
                    top = chr.originY;
                    bottom = chr.originY;
                    flag = chr.hidden;
                    first = false;
                    continue;
                }

                if (chr.originY < top) {
                    top = chr.originY;
                    flag = chr.hidden;
                }

                if (chr.originY > bottom) {
                    bottom = chr.originY;
                }
            }

            bottom += metrics.descent + padding;
            if (!flag) top += metrics.ascent - padding;
        }

        this.bounds.set(left, top, right, bottom);
    }

    /**
     * Moves every marker and line by the same dx from centerOffsetX, centering the block of
     * columns; used for vertical alignments other than bottom and center.
     */
    public final void shiftHorizontally() {
        if (chars.length == 0) return;

        float dx = centerOffsetX();
        for (Marker chr : chars) {
            chr.originX += dx;
        }

        for (LineSegment line : lines) {
            line.translate(dx, 0);
        }
    }

    /**
     * Moves every marker and line by the same dy from getVerticalOffset, centering the block of
     * rows.
     */
    public final void shiftVertically() {
        if (chars.length == 0) return;

        float dy = getVerticalOffset();
        for (Marker chr : chars) {
            chr.originY += dy;
        }

        for (LineSegment line : lines) {
            line.translate(0, dy);
        }
    }

    /**
     * Receives the bottom of the last row; each step changes textSize by one and re-enters
     * layoutHorizontal, which calls back here until the text fits, hits a bound, or the grow guard
     * stops it. Example with max 30: overflow shrinks to 29, which fits and grows to 30 with
     * savedTextSize 30; that overflows, shrinks to 29, and 29 < 30 now blocks growth. Exactly
     * equal to height stops at once.
     */
    public final void autoSizeHorizontal(float lastY) {
        if (lastY > height) {
            // 文本过大
            if (textSize > minTextSize) {
                textSize--;
                paint.setTextSize(textSize);
                // The start offset is recomputed because it depends on the new font metrics and
                // scaled indent.
                layoutHorizontal(getStartOffset());
            }
        } else if (lastY < height) {
            // 文本较小，尝试放大
            if (textSize < maxTextSize) {
                if (!hasGrown) {
                    hasGrown = true;
                    savedTextSize = ++textSize;
                    paint.setTextSize(textSize);
                    layoutHorizontal(getStartOffset());
                } else {
                    //减小textSize时会触发上面的，textSize又增回来了
                    if (textSize >= savedTextSize) {
                        savedTextSize = ++textSize;
                        paint.setTextSize(textSize);
                        layoutHorizontal(getStartOffset());
                    }
                }

            }
        }
    }

    /**
     * Same stepping and grow guard as autoSizeHorizontal, but columns advance leftward: a last
     * column left of the scaled indent means too large, and one right of it leaves room to grow.
     */
    public final void autoSizeVertical(float lastX) {
        float rightBound = getScaledIndent();
        if (lastX < rightBound) {
            // 文本过大
            if (textSize > minTextSize) {
                textSize--;
                paint.setTextSize(textSize);
                layoutVertical(getStartOffset());
            }
        } else if (lastX > rightBound) {
            // 文本较小，尝试放大
            if (textSize < maxTextSize) {
                if (!hasGrown) {
                    hasGrown = true;
                    savedTextSize = ++textSize;
                    paint.setTextSize(textSize);
                    layoutVertical(getStartOffset());
                } else {
                    if (textSize >= savedTextSize) {
                        savedTextSize = ++textSize;
                        paint.setTextSize(textSize);
                        layoutVertical(getStartOffset());
                    }
                }

            }
        }
    }

    public Marker[] getChars() {
        return chars;
    }

    /**
     * Takes the first marker's column right edge and the last marker's column left edge, then
     * returns the dx that puts their midpoint at width/2; edges 150 and 50 in width 300 give
     * center 100 and dx 50. Callers guard against empty chars.
     */
    public final float centerOffsetX() {
        FontMetrics metrics = paint.getFontMetrics();
        float glyphHeight = metrics.descent - metrics.ascent;
        float left = chars[0].originX - (glyphHeight - chars[0].size) / 2 + glyphHeight;
        float right = chars[chars.length - 1].originX -
            (glyphHeight - chars[chars.length - 1].size) / 2;

        float center = (left + right) * 0.5f;
        return width * 0.5f - center;
    }

    /**
     * Offset that the base passes add to LineSegment coordinates only, not to markers: a y offset
     * for rows, an x offset for columns. For rows with ascent -40, descent 10 and no indent, the
     * default branch gives 50 + 5 - 40 = 15.
     */
    public final float getStartOffset() {
        float startOffset;

        FontMetrics metrics = paint.getFontMetrics();
        if (alignment.isHorizontal()) {
            float height = metrics.descent - metrics.ascent;
            float padding = 0.1f * height;
            float baseline = -metrics.ascent;

            if (verticalGravity == 3) {
                startOffset = height * 0.5f - baseline;
            } else if (verticalGravity == 2) {
                startOffset = getScaledIndent() + (-baseline - padding);
            } else {
                startOffset = height + padding - baseline - getScaledIndent();
            }
            return startOffset;
        }

        float rightMargin = metrics.descent - metrics.ascent;
        if (verticalGravity == 3) {
            startOffset = rightMargin * 0.5f;
        } else if (verticalGravity == 2) {
            startOffset = rightMargin - getScaledIndent();
        } else {
            startOffset = getScaledIndent();
        }
        return startOffset;
    }

    public ArrayList<LineSegment> getLines() {
        return lines;
    }

    /**
     * An indent of 10 at scale 1.5 gives 15.
     */
    public float getScaledIndent() {
        return indent * getScale();
    }

    public boolean isMultiLine() {
        return multiLine;
    }

    public RectF getBounds() {
        return bounds;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Ratio of the current size to LayoutConstants.referenceTextSize, or 1 when no maximum has
     * been set.
     */
    public float getScale() {
        if (maxTextSize <= 0) return 1.0f;
        return (float) textSize / LayoutConstants.referenceTextSize;
    }

    /**
     * Top and bottom come from the first and last baselines with ascent, descent and padding;
     * (height - (top + bottom)) / 2 moves their midpoint to height/2, e.g. top 0, bottom 40,
     * height 100 give 30. Assumes chars is non-empty.
     */
    public final float getVerticalOffset() {
        FontMetrics metrics = paint.getFontMetrics();
        float padding = 0.1f * (metrics.descent - metrics.ascent);
        float top = chars[0].originY + metrics.ascent - padding;
        float lastY = chars[chars.length - 1].originY + metrics.descent + padding;

        return (height - (top + lastY)) / 2;
    }

    public boolean isVerticalLayout() {
        return alignment.isHorizontal();
    }

    /**
     * Pushes each column down until its end y meets height, and shares one dx from centerOffsetX
     * to center the block horizontally.
     */
    public final void layoutVerticalBottom(float offsetX) {
        layoutVertical(offsetX);

        if (chars.length == 0) return;

        float dx = centerOffsetX();
        for (LineSegment line : lines) {
            int start = line.getStartIndex();
            int end = line.getEndIndex();
            float dy = height - line.getEndY();

            for (int i = start; i <= end; i++) {
                Marker chr = chars[i];
                chr.originY += dy;
                chr.originX += dx;
            }
            line.translate(dx, dy);
        }
    }

    /**
     * Right and center alignments shift each row separately; any other horizontal alignment keeps
     * rows starting at x 0 and only centers the block vertically.
     */
    public final void layoutHorizontalAligned() {
        float offsetY = getStartOffset();
        if (alignment == Alignment.HorizontalRight) {
            layoutHorizontalRight(offsetY);
        } else if (alignment == Alignment.HorizontalCenter) {
            layoutHorizontalCentered(offsetY);
        } else {
            layoutHorizontal(offsetY);
            shiftVertically();
        }
    }

    /**
     * startX + endX is twice a row's midpoint, so dx = width/2 minus that midpoint: a row from 0
     * to 60 in width 100 moves 20. All rows share one dy. The shift runs after any auto-fit
     * recursion, so it acts on the final markers.
     */
    public final void layoutHorizontalCentered(float offsetY) {
        layoutHorizontal(offsetY);

        if (chars.length == 0) return;

        float dy = getVerticalOffset();
        for (LineSegment line : lines) {
            int start = line.getStartIndex();
            int end = line.getEndIndex();
            float lineWidth = line.getStartX() + line.getEndX();
            float dx = width * 0.5f - lineWidth * 0.5f;
            for (int i = start; i <= end; i++) {
                Marker chr = chars[i];
                chr.originX += dx;
                chr.originY += dy;
            }

            line.translate(dx, dy);
        }
    }

    /**
     * Fills markers from the top-left, wrapping when the running x passes width and starting a row
     * at each newline. Marker y values omit offsetY while LineSegment y values include it.
     */
    public final void layoutHorizontal(float offsetY) {
        lines.clear();

        chars = new Marker[segments.size()];
        if (chars.length == 0) return;

        float defaultWidth = paint.getTextSize();
        FontMetrics metrics = paint.getFontMetrics();
        float fontHeight = metrics.descent - metrics.ascent;
        float padding = 0.1f * fontHeight;
        // First baseline sits one ascent plus padding below the top.
        float y = -metrics.ascent + padding;
        float extraSpacing = lineSpacingExtra * fontHeight;
        float extraMultiplier = defaultWidth * lineSpacingMultiplier;

        LineSegment line = null;
        float x = 0;
        for (int i = 0; i < segments.size(); i++) {
            EmojiChar ec = segments.get(i);

            Marker chr = new Marker();
            chars[i] = chr;

            String text = this.text.substring(ec.startIndex, ec.startIndex + ec.length);
            // Newline markers are locked and zero-width, and they start a LineSegment covering
            // only themselves that following characters then extend.
            if (text.equals("\n") || text.equals("\r")) {
                float nextY = y + (fontHeight + extraSpacing);
                // 开头的换行符仍标记在第一行
                chr.originY = i == 0 ? y : nextY;
                y = nextY;
                x = 0;
                chr.locked = true;
                chr.originX = 0;
                chr.size = 0;

                line = new LineSegment();
                line.setStart(i, x, y + offsetY);
                line.setEnd(i, x, y + offsetY);
                lines.add(line);
                continue;
            }

            // Spaces get no label and are hidden, but still take their measured width.
            if (text.equals(" ")) {
                chr.hidden = true;
            } else {
                chr.label = text;
            }
            float w = paint.measureText(text);

            float start;
            x += w;
            // A segment that would pass width starts a new row at x 0; a single segment wider than
            // width still lands there and overflows, since it wraps only once.
            if (x > width) {
                y += fontHeight + extraSpacing;
                start = 0;
                x = w;

                float lastY = y + offsetY;

                line = new LineSegment();
                line.setStart(i, 0, lastY);
                line.setEnd(i, x, lastY);
                lines.add(line);
            } else {
                start = x - w;

                if (line == null) {
                    line = new LineSegment();
                    lines.add(line);
                    line.setStart(i, start, y + offsetY);
                }
                line.setEnd(i, x, y + offsetY);
            }

            chr.originX = start;
            chr.originY = y;
            chr.size = w;
            // Spacing is added after placement, so it only moves the next segment and counts
            // toward its wrap test.
            x += extraMultiplier;
        }

        if (autoFit) {
            // Bottom of the last row, with descent and padding, is what auto-fit compares with
            // height.
            float lastY = y + (metrics.descent + padding);
            autoSizeHorizontal(lastY);
        }
    }

    /**
     * Each row moves right by width minus its end x, so a row ending at 70 in width 100 shifts 30;
     * all rows share one dy.
     */
    public final void layoutHorizontalRight(float offsetY) {
        layoutHorizontal(offsetY);

        if (chars.length == 0) return;

        float dy = getVerticalOffset();
        for (LineSegment line : lines) {
            int start = line.getStartIndex();
            int end = line.getEndIndex();
            float lineWidth = width - line.getEndX();

            for (int i = start; i <= end; i++) {
                Marker chr = chars[i];
                chr.originX += lineWidth;
                chr.originY += dy;
            }
            line.translate(lineWidth, dy);
        }
    }

    /**
     * Without positive width and height, non-null text and positive maxTextSize it returns and
     * keeps the previous markers and bounds. hasGrown and textSize are reset each time so auto-fit
     * restarts from the maximum; bounds are taken after all shifts and the listener is notified
     * last.
     */
    public final void relayout() {
        if (width <= 0 || height <= 0 || text == null || maxTextSize <= 0) return;

        hasGrown = false;
        textSize = maxTextSize;
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);

        if (alignment.isHorizontal()) {
            layoutHorizontalAligned();
        } else {
            layoutVerticalAligned();
        }

        computeBounds();

        if (listener != null) {
            listener.onLayoutChanged();
        }
    }

    /**
     * The first column sits against the right edge minus the scaled indent, each new column moves
     * left by font height plus extra spacing, and y runs down until it would pass height minus
     * twice the padding.
     */
    public final void layoutVertical(float offsetX) {
        lines.clear();

        chars = new Marker[segments.size()];
        if (chars.length == 0) return;

        float defaultWidth = paint.getTextSize();

        FontMetrics metrics = paint.getFontMetrics();
        float height = metrics.descent - metrics.ascent;
        // Both height and descent hold the full font height, which is also the column width.
        float descent = metrics.descent - metrics.ascent;
        float padding = 0.1f * height;
        float baseline = -metrics.ascent + padding;
        float y = 0;
        float extraSpacing = lineSpacingExtra * descent;
        float extraMultiplier = defaultWidth * lineSpacingMultiplier;
        float rightMargin = getScaledIndent();
        float x = this.width - descent - rightMargin;
        float limit = this.height - padding * 2;

        LineSegment line = null;
        for (int i = 0; i < segments.size(); i++) {
            EmojiChar ec = segments.get(i);

            Marker chr = new Marker();
            chars[i] = chr;

            String text = this.text.substring(ec.startIndex, ec.startIndex + ec.length);
            if (text.equals("\n") || text.equals("\r")) {
                chr.locked = true;
                // 开头的换行符仍标记在第一列
                if (i == 0) {
                    chr.originX = descent / 2 + x;
                    x -= descent + extraSpacing;
                } else {
                    x -= descent + extraSpacing;
                    chr.originX = descent / 2 + x;
                }
                chr.originY = baseline;
                chr.size = 0;
                y = 0;

                line = new LineSegment();
                line.setStart(i, x + offsetX, padding);
                line.setEnd(i, x + offsetX, padding);
                lines.add(line);
                continue;
            }

            float w = paint.measureText(text);
            chr.label = text;
            float advance;
            float base;
            // A space advances only by its width and uses base 0, so its originY is the cell top;
            // other segments advance a full font height and store a baseline.
            if (text.equals(" ")) {
                chr.hidden = true;
                advance = w;
                base = 0;
            } else {
                base = baseline;
                advance = height;
            }

            // y is 0 only at the start of a column, where the top padding is added once.
            if (y == 0) {
                y = advance + padding;
            } else {
                y += advance;
            }

            // On overflow the segment opens a new column at the top; one segment taller than the
            // limit still lands there.
            if (y > limit) {
                y = advance + padding;

                x -= descent + extraSpacing;
                line = new LineSegment();
                line.setStart(i, x + offsetX, padding);
                line.setEnd(i, x + offsetX, y + padding);
                lines.add(line);
                chr.originY = base + y - advance;
            } else {
                float lastX = x + offsetX;
                chr.originY = base + y - advance;
                if (line == null) {
                    line = new LineSegment();
                    lines.add(line);
                    line.setStart(i, lastX, y - advance);
                }
                line.setEnd(i, lastX, y + padding);
            }

            // Centers the glyph in its font-height-wide column.
            chr.originX = (descent - w) / 2 + x;
            chr.size = w;
            y += extraMultiplier;
        }

        if (autoFit) {
            // x is the left edge of the last column, compared by autoSizeVertical with the scaled
            // indent.
            autoSizeVertical(x);
        }
    }

    /**
     * Bottom and center alignments shift each column separately; any other vertical alignment only
     * centers the block horizontally.
     */
    public final void layoutVerticalAligned() {
        float offsetX = getStartOffset();
        if (alignment == Alignment.VerticalBottom) {
            layoutVerticalBottom(offsetX);
        } else if (alignment == Alignment.VerticalCenter) {
            layoutVerticalCentered(offsetX);
        } else {
            layoutVertical(offsetX);
            shiftHorizontally();
        }
    }

    /**
     * startY + endY is twice a column's midpoint, so dy = height/2 minus it; every column shares
     * the dx from centerOffsetX.
     */
    public final void layoutVerticalCentered(float offsetX) {
        layoutVertical(offsetX);

        if (chars.length == 0) return;

        float dx = centerOffsetX();
        for (LineSegment line : lines) {
            int start = line.getStartIndex();
            int end = line.getEndIndex();
            float lineHeight = line.getStartY() + line.getEndY();
            float dy = height * 0.5f - lineHeight * 0.5f;
            for (int i = start; i <= end; i++) {
                Marker chr = chars[i];
                chr.originY += dy;
                chr.originX += dx;
            }

            line.translate(dx, dy);
        }
    }

    /**
     * Called at the end of every relayout that passed its precondition check.
     */
    public interface LayoutListener {
        void onLayoutChanged();
    }

    /**
     * Text stays null until the last setter, so earlier calls only store values and setText
     * triggers the single layout. The maximum is the source's current, possibly fitted textSize,
     * and the shared listener is notified by the copy's layout.
     */
    public TextLayout(TextLayout from) {
        setListener(from.listener);
        setSize(from.width, from.height);
        setTypeface(from.typeface);
        setMaxTextSize(from.textSize);
        setMinTextSize(from.minTextSize);
        setBold(from.bold);
        setPaintStyle(from.paintStyle);
        setAlignment(from.alignment);
        setAutoFit(from.autoFit);
        setIndent(from.indent);
        setVerticalGravity(from.verticalGravity);
        setLineSpacingExtra(from.lineSpacingExtra);
        setLineSpacingMultiplier(from.lineSpacingMultiplier);
        setText(from.text);
    }
}
