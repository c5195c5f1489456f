/*
 * Holds one mutable int that code can share by reference.
 */
package app.slot;

public class Slot {
    public int value;
}
