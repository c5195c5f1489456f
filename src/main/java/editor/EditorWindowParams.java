/*
 * Carries an image source plus the editor's callback, pending operation and display flags from one
 * window to another.
 */
package editor;

import android.graphics.Bitmap;
import android.net.Uri;

import app.operation.EditOperation;
import app.params.SourceParams;

public class EditorWindowParams extends SourceParams {

    public Bitmap bitmap;
    public Uri uri;
    public BackgroundResultListener callback;
    public EditOperation operation;
    public boolean keepAspect = true;
    public boolean animate = true;

    /**
     * True when any one of bitmap, uri or the inherited uris holds a source.
     */
    public boolean hasContent() {
        return bitmap != null || uri != null || !uris.isEmpty();
    }
}
