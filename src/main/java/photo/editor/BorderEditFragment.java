/*
 * Edits borders around a set of photos arranged in a LinesLayout. setupWindow decodes the chosen
 * URIs with preview-sized requests, and the resulting bitmaps fill the layout. Seek-bar changes
 * are sent by SeekState.order to the layout's corner, inner, outer, alpha and range setters.
 * Picking an image switches the tool bar to the per-image edit tools through
 * setInteractionEnabled. Confirming clears the selection, captures the layout into one bitmap
 * through a CachedImage holder, and hands it to applySingleBitmap. When isUnlocked reports nonzero
 * border sizes on an unlocked page, confirming calls requestUnlock instead.
 */
package photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import page.DialogCallback;
import app.colorpanel.ColorSelection;
import app.image.request.ImageRequestBuilder;
import app.photo.edit.BasePhotoEditView;
import app.photo.edit.StepUtils;
import app.ratio.AspectRatioProvider;
import app.util.CachedImage;
import app.util.ThreadUtils;

import com.galreria.doodle.core.DoodleView;
import com.galreria.photo.lines.LinesLayout;
import com.galreria.photo.lines.LinesView;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.photo.tools.seekbar.SeekGroupLayout;
import com.galreria.photo.widget.VScrollView;
import com.galreria.umeng.R;

import seekbar.SeekState;

import java.util.ArrayList;

/**
 * 图片边框编辑界面
 */
@SuppressLint("ViewConstructor")
public class BorderEditFragment extends BasePhotoEditView implements EditorCallback {

    public final VScrollView scrollView;
    public final LinesLayout linesLayout;

    public BorderEditFragment(Context context, DialogCallback callback) {
        super(context, callback);
        // INVISIBLE hides the tab layout but keeps the space it takes in the layout.
        tabLayout.setVisibility(View.INVISIBLE);
        scrollView = rootView.findViewById(R.id.scroll_view);
        // Tapping the scroll background behaves like onClose, since both call onRootTapped.
        scrollView.setOnClickListener(this::onScrollViewClick);
        linesLayout = rootView.findViewById(R.id.lines_layout);
        linesLayout.setListener(this);
    }

    @Override
    public View createView(Context context) {
        return View.inflate(context, R.layout.photo_border_edit_layout, null);
    }

    @Override
    public ImageRequestBuilder<Bitmap> createRequestOptions(boolean original) {
        ImageRequestBuilder<Bitmap> builder = super.createRequestOptions(original);
        builder.setPreserveAspectRatio(true);
        // Only preview requests are limited to 720x1280, with the aspect ratio kept; original
        // requests keep the size set by the base builder.
        if (!original) {
            builder.setSize(720, 1280);
        }
        return builder;
    }

    @Override
    public void setupWindow(ArrayList<Uri> uriList) {
        int size = uriList.size();
        // An empty URI list falls back to the base path with a null bitmap.
        if (size <= 0) {
            setupWindow((Bitmap) null);
            return;
        }
        stopLoading();
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // The same list is filled by decodeUris and then read by applyLoadedBitmaps, so decoding
        // must finish before that callback runs.
        ThreadUtils.post2(() -> decodeUris(uriList, bitmaps), () -> applyLoadedBitmaps(bitmaps));
        // The main tool bar is set up at once, without waiting for the decoding to finish.
        toolBarLayout.setupTools(ToolRegistry.getMainTools());
    }

    @Override
    public void onClose() {
        onRootTapped();
    }

    @Override
    public void onValueChanged(SeekState state) {
        // Order codes match ToolRegistry: 3, 1 and 2 are the corner, inner and outer border items,
        // and 8 is the range item. The three size changes refresh the unlock view because
        // isUnlocked reads those sizes; alpha (7) and range do not.
        if (state.order == 3) {
            linesLayout.setCornerSize((int) state.value);
            updateUnlockVisibility();
        } else if (state.order == 1) {
            linesLayout.setInnerSize((int) state.value);
            updateUnlockVisibility();
        } else if (state.order == 2) {
            linesLayout.setOuterSize((int) state.value);
            updateUnlockVisibility();
        } else if (state.order == 7) {
            linesLayout.setAlphaValue(state.value);
        } else if (state.order == 8) {
            linesLayout.setRangeValue((int) state.value);
        }
    }

