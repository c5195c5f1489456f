/*
 * Long-image editor page that owns a ScrollLayout and turns base editor events, tool hooks, tab
 * changes and seek-bar values into calls on it. Picked URIs are decoded off the UI thread into a
 * list and then passed to the layout when decoding completes. Confirming exports the visible
 * layout in the same way, through a CachedImage that both callbacks share. The page is also the
 * layout's ScrollListener, so taps and intercept changes come back through notifyEdited and
 * onDisableIntercept. Tool bars are filled from ToolPresets, whose caches are cleared at trim
 * level 4.
 */
package com.galreria.photo.longs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import seekbar.SeekState;

import com.galreria.doodle.core.DoodleView;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;

import java.util.ArrayList;

import app.util.ThreadUtils;
import app.util.CachedImage;

import app.colorpanel.ColorSelection;

import app.photo.edit.BasePhotoEditView;

import app.ratio.AspectRatio;
import app.ratio.AspectRatioProvider;

import app.image.request.ImageRequestBuilder;
import app.image.request.SampleStrategy;

import app.photo.edit.StepUtils;

import page.DialogCallback;

/**
 * 长图编辑
 */
@SuppressLint("ViewConstructor")
public class LongEditPage extends BasePhotoEditView implements ScrollListener {

    public final ScrollLayout scrollLayout;

    public LongEditPage(Context context, DialogCallback dialogCallback) {
        super(context, dialogCallback);

        scrollLayout = rootView.findViewById(R.id.layout_scroll);
        // Registered before any images are loaded, so taps and view events from both inner layouts
        // reach this page.
        scrollLayout.setListener(this);

        tabLayout.setIconResIds(R.drawable.step_vertical, R.drawable.step_horizontal);
        tabLayout.setListener(this);

        // 默认是竖向长图
        tabLayout.setSelectedTab(1);
    }

    @Override
    public void openStickerTool() {
        // Removal is refused at two or fewer images, so this path never takes the count below two.
        if (scrollLayout.getItemCount() <= 2) {
            StepUtils.showPhotoCountHint(2);
            return;
        }
        // Removes the selected image at the same index in both layouts.
        scrollLayout.syncSizes();
    }

    @Override
    public boolean handleBackPress() {
        // The base class gets the first chance; otherwise back only clears a pick, returning false
        // when nothing is picked.
        if (super.handleBackPress()) {
            return true;
        }
        return scrollLayout.tryResetLayouts();
    }

    @Override
    public void openTextTool() {
        // Clears the flip flag on the selected view and its twin.
        scrollLayout.unflip();
    }

    @Override
    public void onViewSizeChanged(DoodleView doodleView, int width, int height) {
        LongView longView = (LongView) doodleView;
        // Inverts the picked state of the view whose size changed.
        scrollLayout.toggleLongView(longView);

        // 刷新滑动条数据
        float alpha = longView.getAlpha();
        // Keeps the slider in step with the newly picked view's alpha.
        setSeekValue(alpha);
    }

    @Override
    public void openFilterTool() {
        scrollLayout.flip();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only level 4 drops the preset caches; ToolPresets rebuilds a list on its next build call
        // once it finds that list empty.
        if (level == 4) {
            ToolPresets.clearAll();

            AspectRatioProvider.clearCache();
        }
    }

    @Override
    public void openFrameTool() {
        // Rotates the selected view and its twin at the same index.
        scrollLayout.rotate();
    }

    @Override
    public void onAttachView(DoodleView view) {
        scrollLayout.addLongView((LongView) view);
    }

    @Override
    public float getAlphaValue() {
        return scrollLayout.getAlphaValue();
    }

    @Override
    public boolean isUnlocked() {
        // True only when unlocked is set and the visible layout has a nonzero outer margin, inner
        // spacing or corner size; all three at 0 gives false.
        if (!unlocked) {
            return false;
        }
        if (scrollLayout.getOuterSize() > 0) {
            return true;
        }
        if (scrollLayout.getInnerSize() > 0) {
            return true;
        }
        return scrollLayout.getCornerSize() > 0;
    }

    @Override
    public Bitmap getBitmap() {
        // May be null when nothing is picked, since the layout returns the visible layout's
        // selected bitmap.
        return scrollLayout.getPickedBitmap();
    }

    @Override
    public ArrayList<SeekState> getBorderList() {
        return ToolPresets.buildBorders();
    }

    @Override
    public View createView(Context context) {
        return View.inflate(context, R.layout.long_edit_view, null);
    }

    @Override
    public void onSelected(ColorSelection colorItem) {
        super.onSelected(colorItem);

        Drawable drawable = colorItem.getDrawable();
        scrollLayout.setLongBackground(drawable);
    }

    @Override
    public ImageRequestBuilder<Bitmap> createRequestOptions(boolean hasStorageAccess) {
        ImageRequestBuilder<Bitmap> builder = super.createRequestOptions(hasStorageAccess);
        // Keeps proportions and samples close to the target size; without storage access the
        // target is capped at 720 by 1280.
        builder.setPreserveAspectRatio(true);
        builder.setStrategy(SampleStrategy.CLOSE_TO);
        if (!hasStorageAccess) {
            builder.setSize(720, 1280);
        }
        return builder;
    }

    @Override
    public void onAspectSelected(AspectRatio ratio) {
        scrollLayout.setAspectRatio(ratio.ratio);
    }

    @Override
    public void onTabSelected(int index) {
        // Index 1 means vertical; every other index means horizontal. The edit tool bar is hidden
        // in both cases.
        if (index == 1) {
            scrollLayout.setOrientation(Orientation.Vertical);
        }
        else {
            scrollLayout.setOrientation(Orientation.Horizontal);
        }
        toolBarEditLayout.hide();
    }

