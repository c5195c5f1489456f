package photo;

import android.net.Uri;

import editor.EditorWindowParams;

import java.util.ArrayList;

/**
 * A request to pick photos (main.MessageIds.msgOpenImage): between minCount and maxCount photos.
 * With a callback the picked uris go back through it; otherwise they are posted with the action
 * code, inside params when params is set (params.uris), else as the ArrayList<Uri> itself.
 */
public class ClickEvent {
    public int action;
    public int minCount = 1;
    public int maxCount = 1;
    public EditorWindowParams params;
    public Callback callback;

    public interface Callback {
        void onResult(ArrayList<Uri> uris);
    }
}
