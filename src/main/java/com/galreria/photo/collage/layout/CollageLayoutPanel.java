/*
 * Hosts a photo-collage editor that loads up to ten images into a layout view, arranges them with
 * a preset sized to the image count and exports the result as one bitmap. Images arrive by URI
 * through setupWindow, which decodes them on a background thread and then applies them on the
 * callback, or as bitmaps through onBitmapsApplied. Toolbar callbacks act on the currently picked
 * cell, and seek-bar changes adjust corner, inner, outer and alpha values. Confirming renders the
 * layout on a worker thread into a shared CachedImage, which the completion callback reads back.
 */
package com.galreria.photo.collage.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.galreria.doodle.core.DoodleView;
import com.galreria.media.R;
import com.galreria.photo.tools.ToolItem2;

import app.colorpanel.ColorSelection;
import page.DialogCallback;
import app.photo.edit.BasePhotoEditView;
import app.photo.edit.StepUtils;
import app.image.request.ImageRequestBuilder;
import app.image.request.SampleStrategy;
import layoutmodel.LayoutData;
import layoutinfo.LayoutDataUtils;
import app.ratio.AspectRatio;
import app.ratio.AspectRatioProvider;
import seekbar.SeekState;
import sizing.LayoutSizing;
import app.util.CachedImage;
import app.util.ThreadUtils;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class CollageLayoutPanel extends BasePhotoEditView implements LayoutSelectListener, LayoutSwitchable {
	/**
	 * Set when the confirm export starts and not cleared anywhere in this class.
	 */
	public boolean loading;

	/**
	 * Collage view found in the inflated root; every edit in this panel is delegated to it.
	 */
	public final LayoutLayout layoutView;

	public CollageLayoutPanel(Context context, DialogCallback callback) {
		super(context, callback);
		tabLayout.setVisibility(View.INVISIBLE);

		layoutView = rootView.findViewById(R.id.poster_layout_host);
		layoutView.setListener(this);
		layoutView.setOnClickListener(this::onLayoutClicked);
	}

	private void onBitmapsLoaded2(ArrayList<Bitmap> bitmaps) {
		hideLoading();
		applyBitmaps(bitmaps);
	}

	private void onLayoutClicked(View v) {
		onRootTapped();
	}

	private void captureLayout(CachedImage cache) {
		// Runs on the worker thread; the result is handed to applyCapturedLayout through the
		// shared cache object.
		cache.bitmap = layoutView.exportBitmap();
	}

	private void applyCapturedLayout(CachedImage cache) {
		hideLoading();
		// A null export is reported as a full-storage condition rather than applied.
		if (cache.bitmap == null) {
			StepUtils.showStorageFullToast();
		} else {
			applySingleBitmap(cache.bitmap);
		}
	}

	/**
	 * Each request is sized from the total URI count, so three URIs each decode toward the
	 * three-cell size. Failed decodes are skipped, so out can hold fewer bitmaps than there are
	 * URIs.
	 */
	private void loadBitmapsInBackground(ArrayList<Uri> uris, ArrayList<Bitmap> out) {
		for (Uri uri : uris) {
			Bitmap bitmap = newBitmapTask(uris.size()).setModel(uri).submit();
			if (bitmap != null) {
				out.add(bitmap);
			}
		}
	}

	public final void applyBitmaps(ArrayList<Bitmap> bitmaps) {
		// When every decode failed, the panel falls back to the no-image window setup.
		if (bitmaps.isEmpty()) {
			setupWindow((Bitmap) null);
		} else {
			LayoutData layoutData = LayoutDataUtils.getLayout(bitmaps.size());
			layoutView.applyLayoutInfo(layoutData, false);
			layoutView.setupLayout(bitmaps);
		}
	}

	@Override
	public ImageRequestBuilder<Bitmap> createImageRequest(int requestCount) {
		// Sizes the request for the cell count after adding, e.g. 3 existing plus 2 requested
		// decodes at the five-cell size.
		return newBitmapTask(requestCount + layoutView.getItemCount());
	}

	@Override
	public View createToolView(int tag) {
		if (tag == ToolItem2.LAYOUT) {
			return createListLayout();
		}
		return super.createToolView(tag);
	}

	@Override
	public void openStickerTool() {
		// At least one cell must remain beyond two, so with 3 items the picked one is removed and
		// the view is laid out again for 2.
		if (layoutView.getItemCount() <= 2) {
			StepUtils.showPhotoCountHint(2);
			return;
		}
		if (!layoutView.removePicked()) {
			return;
		}
		int itemCount = layoutView.getItemCount();
		layoutView.setLayoutInfo(LayoutDataUtils.getLayout(itemCount));
	}

	@Override
	public boolean handleBackPress() {
		// Back dismisses the loading overlay first, then an open tool, and only then falls through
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
	public void openTextTool() {
		layoutView.unflipPicked();
	}

	@Override
	public void onViewSizeChanged(DoodleView view, int textWidth, int textHeight) {
		// Toggles the pick on the tapped cell and syncs the seek bar to that cell's alpha.
		LayoutView layoutView = (LayoutView) view;
		this.layoutView.togglePicked(layoutView);
		setSeekValue(layoutView.getAlpha());
	}

	@Override
	public void openFilterTool() {
		layoutView.flipPicked();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		if (level == 4) {
			LayoutPresets.clearLists();
			LayoutDataUtils.clear();
		}
	}

	@Override
	public void openFrameTool() {
		layoutView.rotatePicked();
	}

	@Override
	public void onAttachView(DoodleView view) {
		layoutView.onViewPicked((LayoutView) view);
	}

	/**
	 * True only while the unlock flag is set and at least one of outer, inner or corner size is
	 * non-zero.
	 */
	@Override
	public boolean isUnlocked() {
		if (!unlocked) return false;
		if (layoutView.getOuterSize() > 0) return true;
		if (layoutView.getInnerSize() > 0) return true;
		return layoutView.getCornerSize() > 0;
	}

	@Override
	public void onBitmapsApplied(ArrayList<Bitmap> bitmaps) {
		if (bitmaps == null || bitmaps.isEmpty()) return;

		// Caps the collage at ten cells. With 7 existing and 5 incoming, total is 12, so spare is
		// 3 and only the first three new bitmaps are kept, for a total of 10.
		int existing = layoutView.getItemCount();
		if (existing >= 10) return;

		int totalCount = existing + bitmaps.size();
		if (totalCount > 10) {
			int spare = 10 - existing;
			ArrayList<Bitmap> picked = new ArrayList<>(spare);
			for (int i = 0; i < spare; i++) {
				picked.add(bitmaps.get(i));
			}
			bitmaps = picked;
			totalCount = 10;
		}
		// The layout is chosen for the final count before the bitmaps are added, so the new cells
		// have slots.
		LayoutData layoutData = LayoutDataUtils.getLayout(totalCount);
		layoutView.applyLayoutInfo(layoutData, false);
		layoutView.addBitmaps(bitmaps);
	}

	@Override
	public void onMaskBitmapReady(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		layoutView.setPickedBitmap(bitmap);
	}

	@Override
	public void onCropBitmapReady(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		layoutView.setPickedBitmap(bitmap);
	}

	@Override
	public boolean isAddEnabled() {
		return false;
	}

	@Override
	public void setSwitchOn(boolean isOn) {
		if (isOn) {
			toolBarEditLayout.showTools(LayoutPresets.getSecondToolList());
		} else {
			toolBarEditLayout.hide();
		}
	}

	@Override
	public void onPickedBitmapReady(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		layoutView.setPickedBitmap(bitmap);
	}

	@Override
	public int getAddMaxNum() {
		// Can return zero or a negative value when the view already holds ten or more items; the
		// limit hint is shown in that case.
		int maxCount = 10 - layoutView.getItemCount();
		if (maxCount <= 0) {
			StepUtils.showPhotoCountLimit(10);
		}
		return maxCount;
	}

	@Override
	public float getAlphaValue() {
		return layoutView.getAlphaValue();
	}

	@Override
	public ArrayList<AspectRatio> getAspectList() {
		return AspectRatioProvider.getRatiosForScale(false, false, 1f);
	}

	@Override
	public Bitmap getBitmap() {
		return layoutView.getPickedBitmap();
	}

	@Override
	public ArrayList<SeekState> getBorderList() {
		return LayoutPresets.getLayoutList();
	}

	@Override
	public View createView(Context context) {
		return View.inflate(context, R.layout.layout_panel_collage, null);
	}

	@Override
	public void onSelected(ColorSelection selection) {
		super.onSelected(selection);
		layoutView.setBackground(selection.getDrawable());
	}

	@Override
	public ImageRequestBuilder<Bitmap> createRequestOptions(boolean preview) {
		// Full-size requests are sized from the current cell count, while previews keep the base
		// size.
		ImageRequestBuilder<Bitmap> builder = super.createRequestOptions(preview);
		builder.setStrategy(SampleStrategy.CLOSE_TO);
		if (!preview) {
			int itemCount = layoutView.getItemCount();
			int width = LayoutSizing.getWidth(itemCount);
			int height = LayoutSizing.getHeight(itemCount);
			builder.setSize(width, height);
		}
		return builder;
	}

	@Override
	public void onAspectSelected(AspectRatio ratio) {
		layoutView.setAspectRatio(ratio.ratio);
	}

	@Override
	public void onConfirmClicked() {
		// When isUnlocked reports true the unlock flow runs instead of the export.
		if (isUnlocked()) {
			requestUnlock();
		} else {
			loading = true;
			stopLoading();
			// The pick is cleared before the export, here on the UI thread, since that hides the
			// edit toolbar.
			layoutView.clearPicked();

			// Written by captureLayout on the worker thread and read by applyCapturedLayout in the
			// completion callback.
			CachedImage cache = new CachedImage();
			ThreadUtils.postOnThreadWithCallback(1,
					() -> captureLayout(cache), () -> applyCapturedLayout(cache));
		}
	}

	@Override
	public void onReset() {
		layoutView.clearPicked();
	}

	@Override
	public void onRootTapped() {
		// A tap dismisses, in order, an open tool, then the edit toolbar (or waits while it is
		// already hiding), and only then clears the pick.
		if (toolBarLayout.popTool()) {
			return;
		}
		if (toolBarEditLayout.hiding || toolBarEditLayout.hide()) {
			return;
		}
		layoutView.clearPicked();
	}

	@Override
	public void setupWindow(ArrayList<Uri> uris) {
		// An empty URI list goes straight to the no-image setup without starting a background
		// load.
		if (uris.size() <= 0) {
			setupWindow((Bitmap) null);
			return;
		}
		stopLoading();
		// Filled on the background thread and read only in the completion callback.
		ArrayList<Bitmap> bitmaps = new ArrayList<>();
		ThreadUtils.post2(
				() -> loadBitmapsInBackground(uris, bitmaps),
				() -> onBitmapsLoaded2(bitmaps));
		toolBarLayout.setupTools(LayoutPresets.getFirstToolList());
	}

	public final View createListLayout() {
		LayoutListLayout layout = new LayoutListLayout(getContext());
		layout.setListener(this);
		// Offers only the layouts that match the current cell count.
		layout.setupLayout(LayoutDataUtils.getLayouts(layoutView.getItemCount()));
		return layout;
	}

	/**
	 * Always builds a full-size request (not the preview options) with aspect ratio preserved,
	 * sized for itemCount cells.
	 */
	public final ImageRequestBuilder<Bitmap> newBitmapTask(int itemCount) {
		int width = LayoutSizing.getWidth(itemCount);
		int height = LayoutSizing.getHeight(itemCount);
		ImageRequestBuilder<Bitmap> builder = super.createRequestOptions(false);
		builder.setStrategy(SampleStrategy.CLOSE_TO);
		builder.setSize(width, height);
		builder.setPreserveAspectRatio(true);
		return builder;
	}

	@Override
	public void onLayoutSelected(LayoutData layoutData) {
		layoutView.setLayoutInfo(layoutData);
	}

	@Override
	public void onValueChanged(SeekState state) {
		int order = state.order;
		// Orders 3, 1 and 2 change the sizes that isUnlocked checks, so the unlock indicator is
		// refreshed for them; alpha (order 7) does not affect it.
		if (order == 3) {
			layoutView.setCornerSize((int) state.value);
			updateUnlockVisibility();
		} else if (order == 1) {
			layoutView.setInnerSize((int) state.value);
			updateUnlockVisibility();
		} else if (order == 2) {
			layoutView.setOuterSize((int) state.value);
			updateUnlockVisibility();
		} else if (order == 7) {
			layoutView.setAlphaValue(state.value);
		}
	}
}
