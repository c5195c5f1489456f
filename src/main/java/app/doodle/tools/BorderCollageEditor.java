/*
 * Runs a free-form photo collage editor on top of the base photo editor, with controls for
 * borders, alpha, aspect ratio and a blurred background. It decodes the picked URIs on a worker
 * task, sizing each request by the photo count, then gives the bitmaps to the FreeLayout. It caps
 * added photos at 16. Selecting a locked item shows the second tool list and syncs the border
 * panel, and seek and color callbacks write back into the layout. On confirm it clears the picks,
 * exports the layout on a worker thread and applies the result as a single bitmap.
 */
package app.doodle.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import seekbar.SeekState;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleView;
import com.galreria.photo.R;
import com.galreria.photo.collage.free.FreeLayout;
import com.galreria.photo.collage.layout.LayoutPresets;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.photo.tools.border.BorderLayout;

import page.DialogCallback;

import java.util.ArrayList;

import resource.ResourceUtils;

import app.util.CachedImage;
import app.util.ThreadUtils;

import app.photo.edit.BasePhotoEditView;
import app.photo.edit.StepUtils;

import app.colorpanel.ColorSelection;
import colorpicker.ColorItem;
import app.ratio.AspectRatio;
import app.ratio.AspectRatioProvider;
import app.image.request.ImageRequestBuilder;
import app.image.request.SampleStrategy;
import sizing.LayoutSizing;

@SuppressLint("ViewConstructor")
public class BorderCollageEditor extends BasePhotoEditView {

    /**
     * Collage view found in the inflated root; it holds the items and is the target of the tool,
     * seek and color callbacks below.
     */
    public final FreeLayout freeLayout;

    /**
     * Set by createBorderLayout and cleared when the BORDER tool closes, so applyBorderSettings
     * only pushes values while the panel exists.
     */
    public BorderLayout borderLayout;

    /**
     * Hides the tab layout with INVISIBLE, so it keeps its space. This class is registered for the
     * layout's view and item events, and taps on the layout go to onRootTapped.
     */
    public BorderCollageEditor(Context context, DialogCallback callback) {
        super(context, callback);
        tabLayout.setVisibility(View.INVISIBLE);
        freeLayout = rootView.findViewById(R.id.free_layout);
        freeLayout.setViewListener(this);
        freeLayout.setItemListener(this);
        freeLayout.setOnClickListener(this::onFreeLayoutClick);
    }

    @Override
    public View createView(Context context) {
        return View.inflate(context, R.layout.photo_free_layout, null);
    }

    @Override
    public void setupWindow(ArrayList<Uri> pathList) {
        // An empty list falls back to the single-window setup with no bitmap.
        if (pathList.size() <= 0) {
            setupWindow((Bitmap) null);
            return;
        }
        // Stops any running load before a new decode starts.
        stopLoading();
        // The decode task and the done task share this list: decodeUris fills it and
        // onBitmapsDecoded reads it.
        final ArrayList<Bitmap> bitmaps = new ArrayList<>();
        Runnable decodeTask = () -> decodeUris(pathList, bitmaps);
        Runnable decodedTask = () -> onBitmapsDecoded(bitmaps);
        ThreadUtils.post2(decodeTask, decodedTask);
        // 设置工具栏列表
        toolBarLayout.setupTools(LayoutPresets.getFirstToolList());
    }

    private void onBitmapsDecoded(ArrayList<Bitmap> bitmaps) {
        hideLoading();
        setupLayoutBitmaps(bitmaps);
    }

    /**
     * Every URI uses a loader sized for the whole list count, so each bitmap is sampled to a
     * collage-cell size. A null decode is skipped, so the result can be shorter than pathList, or
     * empty, which setupLayoutBitmaps handles.
     */
    private void decodeUris(ArrayList<Uri> pathList, ArrayList<Bitmap> bitmaps) {
        for (Uri url : pathList) {
            Bitmap bt = createBitmapLoader(pathList.size()).setModel(url).get();
            if (bt != null) {
                bitmaps.add(bt);
            }
        }
    }

