/*
 * One entry of the style strip: type code, selection flag, and preview group.
 */
package com.galreria.input.color;

import app.sticker.GroupItem;

public class ColorStyleItem {

    public boolean selected;

    // 1: style swatch; 2: reset; 3: none
    public int type = 1;

    public GroupItem content;

    public boolean isSolid() {
        return type == 1;
    }
}
