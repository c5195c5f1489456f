/*
 * Defines the ornament filter group. Ten ids are handed out at class load, and populate adds one
 * FilterItem per id with its value range and starting value. createFilter maps each id to a new
 * filter instance. Items added through this class's addItem override get the ornament index, a
 * fixed strength and premium set to true. resetState clears the touch point shared by
 * RaysOrnamentFilter instances.
 */
package app.filter.ornament;

import app.filter2.BaseFilter;
import com.galreria.filter.R;
import filter.FilterItem;
import filter.FilterRegistry;
import filter.group.FilterGroup;

import java.util.ArrayList;

/**
 * Ornament 滤镜分组
 */
public class OrnamentFilters extends FilterGroup {
    /**
     * Must stay declared above the id constants, because static fields initialize in text order.
     * As written, STARRY_ID gets 1, RIPPLE_ID 2 and so on up to CURVE_ID 10, leaving idCounter at
     * 11. If it were declared below, nextId would first read the default 0.
     */
    public static int idCounter = 1;

    public static final int STARRY_ID = nextId();
    public static final int RIPPLE_ID = nextId();
    public static final int SNOW_ID = nextId();
    public static final int RAYS_ID = nextId();
    public static final int STARS_ID = nextId();
    public static final int RAINDROP_ID = nextId();
    public static final int GLOW_DOTS_ID = nextId();
    public static final int SUNSHINE_ID = nextId();
    public static final int FROSTED_ID = nextId();
    public static final int CURVE_ID = nextId();

    public static void resetState() {
        // 重置 touch 的点
        RaysOrnamentFilter.resetLastTouch();
    }

    /**
     * Returns a new filter on each call for a known id. Any other id, including ids from later
     * nextId calls, gets null.
     */
    public static BaseFilter createFilter(int id) {
        if (id == STARRY_ID) {
            return new StarryOrnamentFilter();
        } else if (id == RIPPLE_ID) {
            return new RippleOrnamentFilter();
        } else if (id == SNOW_ID) {
            return new SnowOrnamentFilter();
        } else if (id == RAYS_ID) {
            return new RaysOrnamentFilter();
        } else if (id == STARS_ID) {
            return new StarsOrnamentFilter();
        } else if (id == RAINDROP_ID) {
            return new RaindropOrnamentFilter();
        } else if (id == GLOW_DOTS_ID) {
            return new GlowDotsOrnamentFilter();
        } else if (id == SUNSHINE_ID) {
            return new SunshineOrnamentFilter();
        } else if (id == FROSTED_ID) {
            return new FrostedOrnamentFilter();
        } else if (id == CURVE_ID) {
            // 曲线
            return new CurveOrnamentFilter();
        }
        return null;
    }

    /**
     * Returns the current counter value, then advances it.
     */
    public static int nextId() {
        return idCounter++;
    }

    @Override
    public boolean isDefaultEnabled() {
        return true;
    }

    /**
     * Items are appended in this order, not in id order. Each starting value lies inside its
     * range; for example, glow dots starts at its minimum of 450, and stars starts at 43.5 within
     * 41.5 to 58.5.
     */
    @Override
    public void populate(ArrayList<FilterItem> items) {
        FilterItem filterItem = addItem(items, STARRY_ID, R.string.filter_ornament_starry, R.drawable.filter_ornament_starry, false);
        filterItem.minValue = 0.1f;
        filterItem.maxValue = 120.0f;
        filterItem.value = 20.0f;

        filterItem = addItem(items, STARS_ID, R.string.filter_ornament_stars, R.drawable.filter_ornament_stars, false);
        filterItem.minValue = 41.5f;
        filterItem.maxValue = 58.5f;
        filterItem.value = 43.5f;

        filterItem = addItem(items, RIPPLE_ID, R.string.filter_ornament_ripple, R.drawable.filter_ornament_ripple, false);
        filterItem.minValue = 0.0f;
        filterItem.maxValue = 1.0f;
        filterItem.value = 0.1f;

        filterItem = addOrnament(items, RAINDROP_ID, R.string.filter_ornament_raindrop, R.drawable.filter_ornament_raindrop);
        filterItem.minValue = 0.3f;
        filterItem.maxValue = 1.0f;
        filterItem.value = 0.92f;

        filterItem = addOrnament(items, SNOW_ID, R.string.filter_ornament_snow, R.drawable.filter_ornament_snow);
        filterItem.minValue = 0.1f;
        filterItem.maxValue = 100.0f;
        filterItem.value = 10.0f;

        filterItem = addOrnament(items, FROSTED_ID, R.string.filter_ornament_frosted, R.drawable.filter_ornament_frosted);
        filterItem.minValue = 0.05f;
        filterItem.maxValue = 0.5f;
        filterItem.value = 0.121f;

        filterItem = addOrnament(items, RAYS_ID, R.string.filter_ornament_rays, R.drawable.filter_ornament_rays);
        filterItem.usesTouchPoint = true;
        filterItem.minValue = 0.3f;
        filterItem.maxValue = 2.5f;
        filterItem.value = 1.0f;

        filterItem = addOrnament(items, SUNSHINE_ID, R.string.filter_ornament_sunshine, R.drawable.filter_ornament_sunshine);
        filterItem.minValue = 0.1f;
        filterItem.maxValue = 0.8f;
        filterItem.value = 0.4f;

        filterItem = addOrnament(items, GLOW_DOTS_ID, R.string.filter_ornament_glow_dots, R.drawable.filter_ornament_glow_dots);
        filterItem.minValue = 450f;
        filterItem.maxValue = 1000f;
        filterItem.value = 450f;

        filterItem = addOrnament(items, CURVE_ID, R.string.filter_ornament_curve, R.drawable.filter_ornament_curve);
        filterItem.minValue = 0.1f;
        filterItem.maxValue = 60.0f;
        filterItem.value = 15.0f;
    }

    @Override
    public FilterItem addItem(ArrayList<FilterItem> items, int id, int title, int resId, boolean premium) {
        FilterItem item = super.addItem(items, id, title, resId, premium);
        item.index = FilterRegistry.ornament;
        item.strength = 0xff7deced;
        item.premium = true;
        return item;
    }

    /**
     * Shortcut that goes through the addItem override above, passing the inherited enabled field
     * as its premium argument.
     */
    public final FilterItem addOrnament(ArrayList<FilterItem> items, int id, int title, int resId) {
        return addItem(items, id, title, resId, enabled);
    }
}
