/*
 * Builds and caches the pattern groups and their items. getGroups fills the group list on first
 * use. getItems builds a group's items from drawables named by a prefix plus an index, marks those
 * past the tenth as locked while the lock is on, and caches them by type. Both return copies
 * through AppUtils.copyList; clearCache drops both caches and resetLocks unlocks the cached items.
 */
package com.galreria.color.pattern;

import android.content.Context;
import android.content.res.Resources;

import com.galreria.colors.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import resource.ResourceUtils;
import app.util.AppUtils;

public class PatternRepository {
    /**
     * The ids come from PatternGroup's counter in declaration order, each 100 above the previous.
     * If nothing else has called generateId, TYPE_DOT is 200 and TYPE_POLY is 800.
     */
    public static final int TYPE_DOT = PatternGroup.generateId();
    public static final int TYPE_WALLPAPER = PatternGroup.generateId();
    public static final int TYPE_XMAS = PatternGroup.generateId();
    public static final int TYPE_COLORFUL = PatternGroup.generateId();
    public static final int TYPE_ORNAMENTS = PatternGroup.generateId();
    public static final int TYPE_LOVE = PatternGroup.generateId();
    public static final int TYPE_POLY = PatternGroup.generateId();

    public final ArrayList<PatternGroup> groups = new ArrayList<>();
    public final HashMap<Integer, ArrayList<PatternItem>> itemCache = new HashMap<>();
    public Context context;

    public PatternRepository(Context context) {
        this.context = context;
    }

    public void clearCache() {
        groups.clear();
        itemCache.clear();
    }

    public final void addGroup(int groupType, int resId, int icon) {
        final PatternGroup group = new PatternGroup();
        group.typeId = groupType;
        group.title = ResourceUtils.getString(resId);
        groups.add(group);
    }

    /**
     * The groups are built once, and the order in which they are shown is set by these calls, not
     * by the TYPE constants.
     */
    public ArrayList<PatternGroup> getGroups() {
        if (!groups.isEmpty()) {
            return AppUtils.copyList(groups);
        }
        addGroup(PatternRepository.TYPE_DOT, R.string.pattern_dot, R.drawable.pattern_dot_1);
        addGroup(PatternRepository.TYPE_COLORFUL, R.string.pattern_colorful, R.drawable.pattern_colorful_1);
        addGroup(PatternRepository.TYPE_LOVE, R.string.pattern_love, R.drawable.pattern_love_1);
        addGroup(PatternRepository.TYPE_POLY, R.string.pattern_poly, R.drawable.pattern_poly_1);
        addGroup(PatternRepository.TYPE_ORNAMENTS, R.string.pattern_ornaments, R.drawable.pattern_ornaments_1);
        addGroup(PatternRepository.TYPE_XMAS, R.string.pattern_xmas, R.drawable.pattern_xmas_1);
        addGroup(PatternRepository.TYPE_WALLPAPER, R.string.pattern_wallpaper, R.drawable.pattern_wallpaper_1);
        return AppUtils.copyList(groups);
    }

    public ArrayList<PatternItem> getItems(int groupType) {
        // A cached empty list is refilled in place rather than replaced.
        ArrayList<PatternItem> items = itemCache.get(groupType);
        if (items != null && !items.isEmpty()) {
            return AppUtils.copyList(items);
        }
        if (items == null) {
            items = new ArrayList<>();
            itemCache.put(groupType, items);
        }

        final String pkg = context.getPackageName();
        final Resources resources = context.getResources();
        int count = 0;
        String prefix = null;

        // An unknown type leaves count at 0, so an empty list is cached and returned, and the next
        // call tries again.
        if (groupType == TYPE_DOT) {
            prefix = "pattern_dot_";
            count = 33;
        } else if (groupType == TYPE_XMAS) {
            prefix = "pattern_xmas_";
            count = 27;
        } else if (groupType == TYPE_ORNAMENTS) {
            prefix = "pattern_ornaments_";
            count = 25;
        } else if (groupType == TYPE_POLY) {
            prefix = "pattern_poly_";
            count = 28;
        } else if (groupType == TYPE_WALLPAPER) {
            prefix = "pattern_wallpaper_";
            count = 28;
        } else if (groupType == TYPE_COLORFUL) {
            prefix = "pattern_colorful_";
            count = 28;
        } else if (groupType == TYPE_LOVE) {
            prefix = "pattern_love_";
            count = 28;
        }

        // The lock setting is read when the list is built; cached items keep their flags until
        // resetLocks or clearCache.
        final boolean locked = PatternManager.isLockEnabled();
        for (int index = 1; index <= count; index++) {
            final String name = prefix + index;
            final PatternItem item = new PatternItem();
            item.groupType = groupType;
            item.index = index;
            // getIdentifier returns 0 when no drawable has that name.
            item.resId = resources.getIdentifier(name, "drawable", pkg);
            // Items past the tenth are locked while the pattern lock is on
            if (locked && index > 10) {
                // For TYPE_DOT with the lock on, items 11 to 33 (23 of the 33) are locked.
                item.locked = true;
            }
            items.add(item);
        }
        return AppUtils.copyList(items);
    }

    /**
     * Only lists already cached are changed; lists built later follow isLockEnabled again.
     */
    public void resetLocks() {
        final Iterator<ArrayList<PatternItem>> it = itemCache.values().iterator();
        while (it.hasNext()) {
            final ArrayList<PatternItem> items = it.next();
            final Iterator<PatternItem> it2 = items.iterator();
            while (it2.hasNext()) {
                it2.next().locked = false;
            }
        }
    }
}
