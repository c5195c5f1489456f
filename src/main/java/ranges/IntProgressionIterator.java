/*
 * Walks an int progression from first toward last by step and includes last. inRange is false from
 * the start when the sign of step points away from last.
 */
package ranges;

import collections.IntIterator;

import java.util.NoSuchElementException;

/** An iterator over a progression of values of type int. */
public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean inRange;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasValues = true;
        if (step > 0 ? first > last : first < last) {
            hasValues = false;
        }
        inRange = hasValues;
        // For an empty progression, next is set to last, so the first nextInt takes the value ==
        // last branch and throws.
        next = !hasValues ? last : first;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Iteration stops only on exact equality with last: first 1, last 5, step 2 yields 1, 3,
        // 5, after which hasNext is false.
        if (value == last) {
            if (!inRange) {
                throw new NoSuchElementException();
            }
            inRange = false;
        } else {
            this.next = step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return inRange;
    }
}