    @Override
    public ImageRequestBuilder<Bitmap> createRequestOptions(boolean fullSize) {
        // 在创建请求配置项时判断一下大小，若果需要加载小图，则配置尺寸
        ImageRequestBuilder<Bitmap> builder = super.createRequestOptions(fullSize);
        // A full-size request only gets the CLOSE_TO strategy. A reduced request is also sized for
        // the layout's current item count.
        builder.setStrategy(SampleStrategy.CLOSE_TO);
        if (!fullSize) {
            int count = freeLayout.getItemCount();
            builder.setSize(LayoutSizing.getWidth(count), LayoutSizing.getHeight(count));
        }
        return builder;
    }

    @Override
    public ImageRequestBuilder<Bitmap> createImageRequest(int count) {
        // count is the number of new images, and the current item count is added to it, so 3 new
        // images into a layout of 5 are sized for 8.
        return createBitmapLoader(count + freeLayout.getItemCount());
    }

    /**
     * Works like createRequestOptions(false), but sizes for the given count instead of the current
     * item count and also keeps the aspect ratio.
     */
    public final ImageRequestBuilder<Bitmap> createBitmapLoader(int count) {
        int width = LayoutSizing.getWidth(count);
        int height = LayoutSizing.getHeight(count);

        ImageRequestBuilder<Bitmap> builder = super.createRequestOptions(false);
        builder.setStrategy(SampleStrategy.CLOSE_TO);
        builder.setSize(width, height);
        builder.setPreserveAspectRatio(true);
        return builder;
    }

    /**
     * With no decoded bitmap, the editor opens in single-window mode instead of the collage.
     */
    public final void setupLayoutBitmaps(ArrayList<Bitmap> bitmapList) {
        if (bitmapList.isEmpty()) {
            // 若不支持拼图模式，使用单窗口模式打开
            setupWindow((Bitmap) null);
            return;
        }
        freeLayout.setupLayout(bitmapList);
    }

    @Override
    public View createToolView(int id) {
        // Only the ASPECT tool gets a custom view here; every other id goes to the base class.
        if (id == ToolItem2.ASPECT) {
            return createAspectLayout();
        }
        return super.createToolView(id);
    }

    @Override
    public ArrayList<AspectRatio> getAspectList() {
        // Passes the layout's current ratio so the provider can build the list around it.
        return AspectRatioProvider.getRatiosForScale(false, false, freeLayout.getAspectRatio());
    }

    @Override
    public void onAspectSelected(AspectRatio aspect) {
        freeLayout.setAspectRatio(aspect.ratio);
    }

    @Override
    public void onItemSelected(DoodleItem item) {
        // A locked item shows the second tool list, loads the layout alpha into the seek bar and
        // syncs the border panel. A null or unlocked item hides the edit toolbar.
        if (item != null && item.isLocked()) {
            toolBarEditLayout.showTools(LayoutPresets.getSecondToolList());
            setSeekValue(freeLayout.getAlphaValue());
            applyBorderSettings();
        } else {
            toolBarEditLayout.hide();
        }
    }

    public final void applyBorderSettings() {
        if (borderLayout != null) {
            // Writes the current border size into the value of the first preset entry before
            // giving it to the panel together with the border color.
            SeekState config = LayoutPresets.getLayoutList().get(0);
            config.value = freeLayout.getBorderSize();
            int color = freeLayout.getBorderColor();
            borderLayout.setColorAndSeeks(color, config);
        }
    }

    @Override
    public void onItemMoved(@NonNull DoodleItem item) {
        // Only moving a locked item reloads the stickers and hides the edit toolbar.
        if (item.isLocked()) {
            freeLayout.reloadStickers();
            toolBarEditLayout.hide();
        }
    }

    @Override
    public int getAddMaxNum() {
        // Gives the slots left out of 16: 12 items leave 4. At zero or below, the limit message is
        // shown and that value is still returned.
        int maxNum = 16 - freeLayout.getItemCount();
        if (maxNum <= 0) {
            StepUtils.showPhotoCountLimit(16);
        }
        return maxNum;
    }

