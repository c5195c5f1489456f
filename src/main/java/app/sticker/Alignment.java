/*
 * Six alignments, three per axis; isHorizontal and isSameAxis group and compare them by axis.
 */
package app.sticker;

public enum Alignment {
    HorizontalLeft, HorizontalRight, HorizontalCenter, VerticalTop, VerticalBottom, VerticalCenter;

    public boolean isHorizontal() {
        return this == HorizontalCenter || this == HorizontalLeft || this == HorizontalRight;
    }

    public boolean isSameAxis(Alignment other) {
        // VerticalTop and VerticalCenter match here, while VerticalTop and HorizontalLeft don't.
        return this.isHorizontal() == other.isHorizontal();
    }
}
