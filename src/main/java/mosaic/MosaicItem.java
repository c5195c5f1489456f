package mosaic;

import ui.style.VisualParams;

/**
 * One mosaic of the mosaic list; a textRes of 0 shows the icon only. contentResId is the
 * picture a picture mosaic paints with; flipX/flipY mirror its tiles.
 */
public class MosaicItem extends VisualParams {
    public static final int TYPE_MORE = 1;
    public static final int TYPE_PIXEL = 2;
    public static final int TYPE_BLUR = 3;
    public static final int TYPE_MONEY_1 = 4;
    public static final int TYPE_MONEY_2 = 5;
    public static final int TYPE_MUSIC = 6;
    public static final int TYPE_OMG = 7;
    public static final int TYPE_MATH = 8;

    public int contentResId;
    public boolean flipX;
    public boolean flipY;
}