    @Override
    public void onBitmapsApplied(ArrayList<Bitmap> bitmapList) {
        // A null or empty result adds nothing.
        if (bitmapList == null || bitmapList.isEmpty()) {
            return;
        }
        int itemCount = freeLayout.getItemCount();
        // A layout that already holds 16 items ignores the new bitmaps.
        if (itemCount < 16) {
            // Drops the extra bitmaps: 14 items plus 5 new gives trimmed = 2, so only the first
            // two are added.
            if (itemCount + bitmapList.size() > 16) {
                int trimmed = 16 - itemCount;
                ArrayList<Bitmap> subList = new ArrayList<>(trimmed);
                for (int i = 0; i < trimmed; i++) {
                    subList.add(bitmapList.get(i));
                }
                bitmapList = subList;
            }
            freeLayout.addBitmaps(bitmapList);
        }
    }

    @Override
    public boolean isAddEnabled() {
        // Turns off the base add action for this editor.
        return false;
    }

    @Override
    public void openStickerTool() {
        // Needs at least two items, so removing the picked one leaves at least one; otherwise it
        // shows a hint for 2.
        if (freeLayout.getItemCount() <= 1) {
            StepUtils.showPhotoCountHint(2);
            return;
        }
        freeLayout.removePicked();
    }

    @Override
    public void openFrameTool() {
        // The frame tool entry rotates the picked item.
        freeLayout.rotatePicked();
    }

    @Override
    public void onConfirmClicked() {
        // While unlocked, confirming asks to unlock instead of exporting.
        if (isUnlocked()) {
            requestUnlock();
        } else {
            // Marks the exit as pending and stops loading before the export starts.
            exitPending = true;
            stopLoading();
            // Pickings are cleared first so that no selection frame appears in the output. That
            // hides the edit toolbar, so it is done here, on the UI thread.
            freeLayout.unpickItems(true);
            // Holder that passes the exported bitmap from the capture task to the apply task.
            final CachedImage cachedImage = new CachedImage();
            Runnable captureTask = () -> captureFreeBitmap(cachedImage);
            Runnable applyTask = () -> applyCapturedBitmap(cachedImage);
            ThreadUtils.postOnThreadWithCallback(1, captureTask, applyTask);
        }
    }

    private void captureFreeBitmap(CachedImage cachedImage) {
        cachedImage.bitmap = freeLayout.exportBitmap();
    }

    private void applyCapturedBitmap(CachedImage cachedImage) {
        hideLoading();
        // A null export shows the storage-full toast; otherwise the export becomes the single
        // edited bitmap.
        if (cachedImage.bitmap == null) {
            StepUtils.showStorageFullToast();
        } else {
            applySingleBitmap(cachedImage.bitmap);
        }
    }

    @Override
    public void onToolClosed(int toolId) {
        super.onToolClosed(toolId);
        // Drops the panel reference so later applyBorderSettings calls are skipped.
        if (toolId == ToolItem2.BORDER) {
            borderLayout = null;
        }
    }

    @Override
    public View createBorderLayout() {
        borderLayout = new BorderLayout(getContext());
        // Gives the panel a mask background only while the edit toolbar is showing.
        if (toolBarEditLayout != null && toolBarEditLayout.isShowing()) {
            borderLayout.setBackgroundColor(ResourceUtils.getColor(R.color.mask_2nd));
        }
        borderLayout.setColorListener(this);
        borderLayout.setSeekBarListener(this);
        // Same preset sync as applyBorderSettings, applied through setPreset on the new panel.
        SeekState lastSeeks = LayoutPresets.getLayoutList().get(0);
        lastSeeks.value = freeLayout.getBorderSize();
        borderLayout.setPreset(freeLayout.getBorderColor(), lastSeeks);
        return borderLayout;
    }

