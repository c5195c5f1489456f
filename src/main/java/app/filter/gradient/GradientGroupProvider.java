/*
 * Supplies the gradient entries of the filter list and builds a GradientFilter for a chosen entry.
 * populate rebuilds the shared static items list from buildGradients, numbering entries from 1,
 * and adds them to the caller's result. createFilter and findItem later look entries up by that
 * number. Because items is static, every caller sees the list from the latest populate, and it is
 * empty until populate runs or after clearItems.
 */
package app.filter.gradient;

import android.graphics.drawable.GradientDrawable;

import com.galreria.filter.R;

import java.util.ArrayList;

import filter.FilterItem;
import filter.FilterRegistry;
import resource.ResourceUtils;
import filter.group.FilterGroup;
import app.filter2.BaseFilter;
import app.colorpicker.GradientItem;
import app.colorpicker.GradientPresets;

/**
 * The gradient filter group provider.
 */
public class GradientGroupProvider extends FilterGroup {

    public static final ArrayList<GradientGroupItem> items = new ArrayList<GradientGroupItem>();

    public static void clearItems() {
        items.clear();
    }

    /**
     * Returns null when no entry has this groupIndex. Otherwise the new filter is given the
     * entry's GradientItem.
     */
    public static BaseFilter createFilter(int groupIndex) {
        GradientGroupItem item = findItem(groupIndex);
        if (item == null) {
            return null;
        }
        GradientFilter filter = new GradientFilter();
        filter.setGradient(item.gradient);
        return filter;
    }

    public static GradientItem buildGradient(GradientDrawable.Orientation orientation, int... colors) {
        GradientItem gradient = new GradientItem();
        gradient.colors = colors;
        gradient.orientation = orientation;
        return gradient;
    }

    /**
     * Linear scan that returns the first item whose groupIndex matches, or null.
     */
    public static GradientGroupItem findItem(int index) {
        for (GradientGroupItem item : items) {
            if (item.groupIndex == index) {
                return item;
            }
        }
        return null;
    }

    public static ArrayList<GradientItem> buildGradients() {
        ArrayList<GradientItem> gradients = new ArrayList<GradientItem>();
        GradientPresets.populateWithFlags(false, false, gradients);
        // Inserted at index 0 after the presets are added, so it always becomes entry 1.
        GradientItem defaultHighlight = buildGradient(GradientDrawable.Orientation.TL_BR,
                -3440514, -5275445, -8420151, -8336000, -3617408, -3306625);
        gradients.add(0, defaultHighlight);
        return gradients;
    }

    @Override
    public void populate(ArrayList<FilterItem> result) {
        items.clear();
        ArrayList<GradientItem> gradients = buildGradients();
        // Numbering starts at 1, so the n-th gradient gets groupIndex n and a title ending in n.
        int i = 1;
        for (GradientItem item : gradients) {
            GradientGroupItem gradientItem = createItem(i, item);
            items.add(gradientItem);
            i++;
        }
        result.addAll(items);
    }

    /**
     * Sets a slider range of 0.1 to 1 with 0.65 as the starting value. The gradient is stored both
     * as source and as gradient.
     */
    public final GradientGroupItem createItem(int i, GradientItem gradient) {
        GradientGroupItem item = new GradientGroupItem();
        item.kind = 2;
        item.groupIndex = i;
        item.title = ResourceUtils.getString(R.string.filter_group_gradient)
                + " " + i;
        item.source = gradient;
        item.maxValue = 1f;
        item.minValue = 0.1f;
        item.value = 0.65f;
        item.index = FilterRegistry.gradient;
        item.premium = false;
        item.strength = 0xFFF4A738;
        item.gradient = gradient;
        return item;
    }

    @Override
    public boolean isDefaultEnabled() {
        return false;
    }
}
