/*
 * Builds the list of art filter entries for one effect kind, with one FilterItem per drawable.
 * Group ids are fixed once at class load by drawing from a shared counter. Two numbers are skipped
 * so that each id plus one equals its drawable's number. populate clears the caller's list and
 * appends every entry in display order through addFilterGroup, which fills in the shared title,
 * range and kind fields.
 */
package filter2;

import com.galreria.filter.R;

import java.util.ArrayList;

import filter.FilterEffect;
import filter.FilterItem;
import filter.FilterRegistry;

import resource.ResourceUtils;

/**
 * 艺术滤镜组
 */
public class ArtFilterProvider extends FilterEffect {

    /**
     * Static initializers run top to bottom with groupIdCounter starting at its default 0, so
     * these three get 0, 1 and 2.
     */
    public static final int artGroupId1 = nextGroupId();
    public static final int artGroupId2 = nextGroupId();
    public static final int artGroupId3 = nextGroupId();

    static {
        // 跳过 filter_art_4 的编号
        nextGroupId();
    }

    /**
     * Counts on from 4 after the skip, ending at artGroupId16 = 16.
     */
    public static final int artGroupId4 = nextGroupId();
    public static final int artGroupId5 = nextGroupId();
    public static final int artGroupId6 = nextGroupId();
    public static final int artGroupId7 = nextGroupId();
    public static final int artGroupId8 = nextGroupId();
    public static final int artGroupId9 = nextGroupId();
    public static final int artGroupId10 = nextGroupId();
    public static final int artGroupId11 = nextGroupId();
    public static final int artGroupId12 = nextGroupId();
    public static final int artGroupId13 = nextGroupId();
    public static final int artGroupId14 = nextGroupId();
    public static final int artGroupId15 = nextGroupId();
    public static final int artGroupId16 = nextGroupId();

    static {
        // 跳过 filter_art_18 的编号
        nextGroupId();
    }

    /**
     * After the second skip these take 18 through 25, so artGroupId24 = 25 and its title ends in
     * 26, matching filter_art_26.
     */
    public static final int artGroupId17 = nextGroupId();
    public static final int artGroupId18 = nextGroupId();
    public static final int artGroupId19 = nextGroupId();
    public static final int artGroupId20 = nextGroupId();
    public static final int artGroupId21 = nextGroupId();
    public static final int artGroupId22 = nextGroupId();
    public static final int artGroupId23 = nextGroupId();
    public static final int artGroupId24 = nextGroupId();

    /**
     * Holds 26 after class loading; only later nextGroupId calls read it, because the id constants
     * are already assigned.
     */
    public static int groupIdCounter;

    public static int nextGroupId() {
        return groupIdCounter++;
    }

    public static void resetGroupIds() {
        groupIdCounter = 0;
    }

    public ArtFilterProvider() {
    }

    @Override
    public void populate(ArrayList<FilterItem> filters) {
        filters.clear();
        // Resetting the counter does not change the constants above; it only restarts numbering
        // for any later nextGroupId call.
        resetGroupIds();
        addFilterGroup(filters, artGroupId1, R.drawable.filter_art_1, false);
        addFilterGroup(filters, artGroupId2, R.drawable.filter_art_2, false);
        addFilterGroup(filters, artGroupId3, R.drawable.filter_art_3, false);
        addFilterGroup(filters, artGroupId4, R.drawable.filter_art_5, false);
        addFilterGroup(filters, artGroupId5, R.drawable.filter_art_6, false);
        addSingleFilter(filters, artGroupId6, R.drawable.filter_art_7);
        addSingleFilter(filters, artGroupId7, R.drawable.filter_art_8);
        addSingleFilter(filters, artGroupId8, R.drawable.filter_art_9);
        addSingleFilter(filters, artGroupId9, R.drawable.filter_art_10);
        addSingleFilter(filters, artGroupId10, R.drawable.filter_art_11);
        addSingleFilter(filters, artGroupId11, R.drawable.filter_art_12);
        addSingleFilter(filters, artGroupId12, R.drawable.filter_art_13);
        addSingleFilter(filters, artGroupId13, R.drawable.filter_art_14);
        addSingleFilter(filters, artGroupId14, R.drawable.filter_art_15);
        addSingleFilter(filters, artGroupId15, R.drawable.filter_art_16);
        addSingleFilter(filters, artGroupId16, R.drawable.filter_art_17);
        addSingleFilter(filters, artGroupId17, R.drawable.filter_art_19);
        addSingleFilter(filters, artGroupId18, R.drawable.filter_art_20);
        addSingleFilter(filters, artGroupId19, R.drawable.filter_art_21);
        addSingleFilter(filters, artGroupId20, R.drawable.filter_art_22);
        addSingleFilter(filters, artGroupId21, R.drawable.filter_art_23);
        addSingleFilter(filters, artGroupId22, R.drawable.filter_art_24);
        addSingleFilter(filters, artGroupId23, R.drawable.filter_art_25);
        addSingleFilter(filters, artGroupId24, R.drawable.filter_art_26);
    }

    public final void addSingleFilter(ArrayList<FilterItem> filters, int groupId, int drawableId) {
        // The loaded flag comes from the inherited enabled (lock) state instead of an explicit argument.
        addFilterGroup(filters, groupId, drawableId, enabled);
    }

    public final void addFilterGroup(ArrayList<FilterItem> filters, int groupId, int drawableId, boolean toggled) {
        final String prefix = ResourceUtils.getString(R.string.filter_group_art);
        final FilterItem filterItem = new FilterItem();
        filters.add(filterItem);
        filterItem.kind = 3;
        filterItem.index = FilterRegistry.art;         // 特效种类
        filterItem.groupIndex = groupId;                    // 滤镜组ID
        // Titles number from one: artGroupId4, whose value is 4, gets the prefix plus " 5".
        filterItem.title = prefix + " " + (groupId + 1);
        // The drawable resource id is stored in order, the only field here that records the
        // entry's image.
        filterItem.order = drawableId;
        filterItem.strength = 0xFFC3BEA1;
        // The value starts at 0, the midpoint of the symmetric -128 to 128 range.
        filterItem.minValue = -128.0f;
        filterItem.maxValue = 128.0f;
        filterItem.value = 0.0f;
        // The first five entries pass false; the rest carry the inherited enabled state through
        // addSingleFilter.
        filterItem.loaded = toggled;
    }

    @Override
    public boolean isDefaultEnabled() {
        // Reports the art group as enabled by default, whatever the per-entry loaded flags are.
        return true;
    }

}
