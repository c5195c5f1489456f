/*
 * Defines the adjustment filter types, builds their filter objects and lists them with slider
 * ranges for the filter group. Type ids come from a shared counter in declaration order.
 * createFilter maps an id to a new filter instance. populate adds one FilterItem per type through
 * addFilter, setting its minimum, maximum and starting value. The group reports itself as disabled
 * by default.
 */
package app.filter2;

import com.galreria.filter.R;

import java.util.ArrayList;

import filter.FilterItem;
import filter.group.FilterGroup;

public class FilterRegistry extends FilterGroup {
    /**
     * Next id to hand out. Static initializers run top to bottom, so TYPE_BLEACH is 1 and
     * TYPE_VIGNETTE is 13, and any later nextTypeId call continues at 14. Reordering the constants
     * renumbers them.
     */
    public static int typeCounter = 1;

    public final static int TYPE_BLEACH = nextTypeId();
    public final static int TYPE_BRIGHTNESS = nextTypeId();
    public final static int TYPE_CONTRAST = nextTypeId();
    public final static int TYPE_EXPOSURE = nextTypeId();
    public final static int TYPE_GAMMA = nextTypeId();
    public final static int TYPE_HIGHLIGHT = nextTypeId();
    public final static int TYPE_HUE = nextTypeId();
    public final static int TYPE_SATURATION = nextTypeId();
    public final static int TYPE_SHADOW = nextTypeId();
    public final static int TYPE_SHARPEN = nextTypeId();
    public final static int TYPE_SOLIDS = nextTypeId();
    public final static int TYPE_TEMPERATURE = nextTypeId();
    public final static int TYPE_VIGNETTE = nextTypeId();

    public static int nextTypeId() {
        return typeCounter++;
    }

    /**
     * Ids are compared with if/else because the constants are assigned by a method call, so they
     * are not compile-time constants and cannot serve as switch labels. An unknown id returns
     * null.
     */
    public static BaseFilter createFilter(int type) {
        BaseFilter filter = null;
        if (type == TYPE_BLEACH) {
            filter = new BleachFilter();
        } else if (type == TYPE_BRIGHTNESS) {
            filter = new BrightnessFilter();
        } else if (type == TYPE_CONTRAST) {
            filter = new ContrastFilter();
        } else if (type == TYPE_EXPOSURE) {
            filter = new ExposureFilter();
        } else if (type == TYPE_GAMMA) {
            filter = new GammaFilter();
        } else if (type == TYPE_HIGHLIGHT) {
            filter = new HighlightFilter();
        } else if (type == TYPE_HUE) {
            filter = new HueFilter();
        } else if (type == TYPE_SATURATION) {
            filter = new SaturationFilter();
        } else if (type == TYPE_SHADOW) {
            filter = new ShadowFilter();
        } else if (type == TYPE_SHARPEN) {
            filter = new SharpenFilter();
        } else if (type == TYPE_SOLIDS) {
            filter = new SolidsFilter();
        } else if (type == TYPE_TEMPERATURE) {
            filter = new TemperatureFilter();
        } else if (type == TYPE_VIGNETTE) {
            filter = new VignetteFilter();
        }
        return filter;
    }

    @Override
    public boolean isDefaultEnabled() { return false; }

    /**
     * Each starting value lies inside its range: hue starts at 0 on a 0 to 360 range, and contrast
     * starts at 1.0 on a 0.4 to 1.6 range.
     */
    @Override
    public void populate(ArrayList<FilterItem> filters) {
        FilterItem i;

        i = addFilter(filters, TYPE_BLEACH, "bleach");
        i.minValue = 0f;
        i.maxValue = 2.0f;
        i.value = 0.9f;

        i = addFilter(filters, TYPE_BRIGHTNESS, "brightness");
        i.minValue = -0.5f;
        i.maxValue = 0.5f;
        i.value = 0f;

        i = addFilter(filters, TYPE_CONTRAST, "contrast");
        i.minValue = 0.4f;
        i.maxValue = 1.6f;
        i.value = 1.0f;

        i = addFilter(filters, TYPE_EXPOSURE, "exposure");
        i.minValue = -1f;
        i.maxValue = 1.0f;
        i.value = 0f;

        i = addFilter(filters, TYPE_GAMMA, "gamma");
        i.minValue = 0.5f;
        i.maxValue = 1.5f;
        i.value = 1f;

        i = addFilter(filters, TYPE_HIGHLIGHT, "highlight");
        i.minValue = 0f;
        i.maxValue = 2f;
        i.value = 1f;

        i = addFilter(filters, TYPE_HUE, "hue");
        i.minValue = 0f;
        i.maxValue = 360f;
        i.value = 0f;

        i = addFilter(filters, TYPE_SATURATION, "saturation");
        i.minValue = 0f;
        i.maxValue = 2f;
        i.value = 1f;

        i = addFilter(filters, TYPE_SHADOW, "shadow");
        i.minValue = 0f;
        i.maxValue = 2f;
        i.value = 1f;

        i = addFilter(filters, TYPE_SHARPEN, "sharpen");
        i.minValue = 0f;
        i.maxValue = 4f;
        i.value = 0f;

        i = addFilter(filters, TYPE_SOLIDS, "solids");
        i.minValue = 0f;
        i.maxValue = .9f;
        i.value = .8f;

        i = addFilter(filters, TYPE_TEMPERATURE, "Temperature");
        i.minValue = -1f;
        i.maxValue = 1f;
        i.value = 0f;

        i = addFilter(filters, TYPE_VIGNETTE, "vignette");
        i.minValue = 0f;
        i.maxValue = 0.7f;
        i.value = 0.7f;
    }

    /**
     * Creates the item through the inherited addItem with a shared icon and the inherited enabled
     * flag, then sets fixed strength, index and premium fields. The other FilterRegistry is
     * written fully qualified because the simple name here refers to this class.
     */
    public final FilterItem addFilter(ArrayList<FilterItem> filters, int type, String name) {
        FilterItem item = addItem(filters, type, name, R.drawable.filter_hue_whitecat, enabled);
        item.strength = 0xffc0cf40;
        item.index = filter.FilterRegistry.tone;
        item.premium = false;
        return item;
    }
}
