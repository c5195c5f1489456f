/*
 * Receives MSG_APPLY messages whose object is a FilterTask and turns each into a shown filter
 * page. The task is validated first, then a FilterView is built with this handler as its page
 * callback, bound to the task and shown. Other message codes and objects are ignored.
 */
package app.filter;

import android.os.Message;

import app.base.BaseMessageHandler;

public class FilterHandler extends BaseMessageHandler {

    public FilterHandler() {
        registerType(FilterMessages.MSG_APPLY);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == FilterMessages.MSG_APPLY) {
            if (msg.obj instanceof FilterTask) {
                runTask((FilterTask) msg.obj);
            }
        }
    }

    public final void runTask(FilterTask task) {
        task.checkValid();

        FilterView view = new FilterView(context, this);
        view.bindTask(task);

        showPage(view);
    }
}
