/*
 * Central registry of filter groups with two static caches. getGroups builds an ordered list of
 * FilterGroup entries once and records each group's preference lock name. getItems maps a group id
 * to a FilterEffect, sets its enabled flag from the stored preference or the effect's default, and
 * caches the items it populates. getItems reads lockNames, so calling it before getGroups has
 * filled them leaves every effect at its default enabled state; unlockItems resets one group's
 * cached items and removes its stored preference.
 */
package filter;

import com.galreria.filter.R;

import java.util.ArrayList;
import java.util.HashMap;

import resource.ResourceUtils;
import unlock.PrefUtils;
import app.util.AppUtils;

import filter2.ArtFilterProvider;
import blurfilter.BlurEffectManager;
import colorfilter.ColorEffectManager;
import filtercache.FilterCache;
import filter.glitch.GlitchFilterGroup;
import app.filter.gradient.GradientGroupProvider;
import app.filter.ornament.OrnamentFilters;
import renmevia.RenmeViaGroup;
import app.filter.sketch.SketchFilterRegistry;

/**
 * 滤镜注册
 */
public class FilterRegistry {

    public static int nextId = 1;

    public static int allocateId() {
        return nextId++;
    }

    /**
     * Static initialisers run in textual order from nextId = 1, so tone is 1, beauty 2, color 3
     * and so on up to glitch at 11; the static block below then consumes 12.
     */
    public static final int tone      = allocateId();
    // 美颜系列滤镜
    public static final int beauty    = allocateId();
    // 颜色系列滤镜
    public static final int color     = allocateId();
    // 渐变系列滤镜
    public static final int gradient  = allocateId();
    // 艺术系列滤镜
    public static final int art       = allocateId();
    public static final int pixelate  = allocateId();
    // 多角形滤镜
    public static final int poly      = allocateId();
    // 装饰系列素材
    public static final int ornament  = allocateId();
    // 素描滤镜
    public static final int sketch    = allocateId();
    // 模糊滤镜
    public static final int blur      = allocateId();
    // 故障艺术滤镜
    public static final int glitch    = allocateId();

    static {
        // 跳过一个ID
        allocateId();
    }

    public final static ArrayList<FilterGroup> groups = new ArrayList<>();

    /**
     * Keyed by group id; each list is filled once and handed out only through AppUtils.copyList.
     */
    public final static HashMap<Integer, ArrayList<FilterItem>> itemCache = new HashMap<>();

    /**
     * Group id to the suffix of its lock preference key; only getGroups fills it, so tone,
     * pixelate, and art when hasArt is false never get a key.
     */
    public final static HashMap<Integer, String> lockNames = new HashMap<>();

    /**
     * Emptying groups makes the next getGroups rebuild the list and lockNames; lockNames is not
     * cleared here.
     */
    public static void clearCache() {
        groups.clear();
        itemCache.clear();
        FilterCache.clear();
    }

    public static void addGroup(ArrayList<FilterGroup> array, int id, int resId, boolean locked) {
        addGroupEntry(array, id, ResourceUtils.getString(resId), locked);
    }

    public static void addGroupEntry(ArrayList<FilterGroup> array, int id, String name, boolean locked) {
        FilterGroup group = new FilterGroup();
        array.add(group);

        group.id = id;
        group.name = name;
        group.locked = locked;
    }

    public static ArrayList<FilterItem> getItems(int id) {
        // 使用缓存策略，每个Group只会创建一次FilterItem列表
        ArrayList<FilterItem> cache = itemCache.get(id);
        if (cache != null) {
            return AppUtils.copyList(cache);
        }

        ArrayList<FilterItem> array = new ArrayList<>();
        // Stored before populate runs, so the list stays cached even when no effect matches the
        // id, and later calls get copies of that same, possibly empty, list.
        itemCache.put(id, array);

        FilterEffect effect = null;
        if (id == art) {
            effect = new ArtFilterProvider();
        } else if (id == color) {
            effect = new ColorEffectManager();
        } else if (id == beauty) {
            effect = new app.filter.shader.FilterRegistry();
        } else if (id == sketch) {
            effect = new SketchFilterRegistry();
        } else if (id == poly) {
            effect = new RenmeViaGroup();
        } else if (id == ornament) {
            effect = new OrnamentFilters();
        } else if (id == blur) { // 模糊
             effect = new BlurEffectManager();
        } else if (id == glitch) {
            effect = new GlitchFilterGroup();
        } else if (id == pixelate) {
            // pixelate and gradient both map to GradientGroupProvider.
            effect = new GradientGroupProvider();
        } else if (id == gradient) {
            effect = new GradientGroupProvider();
        } else if (id == tone) {
            effect = new app.filter2.FilterRegistry();
        }

        if (effect != null) {
            // For example, blur with lockNames filled gives the key lock_filter_blur, read with
            // the effect's own default as fallback.
            final String key = lockKey(id);
            boolean defaultValue = effect.isDefaultEnabled();
            boolean enabled;
            if (key != null) {
                enabled = PrefUtils.getBoolean(key, defaultValue);
            } else {
                enabled = defaultValue;
            }
            // Enabled is set before populate so the effect already holds its final state while
            // appending items.
            effect.setEnabled(enabled);
            effect.populate(array);
        }
        return AppUtils.copyList(array);
    }

    public static ArrayList<FilterGroup> getGroups(boolean hasArt) {
        // Once built, the cached list is returned unchanged, so hasArt only takes effect on the
        // first call after clearCache.
        if (!groups.isEmpty()) {
            return AppUtils.copyList(groups);
        }
        // Affects only later allocateId calls; the group constants above keep the values they were
        // given at class load.
        resetIdCounter();

        lockNames.clear();
        // beauty is the only group added as locked.
        addGroup(groups, beauty, R.string.filter_group_beauty, true);
        lockNames.put(beauty, "beauty");

        addGroup(groups, color, R.string.filter_group_color, false);
        lockNames.put(color, "color");

        if (hasArt) {
            addGroup(groups, art, R.string.filter_group_art, false);
            lockNames.put(art, "art");
        }

        addGroup(groups, blur, R.string.filter_group_blur, false);
        lockNames.put(blur, "blur");

        addGroup(groups, ornament, R.string.filter_group_ornament, false);
        lockNames.put(ornament, "ornament");

        addGroup(groups, sketch, R.string.filter_group_sketch, false);
        lockNames.put(sketch, "sketch");

        addGroup(groups, glitch, R.string.filter_group_glitch, false);
        lockNames.put(glitch, "glitch");

        addGroup(groups, poly, R.string.filter_group_poly, false);
        lockNames.put(poly, "poly");

        addGroup(groups, gradient, R.string.filter_group_gradient, false);
        lockNames.put(gradient, "gradient");

        return AppUtils.copyList(groups);
    }

    public static String lockKey(int id) {
        String name = lockNames.get(id);
        // Null means no lock name is recorded, and both getItems and unlockItems then skip the
        // preference.
        if (name == null) {
            return null;
        }
        return "lock_filter_" + name;
    }

    public static void resetIdCounter() {
        nextId = 10;
    }

    public static void unlockItems(int id) {
        // 清除已经解锁的标签
        ArrayList<FilterItem> array = itemCache.get(id);
        // Only items already cached are touched; the cached list is not repopulated until
        // clearCache, so removing the key changes the enabled state only on a fresh populate.
        if (array != null) {
            for (FilterItem item : array) {
                item.loaded = false;
            }
        }

        final String key = lockKey(id);
        if (key != null) {
            PrefUtils.remove(key);
        }
    }
}
