package app.brush;

import java.util.ArrayList;

import ui.style.VisualParams;

/**
 * One brush of the brush list. As in every VisualParams list item, focused is its lock.
 * Types from TYPE_BITMAP up are stamp brushes drawing their images.
 */
public class BrushSettings extends VisualParams {
    public static final int TYPE_BASE_SHAPE = 1;
    public static final int TYPE_MARKER = 2;
    public static final int TYPE_PENCIL = 3;
    public static final int TYPE_BLUR = 4;
    public static final int TYPE_SIZED_THICK = 5;
    public static final int TYPE_SIZED_THIN = 6;
    public static final int TYPE_SIZED_FIXED = 7;
    public static final int TYPE_BITMAP = 100;

    public static final int CURVE = TYPE_BASE_SHAPE;
    public static final int DASH = TYPE_SIZED_FIXED;
    public static final int BORDER = TYPE_MARKER;
    public static final int NEON_WHITE = TYPE_PENCIL;
    public static final int NEON = TYPE_SIZED_THICK;
    public static final int NEON_TRANSPARENT = TYPE_SIZED_THIN;
    public static final int BLUR = TYPE_BLUR;
    public static final int HEART = TYPE_BITMAP;
    public static final int HEART_2 = TYPE_BITMAP + 1;
    public static final int LOVE = TYPE_BITMAP + 2;
    public static final int LOVE_2 = TYPE_BITMAP + 3;
    public static final int BUTTERFLY = TYPE_BITMAP + 4;
    public static final int BUTTERFLY_2 = TYPE_BITMAP + 5;
    public static final int BUTTERFLY_3 = TYPE_BITMAP + 6;
    public static final int FLOWER = TYPE_BITMAP + 7;
    public static final int FLOWER_2 = TYPE_BITMAP + 8;
    public static final int FIREWORK = TYPE_BITMAP + 9;
    public static final int CONFETTI = TYPE_BITMAP + 10;
    public static final int GLITTER = TYPE_BITMAP + 11;
    public static final int STAR = TYPE_BITMAP + 12;
    public static final int STAR_2 = TYPE_BITMAP + 13;
    public static final int BUBBLE = TYPE_BITMAP + 14;
    public static final int DANDELION = TYPE_BITMAP + 15;
    public static final int SNOW = TYPE_BITMAP + 16;
    public static final int SIX = TYPE_BITMAP + 17;

    // stamp images, drawn in turn
    public final ArrayList<Integer> images = new ArrayList<>();
    // stamp size factor; 0 keeps the brush size
    public float scale;
    // stamps take the pen colour
    public boolean tintable;
    public float stepX;
    public float stepY;
    public float spacing;
}
