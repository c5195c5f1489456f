/*
 * Turns each blur preset into a filter-page item, copying its id, range and default value, and
 * creates the matching filter through EffectRegistry by preset id.
 */
package blurfilter;

import java.util.ArrayList;

import app.filter2.BaseFilter;
import beauty.EffectRegistry;
import beauty.Preset;
import filter.FilterItem;
import filter.FilterRegistry;
import filter.group.FilterGroup;

/**
 * The filter page's blur group: the blur page's presets, with their ranges and filters.
 */
public class BlurEffectManager extends FilterGroup {

    public static BaseFilter createFilter(int id) {
        return EffectRegistry.createProcessor(id);
    }

    @Override
    public void populate(ArrayList<FilterItem> list) {
        for (Preset preset : EffectRegistry.getPresets()) {
            // Every item gets the group's inherited enabled flag.
            FilterItem item = addItem(list, preset.id, preset.nameRes, preset.iconRes, enabled);
            item.minValue = preset.minValue;
            item.maxValue = preset.maxValue;
            item.value = preset.defaultValue;
            // index holds the group id FilterRegistry.blur, not a position in the list.
            item.index = FilterRegistry.blur;
            item.strength = 0xFF6D8BE8;
        }
    }

    @Override
    public boolean isDefaultEnabled() {
        return false;
    }
}
