/*
 * A closed int range with step 1. It is empty whenever the start is greater than the end, as in
 * the shared EMPTY range 1..0.
 */
package ranges;

import internal.DefaultConstructorMarker;

public final class IntRange2 extends IntProgression {

    public static final Companion Companion = new Companion(null);
    public static final IntRange2 EMPTY = new IntRange2(1, 0);

    public IntRange2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final IntRange2 getEmptyRange() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        // All empty ranges are equal to each other, so 5..2 equals 1..0; non-empty ranges must
        // match on both ends.
        return other instanceof IntRange2 &&
                (this.isEmpty() && ((IntRange2) other).isEmpty() ||
                        this.getFirst() == ((IntRange2) other).getFirst() &&
                                this.getEnd() == ((IntRange2) other).getEnd());
    }

    public Integer getLast() {
        return this.getEnd();
    }

    public Integer getStart() {
        return this.getFirst();
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals; for
        // example, 2..5 hashes to 31*2+5 = 67.
        return this.isEmpty() ? -1 : 31 * this.getFirst() + this.getEnd();
    }

    @Override
    public boolean isEmpty() {
        return this.getFirst() > this.getEnd();
    }

    @Override
    public String toString() {
        // Empty ranges still print their bounds, for example "1..0".
        return this.getFirst() + ".." + this.getEnd();
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * Always returns the one shared EMPTY instance.
         */
        public final IntRange2 getEmpty() {
            return IntRange2.getEmptyRange();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
