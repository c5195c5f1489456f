/*
 * Keeps a shared, most-recent-first list of used stickers and stores it in preferences as
 * "type,id" pairs joined by semicolons. getRecent loads the stored text on its first call by
 * matching each pair against StickerGroups.getStickers, and returns copyList results after that.
 * addRecent moves a sticker to the front and rewrites the stored text. reset makes the next
 * getRecent load again.
 */
package app.sticker3;

import android.content.Context;

import app.util.AppUtils;
import app.util.StringUtils;

import app.common.PrefUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class RecentStickers {

    public static final ArrayList<StickerItem> recentList = new ArrayList<>();
    public static boolean loaded = false;

    /**
     * 重置最近使用的贴纸
     */
    public static void reset() {
        loaded = false;
        recentList.clear();
    }

    public static ArrayList<StickerItem> getRecent(Context context) {
        if (loaded) {
            return AppUtils.copyList(recentList);
        }
        loaded = true;
        loadRecent(context);
        return AppUtils.copyList(recentList);
    }

    public static StickerItem findSticker(Context context, int type, int id) {
        ArrayList<StickerItem> stickers = StickerGroups.getStickers(context, type);
        for (StickerItem sticker : stickers) {
            // A sticker's id is held in height, and its group type is held in width, which
            // StickerGroups.getStickers sets.
            if (sticker.height == id) {
                return sticker;
            }
        }
        return null;
    }

    public static void loadRecent(Context context) {
        String text = PrefUtil.getString("sticker_recent_text", null);
        if (text == null) {
            return;
        }
        // Stored text such as "2,5;3,1" gives type 2 id 5, then type 3 id 1; entries without
        // exactly two comma parts are skipped, and pairs that match no sticker are dropped.
        for (String entry : text.split(";")) {
            String[] parts = entry.split(",");
            if (parts.length != 2) {
                continue;
            }
            int type = StringUtils.parseIntOrZero(parts[0]);
            int id = StringUtils.parseIntOrZero(parts[1]);
            StickerItem sticker = findSticker(context, type, id);
            if (sticker != null) {
                recentList.add(sticker);
            }
        }
    }

    public static void saveRecent() {
        // An empty list writes nothing, so the text already in preferences stays as it was.
        if (recentList.isEmpty()) {
            return;
        }
        boolean first = true;
        StringBuilder sb = new StringBuilder();
        for (StickerItem sticker : recentList) {
            // Written as width then height, that is type then id, which is the order loadRecent
            // parses.
            String text = sticker.width + "," + sticker.height;
            if (!first) {
                sb.append(";");
            }
            first = false;
            sb.append(text);
        }
        PrefUtil.putString("sticker_recent_text", sb.toString());
    }

    public static void addRecent(StickerItem sticker) {
        if (sticker == null) {
            return;
        }
        // The list is trimmed before duplicates are removed. If it holds twelve and the sticker is
        // already in it, both the last entry and the duplicate go, which leaves eleven after the
        // insert.
        if (recentList.size() >= 12) {
            recentList.remove(recentList.size() - 1);
        }
        Iterator<StickerItem> itor = recentList.iterator();
        while (itor.hasNext()) {
            StickerItem item = itor.next();
            // Entries are matched by type and id, not by object identity, so a sticker rebuilt
            // after a cache clear still replaces its older entry.
            if (item.height == sticker.height && item.width == sticker.width) {
                itor.remove();
            }
        }
        recentList.add(0, sticker);
        saveRecent();
    }
}
