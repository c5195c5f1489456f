/*
 * Builds and caches the sticker catalogue: a list of fourteen groups and, for each group, a list
 * of stickers whose drawables are looked up by name at run time. StickerItem fields serve as data
 * slots: width holds the group, height the 1-based number, rotation the drawable id, spacing the
 * display size and flipped the lock flag. The lock state is read from the "lock_sticker_image"
 * preference. The recent group is served by RecentStickers, which in turn resolves its stored
 * entries through getStickers.
 */
package app.sticker2;

import android.content.Context;
import android.content.res.Resources;

import com.galreria.ads.AdManager;
import com.galreria.sticker.R;

import app.market.MarketReviewManager;
import app.util.AppUtils;

import resource.ResourceUtils;
import unlock.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerGroups {
    /**
     * Set once when the class loads, from AdManager, and handed out by
     * StickerPanel.getUnlockRequestCode.
     */
    public static final int unlockRequestCode = AdManager.nextRequestCode();
    public static final ArrayList<StickerGroup> groups = new ArrayList<>();
    public static final HashMap<Integer, ArrayList<StickerItem>> stickersByGroup = new HashMap<>();

    /**
     * Emptying both caches makes the next getGroups and getStickers calls rebuild everything,
     * including reading the lock flag again.
     */
    public static void clearAll() {
        stickersByGroup.clear();
        groups.clear();
    }

    public static void addGroup(int index, int stringRes, boolean selected) {
        StickerGroup group;
        group = new StickerGroup();
        groups.add(group);
        group.index = index;
        // The path field carries the group's display string read from stringRes.
        group.path = ResourceUtils.getString(stringRes);
        group.selected = selected;
    }

    public static ArrayList<StickerGroup> getGroups() {
        if (!groups.isEmpty()) {
            // The clone is shallow, so callers share the StickerGroup objects and their selected
            // flags.
            return AppUtils.cast(groups.clone());
        }

        // The order of these calls is the list order; only the emoji group starts selected.
        addGroup(StickerGroup.RECENT, R.string.sticker_recent, false);
        addGroup(StickerGroup.EMOJI, R.string.sticker_emoji, true);
        addGroup(StickerGroup.DOG, R.string.sticker_dog, false);
        addGroup(StickerGroup.CAT, R.string.sticker_cat, false);
        addGroup(StickerGroup.LOVE, R.string.sticker_love, false);
        addGroup(StickerGroup.BIRTHDAY, R.string.sticker_birthday, false);
        addGroup(StickerGroup.HAIR_LONG, R.string.sticker_hair_long, false);
        addGroup(StickerGroup.HAIR_SHORT, R.string.sticker_hair_short, false);
        addGroup(StickerGroup.CHAR, R.string.sticker_char, false);
        addGroup(StickerGroup.TEXT, R.string.sticker_text, false);
        addGroup(StickerGroup.THUG, R.string.sticker_thug, false);
        addGroup(StickerGroup.WEATHER, R.string.sticker_weather, false);
        addGroup(StickerGroup.FLAG, R.string.sticker_flag, false);
        addGroup(StickerGroup.RATE, R.string.sticker_rate, false);

        return AppUtils.cast(groups.clone());
    }

    public static ArrayList<StickerItem> getStickers(Context context, final int group) {
        if (group == StickerGroup.RECENT) {
            return RecentStickers.getRecentStickers(context);
        }

        ArrayList<StickerItem> result = stickersByGroup.get(group);
        // An empty cached list is refilled in place, so the same list object stays in the map.
        if (result != null && !result.isEmpty()) {
            return AppUtils.cast(result.clone());
        }

        if (result == null) {
            result = new ArrayList<>();
            stickersByGroup.put(group, result);
        }

        String packName = context.getPackageName();
        Resources resources = context.getResources();
        int size;
        int count;
        String prefix;
        boolean lockable = false;
        boolean shuffle = false;
        // Each branch sets the drawable name prefix, the number of stickers and the display size.
        // Emoji is the only group never marked lockable.
        if (group == StickerGroup.EMOJI) {
            prefix = "sticker_emoji_";
            count = 112;
            size = ResourceUtils.getDimenPx(R.dimen.space_60);
        } else if (group == StickerGroup.DOG) {
            prefix = "sticker_dog_";
            count = 38;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_80);
        } else if (group == StickerGroup.CAT) {
            prefix = "sticker_cat_";
            count = 40;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_80);
        } else if (group == StickerGroup.LOVE) {
            prefix = "sticker_love_";
            count = 47;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_100);
        } else if (group == StickerGroup.BIRTHDAY) {
            prefix = "sticker_birthday_";
            count = 54;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_90);
        } else if (group == StickerGroup.HAIR_LONG) {
            prefix = "sticker_hair_long_";
            count = 35;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_100);
        } else if (group == StickerGroup.HAIR_SHORT) {
            prefix = "sticker_hair_short_";
            count = 28;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_100);
        } else if (group == StickerGroup.CHAR) {
            prefix = "sticker_char_";
            count = 46;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_60);
        } else if (group == StickerGroup.TEXT) {
            prefix = "sticker_text_";
            count = 32;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_70);
        } else if (group == StickerGroup.THUG) {
            prefix = "sticker_thug_";
            count = 12;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_80);
        } else if (group == StickerGroup.WEATHER) {
            prefix = "sticker_weather_";
            count = 24;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_60);
        } else if (group == StickerGroup.FLAG) {
            prefix = "sticker_flag_";
            count = 259;
            lockable = true;
            shuffle = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_60);
        } else if(group == StickerGroup.RATE) {
            prefix = "sticker_rate_";
            count = 38;
            lockable = true;
            size = ResourceUtils.getDimenPx(R.dimen.space_60);
        }
        else {
            // An unknown group leaves an empty list stored in the map and returns an empty clone
            // of it.
            return AppUtils.cast(result.clone());
        }

        boolean locked = false;
        if (lockable) {
            locked = isLocked();
        }

        StickerItem sticker;
        String name;
        for (int i = 1 ; i <= count ; i++) {
            name = prefix + i;
            sticker = new StickerItem();
            result.add(sticker);
            sticker.width = group;
            sticker.height = i;
            sticker.offsetX = 0;
            // The name is built from the prefix plus the number, for example "sticker_dog_" and 3
            // give "sticker_dog_3". getIdentifier returns 0 when no drawable has that name, and
            // the sticker is still added.
            sticker.rotation = resources.getIdentifier(name, "drawable", packName);
            sticker.spacing = size;
            // Stickers 1 to 10 of every group never get the lock flag here; from the eleventh on,
            // flipped copies the locked state read above.
            if (i > 10) {
                sticker.flipped = locked;
            }
        }

        // Moves the first sticker to second place, which swaps the first two: numbers 1, 2, 3
        // become 2, 1, 3. Only the flag group sets shuffle, and the swap is skipped when the
        // MarketReviewManager check is true.
        if (shuffle && !MarketReviewManager.isGooglePlay()) {
            sticker = result.remove(0);
            result.add(1, sticker);
        }

        return AppUtils.cast(result.clone());
    }

    /**
     * 是否需要解锁
     *
     * @return {@code true}需要解锁
     * {@code false}不需要解锁
     */
    public static boolean isLocked() {
        return readLock(true);
    }

    /**
     * isLocked passes true as defaultValue.
     */
    public static boolean readLock(boolean defaultValue) {
        return PrefUtils.getBoolean("lock_sticker_image", defaultValue);
    }

    /**
     * Clears the flag only on stickers already built into the cache, then removes the stored key.
     */
    public static void unlockAll() {
        for (ArrayList<StickerItem> stickers : stickersByGroup.values()) {
            for (StickerItem sticker : stickers) {
                sticker.flipped = false;
            }
        }
        PrefUtils.remove("lock_sticker_image");
    }
}
