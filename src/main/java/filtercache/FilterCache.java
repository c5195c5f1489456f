package filtercache;

import android.graphics.ColorFilter;

import java.util.HashMap;

import filter.FilterItem;

/**
 * Default colour filters of the cached filter items; FilterRegistry.clearCache empties it with
 * the items.
 */
public class FilterCache {
    public static final HashMap<FilterItem, ColorFilter> filters = new HashMap<>();

    public static ColorFilter get(FilterItem item) {
        return filters.get(item);
    }

    public static void put(FilterItem item, ColorFilter filter) {
        filters.put(item, filter);
    }

    public static void clear() {
        filters.clear();
    }
}
