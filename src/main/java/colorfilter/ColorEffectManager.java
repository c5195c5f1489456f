/*
 * Builds the colour group's items from 4x5 matrices: fixed grey and sepia bases, per-channel scale
 * matrices, and scaled copies of a base made by tone. populate appends 26 items in a fixed order,
 * each through addColor, which stamps the kind, the group and the running position.
 */
package colorfilter;

import com.galreria.filter.R;

import java.util.ArrayList;

import filter.FilterEffect;
import filter.FilterItem;
import filter.FilterRegistry;
import resource.ResourceUtils;

/**
 * The colour group: kind-1 items whose tag is a 4x5 colour matrix (android ColorMatrix layout,
 * offsets in 0..255). The view draws them as a ColorFilter, so no GL job is needed.
 */
public class ColorEffectManager extends FilterEffect {

    /**
     * Every colour row carries the luma weights 0.299, 0.587 and 0.114, so all three channels get
     * the same weighted grey; the weights sum to 1, so white stays white.
     */
    public static final float[] GREY = {
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0, 0, 0, 1, 0};
    /**
     * The red and green rows sum above 1 (1.351 and 1.203), so bright pixels clip there, while the
     * blue row sums to 0.937 and keeps shadows warm.
     */
    public static final float[] SEPIA = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * Per channel: scale r, g, b and add offsets; the alpha row stays.
     */
    public static float[] scale(float r, float g, float b, float or, float og, float ob) {
        // Diagonal gains and offsets in column 4. For example, scale(1.3, ..., -38) maps 0 to -38,
        // clipped to 0, and 255 to 293.5, clipped to 255, while a mid grey of 128 stays near 128.
        return new float[]{
                r, 0, 0, 0, or,
                0, g, 0, 0, og,
                0, 0, b, 0, ob,
                0, 0, 0, 1, 0};
    }

    /**
     * base times k plus offset on every colour channel.
     */
    public static float[] tone(float[] base, float k, float or, float og, float ob) {
        // Cloned so that GREY and SEPIA stay unchanged for the other items built from them.
        float[] m = base.clone();
        for (int row = 0; row < 3; row++) {
            // Only the 3x3 colour block is scaled; the alpha row and the offset column keep their
            // values until the offsets are added below.
            for (int col = 0; col < 3; col++) {
                m[row * 5 + col] *= k;
            }
        }
        // Indices 4, 9 and 14 are the offsets of the red, green and blue rows. For example,
        // tone(GREY, 1.6, -90, ...) turns 255 into 408 - 90 = 318, clipped to 255, and a grey of
        // 56 into about 0.
        m[4] += or;
        m[9] += og;
        m[14] += ob;
        return m;
    }

    @Override
    public void populate(ArrayList<FilterItem> list) {
        addColor(list, R.string.filter_color_enhance, scale(1.3f, 1.3f, 1.3f, -38, -38, -38));
        addColor(list, R.string.filter_color_bright, scale(1.2f, 1.2f, 1.2f, 10, 10, 10));
        addColor(list, R.string.filter_color_light, scale(1f, 1f, 1f, 40, 40, 40));
        addColor(list, R.string.filter_color_sharp, scale(1.5f, 1.5f, 1.5f, -64, -64, -64));
        addColor(list, R.string.filter_color_grey, GREY);
        addColor(list, R.string.filter_color_black_white, tone(GREY, 1.6f, -90, -90, -90));
        addColor(list, R.string.filter_color_gothic, tone(GREY, 0.8f, 0, 0, 20));
        // A gain of -1 with an offset of 255 inverts each channel: 0 becomes 255 and 255 becomes
        // 0.
        addColor(list, R.string.filter_color_inverse, scale(-1f, -1f, -1f, 255, 255, 255));
        addColor(list, R.string.filter_color_vintage, SEPIA);
        addColor(list, R.string.filter_color_old_time, tone(SEPIA, 0.9f, 20, 10, 0));
        addColor(list, R.string.filter_color_retro, tone(SEPIA, 0.8f, 30, 20, 30));
        addColor(list, R.string.filter_color_tradition, tone(SEPIA, 1.1f, 0, -10, -20));
        addColor(list, R.string.filter_color_brown, tone(SEPIA, 0.85f, 10, -10, -30));
        addColor(list, R.string.filter_color_film, scale(1.1f, 1.0f, 0.9f, -10, 5, 20));
        addColor(list, R.string.filter_color_dreamy, scale(0.9f, 0.85f, 0.95f, 40, 30, 45));
        addColor(list, R.string.filter_color_romantic, scale(1.1f, 0.9f, 1.0f, 25, 0, 20));
        addColor(list, R.string.filter_color_peace, scale(0.9f, 0.95f, 0.95f, 15, 20, 25));
        addColor(list, R.string.filter_color_morning, scale(1.1f, 1.05f, 0.9f, 20, 15, 0));
        addColor(list, R.string.filter_color_night, scale(0.7f, 0.75f, 0.9f, 0, 0, 25));
        addColor(list, R.string.filter_color_lake, scale(0.85f, 1.0f, 1.1f, 0, 15, 30));
        addColor(list, R.string.filter_color_red, scale(1f, 1f, 1f, 60, 0, 0));
        addColor(list, R.string.filter_color_red_carmine, scale(1.3f, 0.8f, 0.85f, 20, 0, 0));
        addColor(list, R.string.filter_color_yellow, scale(1f, 1f, 1f, 40, 40, 0));
        addColor(list, R.string.filter_color_green, scale(1f, 1f, 1f, 0, 60, 0));
        addColor(list, R.string.filter_color_cyan, scale(1f, 1f, 1f, 0, 40, 40));
        addColor(list, R.string.filter_color_blue, scale(1f, 1f, 1f, 0, 0, 60));
    }

    /**
     * The slider runs 0..100, the share of the matrix over the original; items start at full.
     */
    public final FilterItem addColor(ArrayList<FilterItem> list, int nameRes, float[] matrix) {
        FilterItem item = new FilterItem();
        list.add(item);
        item.kind = 1;
        // Set after the add, so groupIndex is 1-based: the first item gets 1.
        item.groupIndex = list.size();
        item.index = FilterRegistry.color;
        item.title = ResourceUtils.getString(nameRes);
        item.tag = matrix;
        item.value = 100f;
        item.strength = 0xFF9C6DE8;
        // loaded copies the group's enabled flag as it stands when populate runs.
        item.loaded = enabled;
        return item;
    }

    @Override
    public boolean isDefaultEnabled() {
        return false;
    }
}
