/*
 * Two sizes from ScreenInfo.realWidth, multiplied before dividing: width 1080 gives 810 and 864.
 */
package com.galreria.photo.longs;

import app.util.ScreenInfo;

public class LayoutSizes {

    public static int defaultHeight() {
        return ScreenInfo.realWidth * 3 / 4;
    }

    public static int fourFifthSize() {
        return ScreenInfo.realWidth * 4 / 5;
    }
}
