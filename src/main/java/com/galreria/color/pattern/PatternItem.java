/*
 * Pattern record: group type, drawable id, 1-based index, and selection and lock flags.
 */
package com.galreria.color.pattern;

public class PatternItem {
    public int groupType;
    public int resId;
    public int index;
    public boolean selected;
    public boolean locked;
}
