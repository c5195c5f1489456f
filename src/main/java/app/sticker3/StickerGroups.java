/*
 * Builds and caches the sticker groups and the stickers inside each group. getGroups creates four
 * fixed group entries the first time it is called. getStickers returns the recent list for RECENT;
 * for other types it fills a per-type list once from the matching TextTemplate and writes the type
 * into each item's width. The text-lock preference decides editability when a list is built.
 * resetTextLock clears that preference and the flipped flag of cached items, and clearCache
 * empties both caches so they are built again on the next call.
 */
package app.sticker3;

import android.content.Context;

import app.util.AppUtils;

import com.galreria.ads.AdManager;
import com.galreria.sticker.R;

import resource.ResourceUtils;
import unlock.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 贴图分组
 */
public class StickerGroups {

    /**
     * The request code is taken once, at class load, from AdManager; StickerPanel returns it as
     * its unlock request code.
     */
    public static final int unlockCode = AdManager.nextRequestCode();

    public static final ArrayList<ItemKind> groups = new ArrayList<>();
    public static final HashMap<Integer, ArrayList<StickerItem>> groupStickers = new HashMap<>();

    /**
     * 清理所有的分组
     */
    public static void clearCache() {
        groups.clear();
        groupStickers.clear();
    }

    /**
     * 添加一个group
     *
     * @param type    分组类型
     * @param titleId 分组名称资源ID
     * @param visible 分组是否可见
     * @return 返回group
     */
    public static ItemKind addGroup(int type, int titleId, boolean visible) {
        // The group is added to the shared list before its fields are filled in: the type goes
        // into index, the title text into path and the visibility into selected.
        ItemKind group = new ItemKind();
        groups.add(group);
        group.index = type;
        group.path = ResourceUtils.getString(titleId);
        group.selected = visible;
        return group;
    }

    /**
     * 获取group列表
     */
    public static ArrayList<ItemKind> getGroups() {
        // Groups are created only while the list is empty, so after clearCache the next call
        // builds them again; of the four, only the text group starts visible.
        if (groups.isEmpty()) {
            addGroup(ItemKind.RECENT, R.string.sticker_recent, false);
            addGroup(ItemKind.TEXT, R.string.sticker_text_base, true);
            addGroup(ItemKind.BUBBLE, R.string.sticker_text_bubble, false);
            addGroup(ItemKind.STAMP, R.string.sticker_text_stamps, false);
        }
        return AppUtils.copyList(groups);
    }

    /**
     * 根据type获取同组的所有贴纸
     *
     * @param context Context
     * @param type    分组类型
     */
    public static ArrayList<StickerItem> getStickers(Context context, int type) {
        if (type == ItemKind.RECENT) {
            return RecentStickers.getRecent(context);
        }

        ArrayList<StickerItem> array = groupStickers.get(type);
        // A cached, non-empty list is returned as a shallow clone, so a caller can change the
        // returned list but shares its items with the cache.
        if (array != null && !array.isEmpty()) {
            return AppUtils.cast(array.clone());
        }
        // An empty cached list falls through and is refilled in place, and that cached instance
        // itself is returned. The EMPTY loader adds nothing, so EMPTY reaches this point on every
        // call, and a type with no template caches and returns an empty list.
        if (array == null) {
            array = new ArrayList<>();
            groupStickers.put(type, array);
        }

        TextTemplate builder = null;
        if (type == ItemKind.TEXT) {
            builder = new ColorfulTextTemplate();
        } else if (type == ItemKind.BUBBLE) {
            builder = new BubbleTextTemplate();
        } else if (type == ItemKind.STAMP) {
            builder = new StampTextTemplate();
        } else if (type == ItemKind.EMPTY) {
            builder = new EmptyStickerLoader();
        }
        if (builder != null) {
            // Editable is set only when the template is groupable and the lock preference, which
            // defaults to true, is set.
            builder.setEditable(builder.isGroupable() && readTextLock(true));
            builder.buildItems(array);
            // Writing the group type into width lets RecentStickers save each sticker as a type
            // and id pair and find it again later.
            for (StickerItem item : array) item.width = type;
        }
        return array;
    }

    /**
     * 文字贴纸是否加锁
     */
    public static boolean isTextLocked() {
        return StickerGroups.readTextLock(true);
    }

    /**
     * 读取文本贴纸的加锁状态
     */
    public static boolean readTextLock(boolean def) {
        return PrefUtils.getBoolean("lock_sticker_text", def);
    }

    /**
     * 解锁所有文本贴纸
     */
    public static void resetTextLock() {
        // Only lists already in the cache have their flipped flag cleared; the preference is
        // removed, so readTextLock afterwards returns whatever default it is given.
        for (ArrayList<StickerItem> array : groupStickers.values()) {
            for (StickerItem item : array) {
                item.flipped = false;
            }
        }
        PrefUtils.remove("lock_sticker_text");
    }
}
