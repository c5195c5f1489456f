/*
 * Keeps one static palette list shared by all callers and hands out copies of it. getColors fills
 * the list on first use, or rebuilds it when the wanted presence of the picker entry differs from
 * the cached one, and returns a clone; clear empties it so the next getColors call refills it.
 * fillColorsWithPicker lays out entries in a fixed order: an optional hidden none entry, an
 * optional picker entry, then 63 normal colors.
 */
package colorpicker;

import app.util.AppUtils;

import java.util.ArrayList;

public class ColorPresets {
    /**
     * Cached palette shared by every caller of this class; clear and fillColors with this list as
     * target both change it.
     */
    public static final ArrayList<ColorItem> colors = new ArrayList<>();

    public static void clear() {
        colors.clear();
    }

    public static boolean hasPicker() {
        // Scans the shared cache, not any copy handed out, so it reflects the last fill.
        for (ColorItem item : colors) {
            if (item.isPicker()) {
                return true;
            }
        }
        return false;
    }

    public static void addColor(ArrayList<ColorItem> items, int color) {
        // The new item keeps the ColorItem defaults: normal type, visible and not selected.
        ColorItem item = new ColorItem();
        item.color = color;
        items.add(item);
    }

    public static ArrayList<ColorItem> getColors() {
        return getColors(false);
    }

    public static ArrayList<ColorItem> getColors(boolean newPicker) {
        ArrayList<ColorItem> items = colors;
        if (!items.isEmpty() && !needsRefresh(newPicker)) {
            // clone() copies the list shallowly, so callers can add or remove entries without
            // changing the cache's own list.
            return AppUtils.cast(items.clone());
        }
        fillColors(newPicker, items);
        return AppUtils.cast(items.clone());
    }

    // The cached list must be rebuilt when the picker entry is wanted but missing, or present but not wanted.
    public static boolean needsRefresh(boolean newPicker) {
        // Example: a cache built by getColors() has no picker; getColors(true) then gets true here
        // and rebuilds with one, and a later getColors() rebuilds again without it.
        if (newPicker && !hasPicker()) {
            return true;
        } else {
            return !newPicker && hasPicker();
        }
    }

    public static void fillColors(boolean newPicker, ArrayList<ColorItem> items) {
        // Always includes the none entry; fillColorsWithPicker can leave it out.
        fillColorsWithPicker(newPicker, true, items);
    }

    public static void fillColorsWithPicker(boolean newPicker, boolean hasNone, ArrayList<ColorItem> items) {
        // Clears first, so the target ends up with only the entries below: 63 colors plus one each
        // for the none and picker options, 65 at most.
        items.clear();
        ColorItem item;
        if (hasNone) {
            item = new ColorItem();
            item.type = ColorItem.TYPE_NONE;
            item.visible = false;
            items.add(item);
        }
        if (newPicker) {
            item = new ColorItem();
            item.color = 0;
            item.type = ColorItem.TYPE_PICKER;
            items.add(item);
        }
        addColor(items, 0xff000000);
        addColor(items, 0xff404040);
        addColor(items, 0xff7d7d7d);
        addColor(items, 0xffcecece);
        addColor(items, 0xffffffff);

        addColor(items, 0xffffeacb);
        addColor(items, 0xfffacd89);
        addColor(items, 0xfff39800);
        addColor(items, 0xffffc3c6);
        addColor(items, 0xffff979c);
        addColor(items, 0xfffc1255);
        addColor(items, 0xfffb2020);

        addColor(items, 0xffbbe9ff);
        addColor(items, 0xff7ecef4);
        addColor(items, 0xff00b7ee);
        addColor(items, 0xff008aff);
        addColor(items, 0xff0030ff);

        addColor(items, 0xfffbbeff);
        addColor(items, 0xfff88dff);
        addColor(items, 0xffe050ff);
        addColor(items, 0xffd50fff);

        addColor(items, 0xffb3d0c5);
        addColor(items, 0xff4daf9d);
        addColor(items, 0xff21887c);
        addColor(items, 0xff0f664e);

        addColor(items, 0xffd3e5a6);
        addColor(items, 0xffaace87);
        addColor(items, 0xffa3af38);
        addColor(items, 0xff6d822b);
        addColor(items, 0xff366131);

        addColor(items, 0xffe4d9c0);
        addColor(items, 0xffd6c392);
        addColor(items, 0xffa3815a);
        addColor(items, 0xff72462f);
        addColor(items, 0xff3e3129);

        addColor(items, 0xffff7063);
        addColor(items, 0xffff3274);
        addColor(items, 0xff3ea2d7);
        addColor(items, 0xffffa258);
        addColor(items, 0xfff22d52);
        addColor(items, 0xfff2a0b6);
        addColor(items, 0xff7285f2);
        addColor(items, 0xff3adb7c);
        addColor(items, 0xfff2c4cd);
        addColor(items, 0xff129aef);
        addColor(items, 0xff0278a6);
        addColor(items, 0xff0d8c39);
        addColor(items, 0xff5639a5);
        addColor(items, 0xffa482f4);
        addColor(items, 0xff4ae3d2);
        addColor(items, 0xfff4c131);
        addColor(items, 0xfff6490d);
        addColor(items, 0xff1dced8);
        addColor(items, 0xff00d28e);
        addColor(items, 0xfffa4848);
        addColor(items, 0xff434882);
        addColor(items, 0xff730068);
        addColor(items, 0xff729d38);
        addColor(items, 0xffc6e377);
        addColor(items, 0xff022d3c);
        addColor(items, 0xff900c3f);
        addColor(items, 0xffff5733);
        addColor(items, 0xffffc300);
    }
}
