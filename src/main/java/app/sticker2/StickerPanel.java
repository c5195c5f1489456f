/*
 * Connects the sticker window to the static catalogue. Group and sticker lists come from
 * StickerGroups, and lock checks and unlocking go through it too. Choosing a sticker adds a
 * BitmapItem to doodleView and records the sticker in RecentStickers. When onWindowEvent gets
 * action 13, both static caches are emptied so they are rebuilt on next use.
 */
package app.sticker2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import page.DialogCallback;

import app.doodle.item.BitmapItem;

import com.galreria.sticker.base.StickerWindow;

import resource.ResourceUtils;

import sticker.config.StickerConfig;
import sticker.config.StickerInfo;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class StickerPanel extends StickerWindow {

    public StickerPanel(Context context, DialogCallback callback) {
        super(context, callback);
    }

    @Override
    public void onWindowEvent(int action) {
        super.onWindowEvent(action);
        if (action == 13) {
            StickerGroups.clearAll();
            RecentStickers.clearRecent();
        }
    }

    @Override
    public ArrayList<StickerInfo> getStickerGroupList() {
        ArrayList<StickerInfo> groups = new ArrayList<>();
        groups.addAll(StickerGroups.getGroups());
        return groups;
    }

    @Override
    public int getUnlockRequestCode() {
        return StickerGroups.unlockRequestCode;
    }

    @Override
    public boolean isUnlocked() {
        return !StickerGroups.isLocked();
    }

    @Override
    public void onUnlockSucceeded() {
        StickerGroups.unlockAll();
    }

    @Override
    public void onConfigChanged(StickerConfig config) {
        // The cast holds because getConfigList supplies StickerItem objects. rotation carries the
        // drawable id and spacing the display size set in StickerGroups.getStickers.
        StickerItem item = (StickerItem) config;
        Bitmap bitmap = ResourceUtils.getBitmap(item.rotation);
        BitmapItem item2 = new BitmapItem(doodleView);
        item2.setData(item);
        item2.setBitmap(bitmap, config.spacing);
        doodleView.addItem(item2);
        // Recording the sticker also rewrites the stored recent string.
        RecentStickers.addRecent(item);
    }

    @Override
    public ArrayList<StickerConfig> getConfigList(int group) {
        ArrayList<StickerConfig> items = new ArrayList<>();
        items.addAll(StickerGroups.getStickers(getContext(), group));
        return items;
    }
}
