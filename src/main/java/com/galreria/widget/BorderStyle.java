package com.galreria.widget;

/** What the seek bar layout's label shows: nothing, its title text, the 0..100 step, or the value. */
public enum BorderStyle {
    Null,
    Text,
    Progress,
    ValueInteger,
    Value
}