    @Override
    public void onReset() {
        linesLayout.clearSelection();
    }

    private void onScrollViewClick(View v) {
        onRootTapped();
    }

    @Override
    public void onConfirmClicked() {
        // If isUnlocked returns true, confirming only calls requestUnlock and nothing is captured.
        if (isUnlocked()) {
            requestUnlock();
            return;
        }
        exitPending = true;
        stopLoading();
        // Selection is cleared before capture, so no child is captured in its picked state. It is
        // cleared here, on the UI thread, since that hides the tool bar.
        linesLayout.clearSelection();
        // The holder carries the captured bitmap from the capture task to onBitmapCaptured.
        CachedImage cachedImage = new CachedImage();
        ThreadUtils.postOnThreadWithCallback(1, () -> captureLinesBitmap(cachedImage),
                () -> onBitmapCaptured(cachedImage));
    }

    private void applyLoadedBitmaps(ArrayList<Bitmap> bitmaps) {
        hideLoading();
        setupLinesBitmaps(bitmaps);
    }

    private void captureLinesBitmap(CachedImage cachedImage) {
        cachedImage.bitmap = linesLayout.captureBitmap();
    }

    private void onBitmapCaptured(CachedImage cachedImage) {
        hideLoading();
        final Bitmap bitmap = cachedImage.bitmap;
        // A null capture is reported with the storage-full toast, and the page is not given a
        // result.
        if (bitmap == null) {
            StepUtils.showStorageFullToast();
            return;
        }
        applySingleBitmap(bitmap);
    }

    private void decodeUris(ArrayList<Uri> uriList, ArrayList<Bitmap> outBitmaps) {
        for (Uri uri : uriList) {
            // Each URI uses the preview options (720x1280). Failed decodes are skipped, so the
            // output can be shorter than uriList or empty.
            Bitmap bitmap = createRequestOptions(false).setModel(uri).submit();
            if (bitmap != null) {
                outBitmaps.add(bitmap);
            }
        }
    }

    public final View createBorderToolView() {
        // A new seek panel is built each time the line tool opens, loaded with the size items
        // (order 8, range).
        SeekGroupLayout seekGroupLayout = new SeekGroupLayout(getContext());
        seekGroupLayout.setListener(this);
        seekGroupLayout.setupLayout(ToolRegistry.getSizeItems());
        return seekGroupLayout;
    }

    public final void updateBorderState() {
        // This keeps the expand tool's label and icon in step with the picked view's expanded
        // state, then redraws the edit tool list.
        ToolRegistry.setCollapseIcon(linesLayout.isPickedExpanded());
        toolBarEditLayout.refreshToolList();
    }

    public final void setupLinesBitmaps(ArrayList<Bitmap> bitmaps) {
        // If every decode failed, this takes the same null-bitmap fallback as an empty URI list.
        if (bitmaps.isEmpty()) {
            setupWindow((Bitmap) null);
        } else {
            linesLayout.setupLayout(bitmaps);
        }
    }

    @Override
    public View createToolView(int itemId) {
        if (itemId == ToolItem2.TOOL_LINE) {
            return createBorderToolView();
        }
        // The expand tool acts at once and returns no panel, so no tool view opens for it.
        if (itemId == ToolItem2.TOOL_EXPAND) {
            linesLayout.toggleManualExpand();
            updateBorderState();
            return null;
        }
        return super.createToolView(itemId);
    }

    @Override
    public void openStickerTool() {
        // The picked image is removed only while more than two remain; with three it drops to two,
        // and with two or fewer only the hint is shown.
        if (linesLayout.getItemCount() <= 2) {
            StepUtils.showPhotoCountHint(2);
            return;
        }
        linesLayout.removePickedView();
    }

    /**
     * The inherited tool entry points act on the picked image here: the text tool unflips, the
     * frame tool rotates and the filter tool flips it.
     */
    @Override
    public void openTextTool() {
        linesLayout.unflipPickedBitmap();
    }

    @Override
    public void openFrameTool() {
        linesLayout.rotatePickedBitmap();
    }