    @Override
    public void onConfirmClicked() {
        // When isUnlocked() holds, requestUnlock runs and nothing is exported.
        if (isUnlocked()) {
            requestUnlock();
            return;
        }

        this.exitPending = true;
        stopLoading();
        // Selection is cleared before capture, here on the UI thread, since that hides the tool bar.
        scrollLayout.refreshLayouts();

        // The holder carries the bitmap from the background task to the completion callback.
        final CachedImage cached = new CachedImage();
        ThreadUtils.postOnThreadWithCallback(1, () -> captureResult(cached), () -> applyCaptured(cached));
    }

    private void captureResult(CachedImage cached) {
        cached.bitmap = scrollLayout.exportBitmap();
    }

    private void applyCaptured(CachedImage cached) {
        hideLoading();
        // A null export shows the storage-full toast and applies nothing.
        if (cached.bitmap == null) {
            StepUtils.showStorageFullToast();
            return;
        }
        applySingleBitmap(cached.bitmap);
    }

    @Override
    public void onReset() {
        scrollLayout.refreshLayouts();
    }

    @Override
    public void onBitmapsApplied(ArrayList<Bitmap> bitmapList) {
        // Null or empty lists are ignored; otherwise the images are appended to both layouts.
        if (bitmapList == null || bitmapList.isEmpty()) {
            return;
        }
        scrollLayout.loadBitmaps(bitmapList);
    }

    @Override
    public int getAddMaxNum() {
        // Room left under the 30-image cap, e.g. 28 images give 2; at 30 or more the limit hint is
        // shown and the value is 0 or negative.
        int remaining = 30 - scrollLayout.getItemCount();
        if (remaining <= 0) {
            StepUtils.showPhotoCountLimit(30);
        }
        return remaining;
    }

    @Override
    public void onMaskBitmapReady(Bitmap bitmap) {
        applyBitmap(bitmap);
    }

    @Override
    public void onCropBitmapReady(Bitmap bitmap) {
        applyBitmap(bitmap);
    }

    @Override
    public void onPickedBitmapReady(Bitmap bitmap) {
        applyBitmap(bitmap);
    }

    public final void applyBitmap(Bitmap bitmap) {
        // Mask, crop and picked results all come through here; a null bitmap is dropped, otherwise
        // it replaces the selected image in both layouts.
        if (bitmap == null) {
            return;
        }
        scrollLayout.applyBitmap(bitmap);
    }

    @Override
    public void notifyEdited() {
        // Each tap backs out one level: an open tool first, then an edit tool or the edit bar, and
        // only if none of these consumed it are selections cleared. hide() runs only when
        // popTool() returns false.
        if (toolBarLayout.popTool()) {
            return;
        }

        if (toolBarEditLayout.popTool() || toolBarEditLayout.hide()) {
            return;
        }

        scrollLayout.refreshLayouts();
    }

    @Override
    public void onDisableIntercept(boolean disabled) {
        // True shows the horizontal tool presets in the edit bar; false hides it.
        if (disabled) {
            toolBarEditLayout.showTools(ToolPresets.buildHorizontalTools());
        }
        else {
            toolBarEditLayout.hide();
        }
    }

    @Override
    public void setupWindow(ArrayList<Uri> uriList) {
        // An empty list falls back to the Bitmap overload with null.
        if (uriList.size() <= 0) {
            setupWindow((Bitmap) null);
            return;
        }

        stopLoading();

        final ArrayList<Bitmap> temp = new ArrayList<>();
        // temp is filled on the worker and read only in the completion callback; the tool bar
        // below is set up without waiting for decoding.
        ThreadUtils.post2(() -> decodeBitmaps(uriList, temp), () -> applyDecoded(temp));

        ArrayList<ToolItem2> items = ToolPresets.buildVerticalTools();
        toolBarLayout.setupTools(items);
    }

    private void decodeBitmaps(ArrayList<Uri> uriList, ArrayList<Bitmap> temp) {
        for (Uri uri : uriList) {
            // Each URI is decoded with the no-storage options, so the 720 by 1280 cap always
            // applies here; failed decodes are skipped.
            Bitmap bitmap = (Bitmap) createRequestOptions(false).setModel(uri).submit();
            if (bitmap != null) {
                temp.add(bitmap);
            }
        }
    }

    private void applyDecoded(ArrayList<Bitmap> bitmapList) {
        hideLoading();
        setupBitmaps(bitmapList);
    }

    public final void setupBitmaps(ArrayList<Bitmap> bitmapList) {
        // When every decode failed, the list is empty and the page falls back as for no URIs.
        if (bitmapList.isEmpty()) {
            setupWindow((Bitmap) null);
            return;
        }

        // Forces vertical mode, then loads the same list into both layouts.
        scrollLayout.setOrientation(Orientation.Vertical);

        scrollLayout.setupLayout(bitmapList);
    }

    @Override
    public boolean isAddEnabled() {
        return false;
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return false;
    }

    @Override
    public void onValueChanged(SeekState item) {
        // Orders match ToolPresets.buildBorders: 3 corner, 1 inner spacing, 2 outer margin; 7 sets
        // alpha without refreshing unlock visibility. Other orders are ignored.
        if (item.order == 3) {
            scrollLayout.setCornerSize(item.value);

            updateUnlockVisibility();
        }
        else if (item.order == 1) {
            scrollLayout.setInnerSize(item.value);

            updateUnlockVisibility();
        }
        else if (item.order == 2) {
            scrollLayout.setOuterSize(item.value);

            updateUnlockVisibility();
        }
        else if (item.order == 7) {
            scrollLayout.setAlphaValue(item.value);
        }
    }
}
