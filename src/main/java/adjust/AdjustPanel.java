/*
 * Keeps one filter per adjustment type in the inherited filter list, ordered by type id. applyItem
 * looks up the entry for an item's type. If the item has changes, it creates the entry when
 * missing and pushes the committed intensity, color and curve into the filter. If the item has
 * none, it removes the entry. Each insertion or removal re-sorts entries and then rebuilds the
 * filter list from them, so the two lists stay in the same order.
 */
package adjust;

import java.util.ArrayList;
import java.util.Collections;

import blur.RadiusFilter;
import app.filter2.BaseFilter;
import app.filter2.BleachFilter;
import app.filter2.BrightnessFilter;
import app.filter2.ContrastFilter;
import app.filter2.ExposureFilter;
import app.filter2.FilterGroup;
import app.filter2.GammaFilter;
import app.filter2.HighlightFilter;
import app.filter2.HslFilter;
import app.filter2.HueFilter;
import app.filter2.RgbFilter;
import app.filter2.SaturationFilter;
import app.filter2.ShadowFilter;
import app.filter2.SharpenFilter;
import app.filter2.SolidsFilter;
import app.filter2.TemperatureFilter;
import app.filter2.VignetteFilter;

/**
 * 调整滤镜列表, 根据不同的调整参数Item, 生成相应的滤镜效果, 并按照关联的id保持顺序不变.
 *
 */
public class AdjustPanel extends FilterGroup {

    /**
     * Pairs an adjustment type id with the filter built for it. applyItem adds an entry only when
     * findEntry finds none, so each type has at most one entry.
     */
    public static class Entry {
        public int entryId;
        public BaseFilter filter;
    }

    /**
     * Orders entries by ascending id. A negative result puts o1 first.
     */
    public static int compareById(Entry o1, Entry o2) {
        return o1.entryId - o2.entryId;
    }
    public final ArrayList<Entry> entries = new ArrayList<>();

    /**
     * Sorts entries by id and then rebuilds the inherited filter list from them. Without this
     * step, a newly added filter would be applied last instead of at its type's place.
     */
    public final void sortEntries() {
        Collections.sort(entries, (o1, o2) -> compareById(o1, o2));
        filters.clear();
        for (Entry entry : entries) {
            filters.add(entry.filter);
        }
    }

    /**
     * Only committedValue and committedColor reach the filter, not the live value. The item's type
     * doubles as the entry id, so entries follow the declaration order in AdjustPresets.
     */
    public void applyItem(AdjustItem item) {
        Entry entry = findEntry(item.type);
        if (item.hasChanges()) {
            BaseFilter filter;
            if (entry == null) {
                entry = new Entry();
                // filterId实际上使用滤镜type, 这样就可以按照固定的顺序渲染.
                filter = createFilter(entry.entryId = item.type);
                // The item's value range is passed to a filter only once, when it is first
                // created.
                filter.onPointChanged(item.min, item.max);
                entry.filter = filter;

                entries.add(entry);
                sortEntries();
            } else {
                filter = entry.filter;
            }

            // An existing filter gets the latest committed intensity and color each time the item
            // still has changes.
            filter.setIntensity(item.committedValue);
            filter.onColorChanged(item.committedColor);
            if (filter instanceof HslFilter) {
                ((HslFilter) filter).setHsl(item.curve);
            }
        }
        else {
            // With no pending changes, the item's filter is dropped, so it no longer renders.
            if (entry != null) {
                entries.remove(entry);
                sortEntries();
            }
        }
    }

    /**
     * Empties both lists together, so entries and filters stay in step.
     */
    public void clearAll() {
        entries.clear();
        filters.clear();
    }

    /**
     * Maps each AdjustPresets id to a filter instance, for example brightness to BrightnessFilter
     * and radius to RadiusFilter. Any other id returns null.
     */
    public final BaseFilter createFilter(int filterId) {
        if (filterId == AdjustPresets.brightness) {
            return new BrightnessFilter();
        }
        if (filterId == AdjustPresets.warmth) {
            return new BleachFilter();
        }
        if (filterId == AdjustPresets.contrast) {
            return new ContrastFilter();
        }
        if (filterId == AdjustPresets.tint) {
            return new ExposureFilter();
        }
        if (filterId == AdjustPresets.clarity) {
            return new GammaFilter();
        }
        if (filterId == AdjustPresets.highlight) {
            return new HighlightFilter();
        }
        if (filterId == AdjustPresets.fade) {
            return new HslFilter();
        }
        if (filterId == AdjustPresets.hue) {
            return new HueFilter();
        }
        if (filterId == AdjustPresets.saturation) {
            return new SaturationFilter();
        }
        if (filterId == AdjustPresets.shadow) {
            return new ShadowFilter();
        }
        if (filterId == AdjustPresets.sharpness) {
            return new SharpenFilter();
        }
        if (filterId == AdjustPresets.smoothness) {
            return new SolidsFilter();
        }
        if (filterId == AdjustPresets.colorBalance) {
            return new RgbFilter();
        }
        if (filterId == AdjustPresets.temperature) {
            return new TemperatureFilter();
        }
        if (filterId == AdjustPresets.vignette) {
            return new VignetteFilter();
        }
        if (filterId == AdjustPresets.radius) {
            return new RadiusFilter();
        }
        return null;
    }

    /**
     * Linear search that returns the first entry with the id, or null if there is none.
     */
    public final Entry findEntry(int entryId) {
        for (Entry entry : entries) {
            if (entry.entryId == entryId) {
                return entry;
            }
        }
        return null;
    }
}
