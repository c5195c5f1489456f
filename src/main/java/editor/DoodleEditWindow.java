/*
 * Hosts one image in a doodle view and lets the tool strip open sub-editors. Each sub-editor gets
 * the current bitmap plus setCurrentBitmap as its result callback, so every accepted result
 * becomes the new current bitmap and a new history step. The image arrives through one of the
 * setupWindow overloads, which may load it asynchronously. Once shown, it is recorded as the first
 * step, and any pending operation from the params runs once. Undo and redo move steps between
 * history and redoList and reload the chosen step from its saved path, while confirm either hands
 * the bitmap to the caller's callback or dispatches it as a PhotoSelection.
 */
package editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.galreria.doodle.core.DoodleMode;
import com.galreria.doodle.core.DoodleView;
import com.galreria.photo.tools.ToolActionListener;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.photo.tools.bar.ToolBarListLayout;

import page.DialogCallback;
import app.crop.CropParams;
import app.doodle.DoodleMessages;
import app.doodle.DoodleSession;
import app.filter.FilterMessages;
import app.filter.FilterTask;
import main.MessageIds;
import app.operation.EditOperation;
import app.operation.ExportOperation;
import app.photo.edit.MessageCodes;
import app.photo.edit.StepEditorView;
import app.photo.edit.StepUtils;
import resource.ResourceUtils;
import photo.PhotoSelection;
import history.EditStep;
import app.sticker.StickerData;
import app.sticker.StickerMessages;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class DoodleEditWindow extends StepEditorView implements ToolActionListener {

    public final DoodleView doodleView;

    /**
     * The bitmap every tool receives and the one shown when no hold preview is active. Only the
     * setup, undo, redo and setCurrentBitmap paths replace it.
     */
    public Bitmap currentBitmap;
    /**
     * Set from the params before loading and consumed by applyPendingOperation once the first
     * bitmap is shown.
     */
    public EditOperation pendingOperation;
    /**
     * When non-null, confirm returns the result here and closes the window instead of dispatching
     * a selection.
     */
    public BackgroundResultListener callback;
    /**
     * Copied into each export task's enabled flag at dispatch time.
     */
    public boolean keepAspect = true;

    public DoodleEditWindow(Context context, DialogCallback callback) {
        super(context, callback);

        setEnableSwipeGesture(false);

        doodleView = findViewById(R.id.doodle_view);
        doodleView.setScaleType(2);

        ToolBarListLayout bottom = findViewById(R.id.tool_bar);
        bottom.setListener(this);
        // The strip reports taps back through onToolSelected, since this window is its listener.
        bottom.setupToolBar(ToolItemList.createToolItems());

        backEnabled = false;
    }

    @Override
    public View createView(Context context) {
        return inflate(context, R.layout.doodle_edit_window, null);
    }

    @Override
    public void onKeyAction(int keyCode) {
        super.onKeyAction(keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After the base class has handled the key, back also starts an asynchronous clearing
            // of cached step files.
            StepUtils.clearStepCacheAsync();
        }
    }

    //=================================================== UI ACTION

    @Override
    public void onConfirmClicked() {

        // A caller that opened this window with a callback gets the bitmap directly. Otherwise the
        // bitmap travels in a PhotoSelection under actionCode15, and backEnabled is left true.
        if (callback != null) {
            backEnabled = false;
            callback.onResult(currentBitmap);
            closeWindow();
        } else {
            backEnabled = true;
            PhotoSelection selection = new PhotoSelection();
            selection.bitmaps.add(currentBitmap);
            Message message = Message.obtain();
            message.what = MessageCodes.actionCode15;
            message.obj = selection;
            dispatchMessage(message);
        }
    }

    /**
     * While the user holds, the first history step is loaded asynchronously and shown for
     * comparison; that step is the image as it was when setupWindow first showed it. Releasing
     * shows currentBitmap again. An empty history makes the hold do nothing.
     */
    @Override
    public void onHoldChanged(boolean hold) {
        if (hold) {
            EditStep state = history.peekFirst();
            if (state == null) {
                return;
            }
            createRequestOptions(true)
                    .load(state.path)
                    .intoTarget(this::applyPreview);
        } else {
            doodleView.setBitmap(currentBitmap);
        }
    }

    private void applyPreview(Bitmap bitmap) {

        if (bitmap == null) {
            return;
        }

        // The load finishes later than the press. If the release came first, pressed is false and
        // the late preview is dropped instead of covering currentBitmap.
        if (pressed) {
            doodleView.setBitmap(bitmap);
        }
    }

    @Override
    public void setupWindow(ArrayList<Uri> uris) {
        // An empty list goes through the null-bitmap path, which shows the load-failed toast.
        // Otherwise only the first URI is loaded, and its result reaches setupWindow(Bitmap).
        if (uris.size() <= 0) {
            setupWindow((Bitmap) null);
        } else {
            createRequestOptions(false)
                    .load(uris.get(0))
                    .intoTarget(this::setupWindow);
        }
    }

    @Override
    public void onBackClicked() {

        // Undo moves the newest step to redoList and reloads the step that is now last in history.
        // Example: history [A, B, C] becomes [A, B] with redo [C], and B is shown once loaded.
        // When only one step was in history, nothing is loaded.
        EditStep lastState = history.pollLast();
        if (lastState == null || lastState.path == null) {
            return;
        }
        redoList.add(lastState);
        EditStep currentState = history.peekLast();
        if (currentState == null) {
            return;
        }
        createRequestOptions(true)
                .load(currentState.path)
                .intoTarget(b -> restoreUndoState(currentState, b));

        updateStepButtons();
    }

    /**
     * Runs when the async load ends. A failed load removes that step from history so later undos
     * skip it, and the buttons are refreshed.
     */
    private void restoreUndoState(EditStep stepState, Bitmap bitmap) {
        if (bitmap != null) {
            currentBitmap = bitmap;
            doodleView.setBitmap(bitmap);
        } else {
            history.remove(stepState);
            updateStepButtons();
        }
    }

    @Override
    public void onForwardClicked() {

        // Redo returns the newest redo step to the end of history, so peekLast yields that same
        // step and it is reloaded. Continuing the example, history [A, B] with redo [C] becomes
        // [A, B, C] with redo empty, and C is shown.
        EditStep lastState = redoList.pollLast();
        if (lastState == null || lastState.path == null) {
            return;
        }
        // add redo state to undo list
        history.add(lastState);
        EditStep currentState = history.peekLast();
        if (currentState == null) {
            return;
        }
        createRequestOptions(true)
                .load(currentState.path)
                .intoTarget(b -> restoreRedoState(currentState, b));

        updateStepButtons();
    }

    /**
     * Mirrors restoreUndoState: on success the redone step's bitmap becomes current, and on
     * failure the step is removed from history.
     */
    private void restoreRedoState(EditStep stepState, Bitmap bitmap) {

        if (bitmap != null) {
            currentBitmap = bitmap;
            doodleView.setBitmap(bitmap);
        } else {
            history.remove(stepState);
            updateStepButtons();
        }
    }

    @Override
    public void setupWindow(Bitmap bitmap) {

        // A loaded bitmap becomes the first history step. applyPendingOperation runs last because
        // the operation reads currentBitmap. A null bitmap keeps the preview visible and shows the
        // load-failed toast.
        if (bitmap != null) {
            currentBitmap = bitmap;
            doodleView.setBitmap(bitmap);
            preview.setVisibility(View.INVISIBLE);
            doodleView.setVisibility(View.VISIBLE);
            addStep(bitmap);
            applyPendingOperation();
        } else {
            preview.setVisibility(View.VISIBLE);
            doodleView.setVisibility(View.INVISIBLE);
            StepUtils.showLoadFailedToast();
        }
    }

    /**
     * Callback, pending operation and keepAspect are stored first because they are read only after
     * the bitmap arrives, which for URIs happens asynchronously. Sources are tried in the order
     * bitmap, uri, uris; with none of them, nothing is loaded.
     */
    public void setupWindow(EditorWindowParams params) {
        this.callback = params.callback;
        this.pendingOperation = params.operation;
        this.keepAspect = params.keepAspect;
        if (params.bitmap != null) {
            setupWindow(params.bitmap);
        } else if (params.uri != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(params.uri);
            setupWindow(uris);
        } else if (!params.uris.isEmpty()) {
            setupWindow(params.uris);
        }
    }

    /**
     * Shared result callback of every sub-editor. A null result shows the save-failed toast and
     * leaves the state as it was. The same instance as currentBitmap is ignored, so no duplicate
     * step is added. Any other bitmap sets exitPending, is shown, and becomes a new history step.
     */
    public final void setCurrentBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            StepUtils.showSaveFailedToast();
            return;
        }
        if (bitmap == currentBitmap) {
            return;
        }

        exitPending = true;
        currentBitmap = bitmap;
        doodleView.setBitmap(bitmap);
        addStep(bitmap);
    }

    /**
     * Runs at most once per setup, because the field is cleared at the end. EXPORT calls
     * exportBitmap with the operation's size. Any other type is treated as a tool tap, and a type
     * that onToolSelected has no branch for does nothing.
     */
    public final void applyPendingOperation() {
        if (pendingOperation == null) {
            return;
        }
        int operationType = pendingOperation.getType();
        if (operationType == EditOperation.EXPORT) {
            ExportOperation exportOperation = (ExportOperation) pendingOperation;
            exportBitmap(exportOperation.getWidth(), exportOperation.getHeight());
        } else {
            ToolItem2 item = new ToolItem2();
            item.type = operationType;
            // The tool strip's item of that type, where there is one, so the tool opens with its label.
            for (ToolItem2 stripItem : ToolItemList.createToolItems()) {
                if (stripItem.type == operationType) item = stripItem;
            }
            onToolSelected(item);
        }
        pendingOperation = null;
    }

    //========================== Editing functions ================================================

    public final void openAdjustWindow() {

        // window params:
        EditorWindowParams params = new EditorWindowParams();
        // Each open method follows the same pattern: the current bitmap goes out with
        // setCurrentBitmap as callback, and the message code picks the handler. actionCode10
        // reaches EditorMessageHandler.openBeautyAdjust.
        params.bitmap = currentBitmap;
        params.callback = this::setCurrentBitmap;


        Message message = Message.obtain();
        message.what = MessageCodes.actionCode10;
        message.obj = params;

        dispatchMessage(message);
    }

    public final void openEffectWindow() {

        // window params:
        EditorWindowParams params = new EditorWindowParams();
        params.bitmap = currentBitmap;
        params.callback = this::setCurrentBitmap;

        Message message = Message.obtain();
        // EditorMessageHandler routes actionCode14 to openColorAdjust.
        message.what = MessageCodes.actionCode14;
        message.obj = params;

        dispatchMessage(message);
    }

    public final void openBlurWindow() {
        // window params:
        EditorWindowParams params = new EditorWindowParams();
        params.bitmap = currentBitmap;
        params.callback = this::setCurrentBitmap;

        Message message = Message.obtain();
        // EditorMessageHandler answers actionCode11 by opening a BlurPanel.
        message.what = MessageCodes.actionCode11;
        message.obj = params;

        dispatchMessage(message);
    }

    public final void openCropWindow() {

        // window params:
        CropParams params = new CropParams();
        // Crop uses CropParams and MessageIds.msgOpenCrop, a code outside the six that
        // EditorMessageHandler registers.
        params.bitmap = currentBitmap;
        params.callback = this::setCurrentBitmap;

        Message message = Message.obtain();
        message.what = MessageIds.msgOpenCrop;
        message.obj = params;

        dispatchMessage(message);
    }

    public final void openOverlayWindow() {
        // window params:
        EditorWindowParams params = new EditorWindowParams();
        params.bitmap = currentBitmap;
        params.callback = this::setCurrentBitmap;

        Message message = Message.obtain();
        // EditorMessageHandler answers actionCode12 by opening a DoodleEditDialog.
        message.what = MessageCodes.actionCode12;
        message.obj = params;

        dispatchMessage(message);
    }

    public final void openTextureWindow() {
        // window params:
        EditorWindowParams params = new EditorWindowParams();
        params.bitmap = currentBitmap;
        params.callback = this::setCurrentBitmap;

        Message message = Message.obtain();
        // EditorMessageHandler answers actionCode13 by opening a ReshapeEditorView.
        message.what = MessageCodes.actionCode13;
        message.obj = params;

        dispatchMessage(message);
    }

    /**
     * title is not forwarded. Only the mode and the current bitmap go out, and the result comes
     * back through onOverlayResult.
     */
    public final void openStickerTool(DoodleMode mode, String title) {

        // window params:
        StickerData params = new StickerData();
        params.mode = mode;
        params.bitmap = currentBitmap;
        params.callback = this::onOverlayResult;

        Message message = Message.obtain();
        message.what = StickerMessages.MSG_APPLY;
        message.obj = params;

        dispatchMessage(message);

    }

    /**
     * Drops the returned mode and feeds the bitmap to setCurrentBitmap, so a null result shows the
     * save-failed toast.
     */
    private void onOverlayResult(Bitmap result, DoodleMode doodleMode) {
        setCurrentBitmap(result);
    }

    public final void openAssetTool(DoodleMode mode, String title) {

        // window params:
        DoodleSession params = new DoodleSession();
        params.mode = mode;
        // title, which onToolSelected resolves from the item's label resource, is passed on as the
        // session's assetPath.
        params.assetPath = title;
        params.bitmap = currentBitmap;
        params.callback = this::onToolResult;

        Message message = Message.obtain();
        message.what = DoodleMessages.MSG_OPEN_ASSET;
        message.obj = params;

        dispatchMessage(message);
    }

    /**
     * Like onOverlayResult, ignores the mode.
     */
    private void onToolResult(Bitmap bitmap, DoodleMode mode) {
        setCurrentBitmap(bitmap);
    }


    public final void exportDefault() {
        // Passes -1 for both sizes to exportBitmap.
        exportBitmap(-1, -1);
    }

    /**
     * The exported bitmap comes back through setCurrentBitmap and becomes a new history step.
     */
    public final void exportBitmap(int width, int height) {
        FilterTask task = new FilterTask();
        task.bitmap = currentBitmap;
        task.width = width;
        task.height = height;
        task.enabled = keepAspect;

        task.callback = b -> {
            // replace current bitmap:
            setCurrentBitmap(b);
        };

        Message message = Message.obtain();
        message.what = FilterMessages.MSG_APPLY;
        message.obj = task;

        dispatchMessage(message);
    }

    /**
     * Only sticker, text, brush, mosaic and shape resolve the item's label string, since their
     * open methods take it. Types without a branch are ignored.
     */
    @Override
    public void onToolSelected(ToolItem2 item) {

        int type = item.type;

        if (type == ToolItem2.ADJUST) {
            openAdjustWindow();
        } else if (type == ToolItem2.EXPORT) {
            exportDefault();
        } else if (type == ToolItem2.BLUR) {
            openBlurWindow();
        } else if (type == ToolItem2.CROP) {
            openCropWindow();
        } else if (type == ToolItem2.STICKER) {
            String sticker = ResourceUtils.getString(item.labelRes);
            openStickerTool(DoodleMode.BITMAP, sticker);
        } else if (type == ToolItem2.TEXT) {
            String text = ResourceUtils.getString(item.labelRes);
            openStickerTool(DoodleMode.TEXT, text);
        } else if (type == ToolItem2.BRUSH) {
            String brush = ResourceUtils.getString(item.labelRes);
            openAssetTool(DoodleMode.BRUSH, brush);
        }  else if (type == ToolItem2.MOSAIC) {
            String mosaic = ResourceUtils.getString(item.labelRes);
            openAssetTool(DoodleMode.MOSAIC, mosaic);
        } else if (type == ToolItem2.SHAPE) {
            String shape = ResourceUtils.getString(item.labelRes);
            openAssetTool(DoodleMode.SHAPE, shape);
        } else if (type == ToolItem2.OVERLAY) {
            openOverlayWindow();
        } else if (type == ToolItem2.TEXTURE) {
            openTextureWindow();
        } else if (type == ToolItem2.EFFECT) {
            openEffectWindow();
        }
    }

}
