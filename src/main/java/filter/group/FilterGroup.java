package filter.group;

import java.util.ArrayList;

import app.filter.ornament.OrnamentFilters;
import filter.FilterEffect;
import filter.FilterItem;
import filter.glitch.GlitchFilterGroup;
import resource.ResourceUtils;

/**
 * Base of the GL filter groups: each item is a kind-2 FilterItem whose groupIndex is the id the
 * group's createFilter takes.
 */
public abstract class FilterGroup extends FilterEffect {

    /**
     * Forgets the touch points the glitch and ornament filters keep between instances.
     */
    public static void reset() {
        GlitchFilterGroup.resetTouch();
        OrnamentFilters.resetState();
    }

    public FilterItem addItem(ArrayList<FilterItem> list, int id, int nameRes, int iconRes, boolean locked) {
        return addItem(list, id, ResourceUtils.getString(nameRes), iconRes, locked);
    }

    /**
     * locked shows the lock on the item; confirm then asks for the unlock.
     */
    public FilterItem addItem(ArrayList<FilterItem> list, int id, String name, int iconRes, boolean locked) {
        FilterItem item = new FilterItem();
        list.add(item);
        item.kind = 2;
        item.groupIndex = id;
        item.title = name;
        item.order = iconRes;
        item.loaded = locked;
        return item;
    }
}
