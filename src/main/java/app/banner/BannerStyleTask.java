/*
 * Runs when a style banner is chosen. It packs the style index and corner radius into a
 * StyleOperation, attaches that to editor params on a click event allowing exactly one item, and
 * posts the event through the shared message dispatcher as an open-image message.
 */
package app.banner;

import android.os.Message;

import app.message.MessageDispatcher;
import app.photo.edit.MessageCodes;
import editor.EditorWindowParams;
import photo.ClickEvent;
import main.MessageIds;
import operation.StyleOperation;

public class BannerStyleTask extends ActionCallback {
    /**
     * Starts at -1 and is copied into the operation as-is unless a caller assigns it before
     * execute runs.
     */
    public int roundRadius = -1;
    public int styleIndex;

    public BannerStyleTask(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    @Override
    public void execute() {
        ClickEvent e = new ClickEvent();
        e.minCount = 1;
        e.maxCount = 1;
        e.action = MessageCodes.actionCode9;

        EditorWindowParams params = new EditorWindowParams();

        StyleOperation operation = new StyleOperation();
        operation.setStyleIndex(styleIndex);
        operation.setRoundRadius(roundRadius);

        params.operation = operation;
        e.params = params;

        Message message = Message.obtain();
        message.what = MessageIds.msgOpenImage;
        message.obj = e;
        MessageDispatcher.getInstance().sendMessage(message);
    }
}
