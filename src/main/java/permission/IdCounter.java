/*
 * Hands out increasing int ids from a shared static counter that starts at 10. At class load the
 * static block draws seven ids and keeps the fifth to seventh as firstId, secondId and thirdId.
 */
package permission;

/**
 * The id counter.
 */
public class IdCounter {

    public static int counter = 10;

    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        // The first four ids are skipped.
        nextId();
        nextId();
        nextId();
        nextId();
        // The counter is 14 here, so firstId is 14, secondId 15 and thirdId 16, and the next
        // nextId() call returns 17.
        firstId = nextId();
        secondId = nextId();
        thirdId = nextId();
    }

    /**
     * Returns the value from before the increment, so the very first call returns 10.
     */
    public static int nextId() {
        counter++;
        return counter - 1;
    }
}
