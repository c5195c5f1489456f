/*
 * Issues increasing ints from a static counter; class loading consumes 10, 11 and 12 and stores 13
 * as initialCount.
 */
package slot;

public class IdCounter {
    public static int counter = 10;
    public static final int initialCount;

    static {
        nextValue();
        nextValue();
        nextValue();
        initialCount = nextValue();
    }

    public static int nextValue() {
        int i = counter;
        counter = i + 1;
        return i;
    }
}