    @Override
    public boolean handleBackPress() {
        // Back first hides a showing loading layout, then pops an open tool, and only then falls
        // to the base handling.
        if (loadingLayout.isShowing()) {
            loadingLayout.hide();
            return true;
        }
        if (toolBarLayout.popTool()) {
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public void openFilterTool() {
        // The filter tool entry flips the picked item.
        freeLayout.flipPicked();
    }

    @Override
    public void openTextTool() {
        // The text tool entry mirrors the picked item.
        freeLayout.mirrorPicked();
    }

    @Override
    public void onValueChanged(SeekState seeks) {
        // Order 7 sets the layout alpha and order 2 sets the border size, cut to int; any other
        // order is ignored.
        switch (seeks.order) {
            case 7:
                freeLayout.setAlphaValue(seeks.value);
                break;
            case 2:
                freeLayout.setBorderSize((int) seeks.value);
                break;
        }
    }

    @Override
    public float getAlphaValue() {
        return freeLayout.getAlphaValue();
    }

    @Override
    public Bitmap getBitmap() {
        // Gives the picked item's bitmap, or the last bitmap when nothing is picked.
        Bitmap bitmap = freeLayout.getPickedBitmap();
        return bitmap == null ? freeLayout.getLastBitmap() : bitmap;
    }

    @Override
    public void onMaskBitmapReady(Bitmap result) {
        // A null mask result leaves the picked item unchanged.
        if (result == null) {
            return;
        }
        freeLayout.setPickedBitmap(result);
    }

    @Override
    public void onCropBitmapReady(Bitmap result) {
        // A null crop result leaves the picked item unchanged.
        if (result == null) {
            return;
        }
        freeLayout.setPickedBitmap(result);
    }

    @Override
    public void onPickedBitmapReady(Bitmap result) {
        // A null result leaves the picked item unchanged.
        if (result == null) {
            return;
        }
        freeLayout.setPickedBitmap(result);
    }

    @Override
    public void onViewSizeChanged(DoodleView view, int w, int h) {
        // 重新设置贴纸
        freeLayout.reloadStickers();
    }

    @Override
    public void onReset() {
        // A reset reloads the stickers from the layout.
        freeLayout.reloadStickers();
    }

    @Override
    public ArrayList<Bitmap> getBlurBitmapList() {
        // Puts processedBitmap, if set, at index 0 of the list returned by getBitmapList.
        ArrayList<Bitmap> layoutBitmaps = freeLayout.getBitmapList();
        if (processedBitmap != null) {
            layoutBitmaps.add(0, processedBitmap);
        }
        return layoutBitmaps;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Blurs the loaded bitmap into tempBitmap at the current blur value and applies it as the
        // background.
        blurCurBitmap = bitmap;
        blurrer.setSourceAndOutput(bitmap, tempBitmap);
        applyBlurBackground(blurrer.blur(blurValue));
    }

    @Override
    public void onProgress(float progress, boolean fromUser) {
        // Only changes made by the user update the blur.
        if (!fromUser) {
            return;
        }
        blurValue = progress;
        // Sets the blur source lazily from getBlurCurBitmap on the first user change.
        if (!blurrer.hasSource()) {
            blurCurBitmap = getBlurCurBitmap();
            blurrer.setSource(blurCurBitmap);
            setBlurCurrentBitmap(blurCurBitmap);
        }
        // Checked again because setting the source can still leave the blurrer without one.
        if (blurrer.hasSource()) {
            applyBlurBackground(blurrer.blur(blurValue));
        }
    }

    /**
     * 应用模糊背景
     *
     * @param blurBt 最终的模糊背景位图
     */
    public final void applyBlurBackground(Bitmap blurBt) {
        // tempBitmap records the blur output unless it is the current source bitmap, so that
        // bitmap is not passed back later as the output target in onBitmapLoaded.
        if (blurBt != blurCurBitmap) {
            tempBitmap = blurBt;
        }
        if (blurBt == null) {
            return;
        }
        // Applying a background clears unlocked and refreshes the unlock view.
        unlocked = false;
        freeLayout.setFreeBackground(blurBt);
        updateUnlockVisibility();
    }

    private void onFreeLayoutClick(View v) {
        onRootTapped();
    }

    @Override
    public void onRootTapped() {
        // A tap first pops a main tool, then pops or hides the edit toolbar, and only reloads the
        // stickers when neither did anything.
        if (toolBarLayout.popTool()) {
            return;
        }
        if (toolBarEditLayout.popTool() || toolBarEditLayout.hide()) {
            return;
        }
        freeLayout.reloadStickers();
    }

    @Override
    public void onSelected(ColorSelection selection) {
        super.onSelected(selection);
        // Uses the selection's drawable as the collage background after the base handling.
        freeLayout.setFreeBackground(selection.getDrawable());
    }

    @Override
    public void onColorSelected(ColorItem item) {
        // Sets the border color from the picked color item.
        freeLayout.setBorderColor(item.color);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only level 4 clears the cached preset lists.
        if (level == 4) {
            LayoutPresets.clearLists();
        }
    }

    @Override
    public void onAttachView(DoodleView view) {

    }
}
