package app.colorfilter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

import filter.FilterItem;
import filtercache.FilterCache;

/**
 * Colour filters of kind-1 items: the item's matrix (tag, float[20]) mixed with the identity by
 * the strength.
 */
public class ColorFilterFactory {

    public static final float[] IDENTITY = {
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * At the item's own value; the same item gives the same (cached) filter.
     */
    public static ColorFilter createDefault(FilterItem item) {
        ColorFilter filter = FilterCache.get(item);
        if (filter == null) {
            filter = create(item.value, item);
            FilterCache.put(item, filter);
        }
        return filter;
    }

    /**
     * value 0..100: 0 leaves the colours, 100 applies the whole matrix.
     */
    public static ColorFilter create(float value, FilterItem item) {
        float[] matrix = (float[]) item.tag;
        float k = value / 100f;
        float[] mixed = new float[20];
        for (int i = 0; i < 20; i++) {
            mixed[i] = IDENTITY[i] + (matrix[i] - IDENTITY[i]) * k;
        }
        return new ColorMatrixColorFilter(mixed);
    }
}
