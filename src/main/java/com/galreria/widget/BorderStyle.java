package com.galreria.widget;

/** How a slider shows its value (SeekBarLayout): as text, a float, an integer, a bar, or not at all. */
public enum BorderStyle {
    Text, Value, ValueInteger, Progress, Null
}
