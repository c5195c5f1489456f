/*
 * Receives the editor messages for actionCode9 to actionCode14 and turns each into a window: the
 * doodle editor for code 9 and one sub-editor for each code from 10 to 14. Each sub-editor opener
 * rejects params without content, builds its window with this handler as callback, passes the
 * params through setupWindow and shows it. Codes 10 to 14 need an EditorWindowParams payload; any
 * other payload is silently dropped.
 */
package editor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;

import app.background.BackgroundEditFragment;
import app.base.BaseMessageHandler;
import app.effect.ReshapeEditorView;
import app.doodle.DoodleEditDialog;
import app.photo.edit.MessageCodes;

import com.galreria.photo.beauty.adjust.AdjustView;
import com.galreria.photo.beauty.blur.BlurPanel;

import java.util.ArrayList;

public class EditorMessageHandler extends BaseMessageHandler {

    public EditorMessageHandler() {
        // These six codes are exactly the ones handleMessage branches on.
        registerCode(MessageCodes.actionCode9);
        registerCode(MessageCodes.actionCode10);
        registerCode(MessageCodes.actionCode11);
        registerCode(MessageCodes.actionCode12);
        registerCode(MessageCodes.actionCode13);
        registerCode(MessageCodes.actionCode14);
    }

    @Override
    public void handleMessage(Message message) {

        final int code = message.what;

        // Code 9 is the only one whose payload is not type-checked here; openDoodleEditor sorts it
        // out.
        if (code == MessageCodes.actionCode9) {
            openDoodleEditor(message.obj);
        } else if (code == MessageCodes.actionCode10) {
            if (message.obj instanceof EditorWindowParams) {
                openBeautyAdjust((EditorWindowParams) message.obj);
            }
        } else if (code == MessageCodes.actionCode11) {
            if (message.obj instanceof EditorWindowParams) {
                openBlurWindow((EditorWindowParams) message.obj);
            }
        } else if (code == MessageCodes.actionCode12) {
            if (message.obj instanceof EditorWindowParams) {
                openOverlayWindow((EditorWindowParams) message.obj);
            }
        } else if (code == MessageCodes.actionCode13) {
            if (message.obj instanceof EditorWindowParams) {
                openTextureWindow((EditorWindowParams) message.obj);
            }
        } else if (code == MessageCodes.actionCode14) {
            if (message.obj instanceof EditorWindowParams) {
                openColorAdjust((EditorWindowParams) message.obj);
            }
        }
    }

    public final void openBeautyAdjust(EditorWindowParams params) {

        if (!params.hasContent()) {
            return;
        }
        AdjustView adjustView = new AdjustView(context, this);
        adjustView.setupWindow(params);
        windows.show(adjustView);
    }

    public final void openColorAdjust(EditorWindowParams params) {

        if (!params.hasContent()) {
            return;
        }
        // Code 14, sent by DoodleEditWindow.openEffectWindow, lands here and opens a
        // BackgroundEditFragment.
        BackgroundEditFragment adjustView = new BackgroundEditFragment(context, this);
        adjustView.setupWindow(params);
        windows.show(adjustView);
    }

    /**
     * Accepts three payload shapes. A URI list is shown only when non-empty. A Bitmap is always
     * shown. EditorWindowParams is shown when hasContent is true and animated according to its
     * animate flag. Any other payload, including null, shows nothing. Example: an empty ArrayList
     * sets show to false, so the window built below is discarded without being shown.
     */
    @SuppressWarnings("unchecked")
    public final void openDoodleEditor(Object params) {
        boolean show = true;
        boolean animate = true;

        DoodleEditWindow dialog = new DoodleEditWindow(context, this);
        if (params instanceof ArrayList) {
            // The list's elements are assumed to be Uri, because the cast is unchecked.
            ArrayList<Uri> uris = (ArrayList<Uri>) params;
            show = !uris.isEmpty();
            if (!uris.isEmpty()) {
                dialog.setupWindow(uris);
            }
        } else if (params instanceof Bitmap) {
            dialog.setupWindow((Bitmap) params);
        } else if (params instanceof  EditorWindowParams) {
            EditorWindowParams arg = (EditorWindowParams) params;
            animate = arg.animate;
            show = arg.hasContent();
            if (show) {
                dialog.setupWindow(arg);
            }
        } else {
            show = false;
        }
        if (show) {
            // This opener is the only one that uses showWindow with an animate flag; the others
            // call show.
            windows.showWindow(dialog, animate);
        }
    }

    public final void openBlurWindow(EditorWindowParams params) {
        if (!params.hasContent()) {
            return;
        }
        BlurPanel panel = new BlurPanel(context, this);
        panel.setupWindow(params);
        windows.show(panel);
    }

    public final void openOverlayWindow(EditorWindowParams params) {
        if (!params.hasContent()) {
            return;
        }
        DoodleEditDialog dialog = new DoodleEditDialog(context, this);
        dialog.setupWindow(params);
        windows.show(dialog);
    }

    public final void openTextureWindow(EditorWindowParams params) {
        if (!params.hasContent()) {
            return;
        }
        ReshapeEditorView view = new ReshapeEditorView(context, this);
        view.setupWindow(params);
        windows.show(view);
    }
}
