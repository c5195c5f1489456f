/*
 * Glitch category of the filter picker: it hands out sequential ids, builds the matching shader
 * filter for an id, and fills the picker list with nine items and their slider ranges. Every item
 * is marked premium and tagged with the glitch registry index through the addItem override.
 * resetTouch clears the stored touch point of GlitchCracked2Filter.
 */
package filter.glitch;

import app.filter2.BaseFilter;

import com.galreria.filter.R;

import filter.FilterItem;
import filter.FilterRegistry;

import java.util.ArrayList;

import filter.group.FilterGroup;

/**
 * The glitch filter group.
 */
public class GlitchFilterGroup extends FilterGroup {

    /**
     * Must stay declared before the ids below: static fields initialise in text order, so the ids
     * start at 1.
     */
    public static int idCounter = 1;

    /**
     * Post-increment returns the current value, then advances it.
     */
    public static int nextId() {
        return idCounter++;
    }

    /**
     * Ids run 1 to 9 in declaration order: split 1, echo 2, oldTv 3, badTv 4, distort 5, cracked
     * 6, cracked2 7, block 8, jitter 9.
     */
    public static final int splitId = nextId();
    public static final int echoId = nextId();
    public static final int oldTvId = nextId();
    public static final int badTvId = nextId();
    public static final int distortId = nextId();
    public static final int crackedId = nextId();
    public static final int cracked2Id = nextId();
    public static final int blockId = nextId();
    public static final int jitterId = nextId();

    public static void resetTouch() {
        GlitchCracked2Filter.resetTouch();
    }

    /**
     * Maps an id to a fresh filter instance; an id outside 1 to 9, such as 0, returns null.
     */
    public static BaseFilter createFilter(int id) {
        BaseFilter filter = null;
        if (id == echoId) {
            filter = new GlitchEchoFilter();
        } else if (id == oldTvId) {
            filter = new GlitchOldTvFilter();
        } else if (id == distortId) {
            filter = new GlitchDistortFilter();
        } else if (id == splitId) {
            filter = new GlitchSplitFilter();
        } else if (id == badTvId) {
            filter = new GlitchDistortBadTvFilter();
        } else if (id == crackedId) {
            filter = new GlitchCrackedFilter();
        } else if (id == cracked2Id) {
            filter = new GlitchCracked2Filter();
        } else if (id == blockId) {
            filter = new GlitchBlockFilter();
        } else if (id == jitterId) {
            filter = new GlitchJitterFilter();
        }
        return filter;
    }

    @Override
    public boolean isDefaultEnabled() {
        return true;
    }

    @Override
    public void populate(ArrayList<FilterItem> list) {
        // Items appear in this order, which differs from id order. Split, block and cracked are
        // never locked. The rest take the group's lock state (enabled).
        FilterItem item = addItem(list, splitId, R.string.filter_glitch_split, R.drawable.filter_glitch_split, false);
        // Each item's slider runs from minValue to maxValue and starts at value; split starts at
        // 0.008 within 0.002 to 0.08.
        item.minValue = 0.002f;
        item.maxValue = 0.08f;
        item.value = 0.008f;

        item = addItem(list, blockId, R.string.filter_glitch_block, R.drawable.filter_glitch_block, false);
        item.minValue = 0.03f;
        item.maxValue = 0.1f;
        item.value = 0.06f;

        item = addItem(list, crackedId, R.string.filter_glitch_cracked, R.drawable.filter_glitch_crack, false);
        // usesTouchPoint is set only on the two cracked items, whose filters read a touch
        // position.
        item.usesTouchPoint = true;
        item.minValue = 0.2f;
        item.maxValue = 1.8f;
        item.value = 0.7f;

        item = addGlitchItem(list, cracked2Id, R.string.filter_glitch_cracked_2, R.drawable.filter_glitch_crack2);
        item.usesTouchPoint = true;
        item.minValue = 0.02f;
        item.maxValue = 0.7f;
        item.value = 0.08f;

        item = addGlitchItem(list, jitterId, R.string.filter_glitch_jitter, R.drawable.filter_glitch_gitter);
        // Jitter and old TV share the 40 to 200 range with a start of 80.
        item.minValue = 40.0f;
        item.maxValue = 200.0f;
        item.value = 80.0f;

        item = addGlitchItem(list, badTvId, R.string.filter_glitch_bad_tv, R.drawable.filter_glitch_badtv);
        item.minValue = 0.0f;
        item.maxValue = 1.0f;
        item.value = 0.35f;

        item = addGlitchItem(list, oldTvId, R.string.filter_glitch_old_tv, R.drawable.filter_glitch_oldtv);
        item.minValue = 40.0f;
        item.maxValue = 200.0f;
        item.value = 80.0f;

        item = addGlitchItem(list, echoId, R.string.filter_glitch_echo, R.drawable.filter_glitch_echo);
        item.minValue = 0.01f;
        item.maxValue = 0.7f;
        item.value = 0.1f;

        item = addGlitchItem(list, distortId, R.string.filter_glitch_distort, R.drawable.filter_glitch_distort);
        item.minValue = 0.003f;
        item.maxValue = 0.03f;
        item.value = 0.008f;
    }

    @Override
    public FilterItem addItem(ArrayList<FilterItem> list, int id, int nameRes, int thumbRes, boolean randomValue) {
        // Every item, whichever helper adds it, passes through here and is marked premium with the
        // glitch registry index.
        FilterItem item = super.addItem(list, id, nameRes, thumbRes, randomValue);
        item.index = FilterRegistry.glitch;
        item.premium = true;
        // The same fixed strength is set on all glitch items.
        item.strength = 0xFF3883F4;
        return item;
    }

    public final FilterItem addGlitchItem(ArrayList<FilterItem> list, int id, int nameRes, int thumbRes) {
        // Forwards the group's enabled field as the randomValue argument, where the first three
        // items pass false.
        return addItem(list, id, nameRes, thumbRes, enabled);
    }
}