    @Override
    public void openFilterTool() {
        linesLayout.flipPickedBitmap();
    }

    public final void addBitmapToLines(Bitmap bitmap) {
        // The three bitmap-ready callbacks all end here; a null result leaves the picked image
        // unchanged.
        if (bitmap == null) {
            return;
        }
        linesLayout.setPickedBitmap(bitmap);
    }

    @Override
    public void onPickedBitmapReady(Bitmap bitmap) {
        addBitmapToLines(bitmap);
    }

    @Override
    public void onMaskBitmapReady(Bitmap bitmap) {
        addBitmapToLines(bitmap);
    }

    @Override
    public void onCropBitmapReady(Bitmap bitmap) {
        addBitmapToLines(bitmap);
    }

    @Override
    public void onViewSizeChanged(DoodleView doodleView, int position, int count) {
        // The cast requires every view reported to this listener to be a LinesView. The seek value
        // is then taken from that view's alpha.
        LinesView linesView = (LinesView) doodleView;
        linesLayout.togglePicked(linesView);
        updateBorderState();
        setSeekValue(linesView.getAlpha());
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return false;
    }

    @Override
    public boolean handleBackPress() {
        if (super.handleBackPress()) {
            return true;
        }
        // The base class gets the back press first; the method returns false only when neither it
        // nor an active selection uses it.
        return linesLayout.cancelSelection();
    }

    @Override
    public void onAttachView(DoodleView doodleView) {
        // Same precondition: the attached view must be a LinesView.
        linesLayout.startTouchOn((LinesView) doodleView);
    }

    @Override
    public float getAlphaValue() {
        return linesLayout.getAlphaValue();
    }

    @Override
    public int getAddMaxNum() {
        // The layout holds at most 30 images: with 28 it returns 2; at 30 it shows the limit toast
        // and returns 0; above 30 the result is negative.
        int availableSize = 30 - linesLayout.getItemCount();
        if (availableSize <= 0) {
            StepUtils.showPhotoCountLimit(30);
        }
        return availableSize;
    }

    @Override
    public void setInteractionEnabled(boolean disable) {
        // A true value locks scroll interception and shows the edit tools with the expand icon
        // synced to the picked view. A false value restores interception and hides the edit tool
        // bar.
        if (disable) {
            scrollView.setDisableIntercept(true);
            toolBarEditLayout.showTools(ToolRegistry.getEditTools());
            ToolRegistry.setCollapseIcon(linesLayout.isPickedExpanded());
            updateBorderState();
        } else {
            scrollView.setDisableIntercept(false);
            toolBarEditLayout.hide();
        }
    }

    @Override
    public boolean isUnlocked() {
        // An unlocked page with every border size at 0 still returns false; any one positive size
        // among outer, inner and corner returns true.
        if (!unlocked) {
            return false;
        }
        if (linesLayout.getOuterSize() > 0) {
            return true;
        }
        if (linesLayout.getInnerSize() > 0) {
            return true;
        }
        return linesLayout.getCornerSize() > 0;
    }

    @Override
    public ArrayList<SeekState> getBorderList() {
        return ToolRegistry.getBorderItems();
    }

    @Override
    public void onBitmapsApplied(ArrayList<Bitmap> bitmaps) {
        // A null or empty list changes nothing.
        if (bitmaps == null || bitmaps.isEmpty()) {
            return;
        }
        linesLayout.addBitmaps(bitmaps);
        // Scrolling to the bottom waits 100 ms after the bitmaps are added.
        postDelayed(scrollView::scrollToBottom, 100);
    }

    @Override
    public Bitmap getBitmap() {
        return linesLayout.getPickedBitmap();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only level 4 drops the cached tool lists and the aspect-ratio cache; ToolRegistry
        // rebuilds its lists on the next getter call.
        if (level == 4) {
            ToolRegistry.clearAll();
            AspectRatioProvider.clearCache();
        }
    }

    @Override
    public void onSelected(ColorSelection selection) {
        super.onSelected(selection);
        // The chosen color's drawable becomes the layout background after the base class has
        // handled the selection.
        linesLayout.setBackground(selection.getDrawable());
    }

}
