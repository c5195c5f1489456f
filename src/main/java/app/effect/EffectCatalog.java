/*
 * Lazily builds, caches and shares two static lists for the effect editor: four effect items whose
 * values and ranges configure the strength slider, and color filters taken from the color presets
 * with the "none" entry preselected. Each getter fills its list only while it is empty, so later
 * calls return the same objects and any change callers make to them persists. clear empties both
 * lists, so the next getter call rebuilds them with default values and selection.
 */
package app.effect;

import java.util.ArrayList;

import colorpicker.ColorItem;
import colorpicker.ColorPresets;

public class EffectCatalog {
    public static final ArrayList<EffectItem> items = new ArrayList<>();
    public static final ArrayList<ColorItem> filters = new ArrayList<>();

    /**
     * Items 1 and 2 run from -10 to 10 on a -100..100 bar centered at 0 with the midpoint enabled;
     * items 3 and 4 start at 10 within 2..20 on a 0..100 bar. Only item 1 starts selected.
     */
    public static ArrayList<EffectItem> getItems() {
        if (!items.isEmpty()) {
            return items;
        }
        EffectItem item = new EffectItem();
        items.add(item);
        item.id = 1;
        item.iconRes = 2131165321;
        item.nameRes = 2131558464;
        item.selected = true;
        item.value = 0.0f;
        item.minValue = -10.0f;
        item.maxValue = 10.0f;
        item.progressMin = -100;
        item.progressMax = 100;
        item.progressMid = 0;
        item.enableProgressMid = true;
        item = new EffectItem();
        items.add(item);
        item.id = 2;
        item.iconRes = 2131165322;
        item.nameRes = 2131558467;
        item.value = 0.0f;
        item.minValue = -10.0f;
        item.maxValue = 10.0f;
        item.progressMin = -100;
        item.progressMax = 100;
        item.progressMid = 0;
        item.enableProgressMid = true;
        item = new EffectItem();
        items.add(item);
        item.id = 3;
        item.iconRes = 2131165319;
        item.nameRes = 2131558462;
        item.value = 10.0f;
        item.minValue = 2.0f;
        item.maxValue = 20.0f;
        item.progressMin = 0;
        item.progressMax = 100;
        item.progressMid = 0;
        item.enableProgressMid = false;
        item = new EffectItem();
        items.add(item);
        item.id = 4;
        item.iconRes = 2131165320;
        item.nameRes = 2131558463;
        item.value = 10.0f;
        item.minValue = 2.0f;
        item.maxValue = 20.0f;
        item.progressMin = 0;
        item.progressMax = 100;
        item.progressMid = 0;
        item.enableProgressMid = false;
        return items;
    }


    public static ArrayList<ColorItem> getFilters() {
        if (!filters.isEmpty()) {
            return filters;
        }
        ColorPresets.fillColorsWithPicker(true, true, filters);
        for (ColorItem f : filters) {
            if (f.isNone()) {
                f.visible = true;
                f.selected = true;
            } else {
                f.selected = false;
            }
        }
        return filters;
    }

    public static void clear() {
        items.clear();
        filters.clear();
    }
}
