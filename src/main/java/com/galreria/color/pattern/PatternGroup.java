/*
 * Pattern group record, plus a static counter issuing ids in steps of 100.
 */
package com.galreria.color.pattern;

public class PatternGroup {
    public static int nextId = 100;

    public int typeId;
    public String title;
    public boolean selected;

    public static int generateId() {
        nextId += 100;
        return nextId;
    }
}
