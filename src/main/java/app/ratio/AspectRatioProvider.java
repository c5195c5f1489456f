/*
 * Builds the list of crop aspect ratios offered to the user and keeps it in a static cache. The
 * getter chain fills in defaults (no original entry, a free entry, current scale -1) and ends in
 * getRatiosForScale. That method fills the cache with addRatios only when it is empty and returns
 * AppUtils.copyList of it. Because the cache is kept after the first fill, later calls with other
 * flags or scales get the first list until clearCache is called.
 */
package app.ratio;

import com.galreria.filter.R;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * The provider of the aspect ratio items.
 */
public class AspectRatioProvider {

    public static final ArrayList<AspectRatio> cache = new ArrayList<AspectRatio>();

    public static void clearCache() {
        cache.clear();
    }

    public static ArrayList<AspectRatio> getRatios() {
        return getRatiosByFlag(false);
    }

    public static ArrayList<AspectRatio> getRatiosByFlag(boolean showOriginal) {
        return getRatiosByFlags(showOriginal, true);
    }

    public static ArrayList<AspectRatio> getRatiosByFlags(boolean showOriginal, boolean showFree) {
        return getRatiosForScale(showOriginal, showFree, -1.0f);
    }

    public static ArrayList<AspectRatio> getRatiosForScale(boolean showOriginal, boolean showFree, float currentScale) {
        if (cache.isEmpty()) {
            addRatios(showOriginal, showFree, currentScale, cache);
        }
        return AppUtils.copyList(cache);
    }

    /**
     * Appends entries in a fixed order: free (-1), original (-2), then 1:1, 4:3, 3:4, 3:2, 2:3,
     * 16:9 and 9:16, each stored as width divided by height. The negative ratios mark the free and
     * original choices rather than a real proportion. enabled marks the entry whose ratio matches
     * currentScale.
     */
    public static void addRatios(boolean showOriginal, boolean showFree,
                                 float currentScale, ArrayList<AspectRatio> list) {
        if (showFree) {
            AspectRatio item = new AspectRatio();
            list.add(item);
            item.iconRes = R.drawable.ic_ratio_free;
            item.ratio = -1.0f;
            item.enabled = isSameRatio(item.ratio, currentScale);
        }
        if (showOriginal) {
            AspectRatio item = new AspectRatio();
            list.add(item);
            item.iconRes = R.drawable.ic_ratio_origin;
            item.ratio = -2.0f;
            item.enabled = isSameRatio(item.ratio, currentScale);
        }

        AspectRatio item1 = new AspectRatio();
        list.add(item1);
        item1.iconRes = R.drawable.ic_ratio_1x1;
        item1.ratio = 1.0f;
        item1.enabled = isSameRatio(item1.ratio, currentScale);

        AspectRatio item2 = new AspectRatio();
        list.add(item2);
        item2.iconRes = R.drawable.ic_ratio_4x3;
        item2.ratio = 1.3333f;
        item2.enabled = isSameRatio(item2.ratio, currentScale);

        AspectRatio item3 = new AspectRatio();
        list.add(item3);
        item3.iconRes = R.drawable.ic_ratio_3x4;
        item3.ratio = 0.75f;
        item3.enabled = isSameRatio(item3.ratio, currentScale);

        AspectRatio item4 = new AspectRatio();
        list.add(item4);
        item4.iconRes = R.drawable.ic_ratio_3x2;
        item4.ratio = 1.5f;
        item4.enabled = isSameRatio(item4.ratio, currentScale);

        AspectRatio item5 = new AspectRatio();
        list.add(item5);
        item5.iconRes = R.drawable.ic_ratio_2x3;
        item5.ratio = 0.6667f;
        item5.enabled = isSameRatio(item5.ratio, currentScale);

        AspectRatio item6 = new AspectRatio();
        list.add(item6);
        item6.iconRes = R.drawable.ic_ratio_16x9;
        item6.ratio = 1.778f;
        item6.enabled = isSameRatio(item6.ratio, currentScale);

        AspectRatio item7 = new AspectRatio();
        list.add(item7);
        item7.iconRes = R.drawable.ic_ratio_9x16;
        item7.ratio = 0.5625f;
        item7.enabled = isSameRatio(item7.ratio, currentScale);
    }

    /**
     * The 0.001 tolerance absorbs the rounded values. For example, 1.778 differs from 16/9
     * (1.77778) by about 0.0002 and matches, and the default scale -1 matches the free entry.
     */
    public static boolean isSameRatio(float ratio1, float ratio2) {
        return Math.abs(ratio1 - ratio2) < 0.001f;
    }
}
