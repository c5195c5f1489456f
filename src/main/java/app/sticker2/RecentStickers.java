/*
 * Keeps the most recently used stickers in a shared static list, newest first and at most twelve,
 * and saves them as a preference string. Each entry is stored as "group,index", taken from a
 * sticker's width and height fields, with entries joined by ";". Loading maps the entries back to
 * stickers through StickerGroups. The list loads on the first getRecentStickers call and is saved
 * after every addRecent.
 */
package app.sticker2;

import android.content.Context;

import app.util.StringUtils;

import app.common.PrefUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class RecentStickers {
    public static final ArrayList<StickerItem> recentStickers = new ArrayList<>();
    public static boolean recentLoaded = false;

    public static void clearRecent() {
        recentLoaded = false;
        recentStickers.clear();
    }

    /**
     * Matches on the height field, which StickerGroups fills with the sticker's 1-based number
     * within its group; returns null when nothing matches.
     */
    public static StickerItem findSticker(Context context, int group, int index) {
        ArrayList<StickerItem> stickers = StickerGroups.getStickers(context, group);
        for (StickerItem sticker : stickers) {
            if (sticker.height == index) {
                return sticker;
            }
        }
        return null;
    }

    public static ArrayList<StickerItem> getRecentStickers(Context context) {
        if (!recentLoaded) {
            // Marking the list as loaded before loading means a nested getRecentStickers call
            // during the load returns the list instead of loading it again. The static list itself
            // is returned, so callers see later changes to it.
            recentLoaded = true;
            loadRecent(context);
        }

        return recentStickers;
    }

    public static void loadRecent(Context context) {
        String recent = PrefUtil.getString("sticker_recent_image", null);
        if (recent == null) {
            return;
        }

        String[] list = recent.split(";");
        String[] pair;
        int group;
        int index;
        StickerItem sticker;
        for (String str : list) {
            pair = str.split(",");
            // Example: "2,5;1,3" yields group 2 number 5, then group 1 number 3. Entries that do
            // not split into exactly two parts, and entries with no matching sticker, are skipped.
            if (pair.length != 2) {
                continue;
            }

            group = StringUtils.parseIntOrZero(pair[0]);
            index = StringUtils.parseIntOrZero(pair[1]);

            sticker = findSticker(context, group, index);
            if (sticker == null) {
                continue;
            }

            recentStickers.add(sticker);
        }

    }

    public static void saveRecent() {
        // An empty list writes nothing, so the stored string keeps its previous value.
        if (recentStickers.isEmpty()) {
            return;
        }

        boolean first = true;
        StringBuilder builder = new StringBuilder();
        StickerItem sticker;
        String recent;

        for (StickerItem item : recentStickers) {
            sticker = item;
            recent = sticker.width + "," + sticker.height;
            if (first) {
                first = false;
            } else {
                builder.append(";");
            }

            builder.append(recent);
        }

        PrefUtil.putString("sticker_recent_image", builder.toString());
    }

    public static void addRecent(StickerItem sticker) {
        if (sticker == null) {
            return;
        }

        int size = recentStickers.size();
        // Dropping the last entry keeps a full list at twelve after the insert. If the sticker is
        // already in the list, that copy is also removed below, so a full list ends at eleven: 12,
        // minus the last, minus the duplicate, plus the new first entry.
        if (size >= 12) {
            recentStickers.remove(--size);
        }

        Iterator<StickerItem> iterator = recentStickers.iterator();
        StickerItem item;
        while (iterator.hasNext()) {
            item = iterator.next();
            if (item.height == sticker.height && item.width == sticker.width) {
                iterator.remove();
            }
        }

        // 添加一个图片到列表的最前方
        recentStickers.add(0, sticker);

        saveRecent();
    }
}
