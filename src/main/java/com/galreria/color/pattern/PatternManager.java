/*
 * Gives static access to a single PatternRepository created by init, plus the pattern lock setting
 * kept in PrefUtils. Every other static call reads instance, so init must run first.
 */
package com.galreria.color.pattern;

import android.content.Context;

import java.util.ArrayList;

import com.galreria.ads.AdManager;

import unlock.PrefUtils;

public class PatternManager {
    public static final int adsFlag = AdManager.nextRequestCode();
    public final PatternRepository repository;
    public static PatternManager instance;

    public PatternManager(Context context) {
        repository = new PatternRepository(context);
    }

    public static void reset() {
        instance.repository.clearCache();
    }

    public static ArrayList<PatternGroup> getGroups() {
        return instance.repository.getGroups();
    }

    public static ArrayList<PatternItem> getItems(int groupType) {
        return instance.repository.getItems(groupType);
    }

    /**
     * Creates the instance with double-checked locking on the class; later calls keep the first
     * context.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (PatternManager.class) {
                if (instance == null) {
                    instance = new PatternManager(context);
                }
            }
        }
    }

    /**
     * Defaults to locked when no value is stored.
     */
    public static boolean isLockEnabled() {
        return PrefUtils.getBoolean("lock_color_pattern", true);
    }

    /**
     * Unlocks the cached items and removes the stored key.
     */
    public static void clearLock() {
        instance.repository.resetLocks();
        PrefUtils.remove("lock_color_pattern");
    }
}
