/*
 * A sticker window that shows groups and stickers from StickerGroups and turns a chosen sticker
 * into a text item on the doodle view. A chosen sticker goes to submitSticker, which sends an
 * EDIT_TEXT message holding a copy of the sticker's view and a callback. When the editor returns a
 * view, insertStickerCommand adds a TextItem and records the sticker in RecentStickers. Moving an
 * existing text item sends the same kind of request, whose callback writes the edited view back
 * onto that item. Lock checks and unlocking are passed on to StickerGroups.
 */
package app.sticker3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

import app.doodle.item.TextItem;

import app.sticker.InputMode;
import app.sticker.StickerView;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.sticker.base.StickerWindow;

import page.DialogCallback;

import app.sticker.StickerData;

import app.message.Callback;
import app.message.Messages;
import app.message.Request;

import sticker.config.StickerConfig;
import sticker.config.StickerInfo;

import java.util.ArrayList;

/**
 * sticker主界面
 */
@SuppressLint("ViewConstructor")
public class StickerPanel extends StickerWindow {

    public StickerPanel(Context context, DialogCallback callback) {
        super(context, callback);
    }

    private void insertStickerItem(StickerItem config, StickerView stickerView) {
        insertStickerCommand(config, stickerView);
    }

    @Override
    public void onEvent(int msg) {
        super.onEvent(msg);
        // 清除缓存的分组和最近使用的贴纸
        if (msg == 13) {
            StickerGroups.clearCache();
            RecentStickers.reset();
        }
    }

    @Override
    public int getUnlockRequestCode() {
        return StickerGroups.unlockCode;
    }

    @Override
    public ArrayList<StickerInfo> getStickerGroupList() {
        ArrayList<StickerInfo> list = new ArrayList<>();
        // Groups are copied into a new list of StickerInfo, the element type this override must
        // return.
        list.addAll(StickerGroups.getGroups());
        return list;
    }

    @Override
    public void onConfigChanged(StickerConfig item) {
        // The cast assumes the config came from getConfigList, which lists StickerItem objects.
        submitSticker((StickerItem) item);
    }

    @Override
    public ArrayList<StickerConfig> getConfigList(int type) {
        ArrayList<StickerConfig> list = new ArrayList<>();
        list.addAll(StickerGroups.getStickers(getContext(), type));
        return list;
    }

    @Override
    public void onItemMoved(DoodleItem doodleItem) {
        // Only text items can be edited here; any other item that is moved is ignored.
        if (!(doodleItem instanceof TextItem)) {
            return;
        }
        TextItem item = (TextItem) doodleItem;
        final StickerView stickerView = item.getTextModel();
        Callback callback = item::setTextModel;
        Request request = new Request();
        // The editor gets a copy of the current view, and the callback replaces the item's model
        // with the view the editor returns.
        request.view = stickerView.copy();
        request.callback = callback;
        request.type = 2;
        Message message = Message.obtain();
        message.what = Messages.EDIT_TEXT;
        message.obj = request;
        sendMessage(message);
    }

    @Override
    public boolean isUnlocked() {
        return !StickerGroups.isTextLocked();
    }

    @Override
    public void onUnlockSucceeded() {
        StickerGroups.resetTextLock();
    }

    @Override
    public void setupWindow(StickerData selected) {
        super.setupWindow(selected);
    }


    /**
     * 提交贴纸, 打开文本编辑
     */
    public final void submitSticker(final StickerItem sticker) {
        Callback callback = stickerView -> insertStickerItem(sticker, stickerView);
        Request request = new Request();
        // sticker.element must already be set; the editor works on a copy, so the template view
        // stays unchanged.
        request.view = sticker.element.copy();
        request.callback = callback;
        request.type = 2;
        Message message = Message.obtain();
        message.what = Messages.EDIT_TEXT;
        message.obj = request;
        sendMessage(message);
    }


    /**
     * 插入文本命令
     * @param config 文本item
     * @param stickerView 文本内容
     */
    public final void insertStickerCommand(StickerItem config, StickerView stickerView) {
        // The edited view is put in sticker mode, wrapped in a TextItem that carries the sticker
        // config, and added to the doodle view. Only then is the sticker recorded as recent, and
        // that step also rewrites the stored recent list.
        stickerView.setMode(InputMode.Sticker);
        TextItem item = new TextItem(doodleView);
        item.setData(config);
        item.bindText(stickerView);

        doodleView.addItem(item);
        RecentStickers.addRecent(config);
    }
}
