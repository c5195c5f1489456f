package app.shape;

import editor.BackgroundResultListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.galreria.photo.shape.ShapeLayout;
import com.galreria.photo.shape.ShapeView;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;

import app.colorpanel.ColorSelection;
import app.photo.edit.BasePhotoEditView;
import app.photo.edit.StepUtils;
import app.ratio.AspectRatio;
import app.ratio.AspectRatioProvider;
import app.image.request.ImageRequestBuilder;
import seekbar.SeekState;
import app.util.CachedImage;
import app.util.ScreenInfo;
import app.util.ThreadUtils;
import page.DialogCallback;

import java.util.ArrayList;

/**
 * Editor page that places the loaded bitmap inside a selectable shape over a blurred or coloured
 * background.
 */
@SuppressLint("ViewConstructor")
public class ShapeEditorPage extends BasePhotoEditView implements ShapeItemListener {

	public final ShapeLayout shapeLayout;
	public final ShapeView shapeView;
	public BackgroundResultListener callback;

	public ShapeEditorPage(Context context, DialogCallback clickHandler) {
		super(context, clickHandler);
		tabLayout.setVisibility(View.INVISIBLE);

		shapeLayout = findViewById(R.id.shape_layout);
		shapeView = findViewById(R.id.shape_view);
		shapeView.setViewListener(this);
	}

	@Override
	public View createView(Context context) {
		return View.inflate(context, 2131427503, null);
	}

	@Override
	public boolean isAddEnabled() {
		return true;
	}

	public void setupWindow(ShapeResult args) {
		// Stored before the bitmap is applied. A null callback in args clears any earlier one, so
		// confirm falls back to applyBitmapList.
		callback = args.callback;
		setupWindow(args.bitmap);
	}

	@Override
	public void setupWindow(Bitmap bitmap) {
		// On a null bitmap the previous this.bitmap is kept, but tools and the default shape are
		// still set up below.
		if (bitmap != null) {
			this.bitmap = bitmap;
			shapeView.setBitmap(bitmap);
			preview.setVisibility(View.INVISIBLE);
			shapeView.setVisibility(View.VISIBLE);
		} else {
			preview.setVisibility(View.VISIBLE);
			shapeView.setVisibility(View.INVISIBLE);
			StepUtils.showLoadFailedToast();
		}

		toolBarLayout.setupTools(ShapeCatalog.getTools());
		onShapeItemSelected(ShapeCatalog.getDefaultShape());
	}

	/**
	 * 选中颜色
	 */
	@Override
	public void onSelected(ColorSelection colorSelection) {
		super.onSelected(colorSelection);
		shapeLayout.setShapeBackground(colorSelection.getDrawable());
	}

	/**
	 * 比例被选中
	 */
	@Override
	public void onAspectSelected(AspectRatio aspectRatio) {
		shapeView.setAspectRatio(aspectRatio.ratio);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		if (level == 4) {
			// Only drops the cached lists. Later get* calls rebuild them.
			ShapeCatalog.clearAll();
			ImageRequestBuilder.clearDiskCache();
		}
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		blurCurBitmap = bitmap;
		blurHelper.updateSource(bitmap, tempBitmap);
		// Reapplies the current blurValue to the new source.
		updateShape(blurHelper.blur(blurValue));
	}

	@Override
	public void onConfirmClicked() {
		if (isUnlocked()) {
			requestUnlock();
			return;
		}
		exitPending = true;
		stopLoading();
		// Shared between the background task and the callback. The callback reads the bitmap the
		// task stored in it.
		final CachedImage image = new CachedImage();
		Runnable task = () -> captureShape(image);
		ThreadUtils.postOnThreadWithCallback(1, task, new Runnable() {
			@Override
			public void run() {
				hideLoading();
				Bitmap capturedBitmap = image.bitmap;
				// A null capture delivers nothing and only shows the save-failed toast.
				if (capturedBitmap == null) {
					StepUtils.showSaveFailedToast();
					return;
				}
				// A callback from ShapeResult takes precedence over applying the result to the
				// page.
				if (callback != null) {
					callback.onResult(capturedBitmap);
				} else {
					applyBitmapList(capturedBitmap, true);
				}
			}
		});
	}

	@Override
	public void onSeekChanged(SeekState args) {
		// Only the border slider built in ShapeCatalog.getBorders uses order 2.
		if (args.order != 2) return;
		int size = (int) args.value;
		shapeLayout.setOuterSize(size);
	}

	@Override
	public void onProgress(float progress, boolean fromUser) {
		// Programmatic changes are ignored, so blurValue tracks the user only.
		if (!fromUser) return;
		blurValue = progress;
		// The blur source is set lazily on the first user change.
		if (!blurHelper.hasSource()) {
			blurCurBitmap = getBlurCurBitmap();
			blurHelper.setSource(blurCurBitmap);
			setBlurCurrentBitmap(blurCurBitmap);
		}
		// Checked again, because the step above may still leave no source.
		if (blurHelper.hasSource()) {
			updateShape(blurHelper.blur(blurValue));
		}
	}

	@Override
	public boolean handleBackPress() {
		// Back first closes loading, then any open tool, and only then goes to the default
		// handling.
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
	public void openFrameTool() {
		shapeView.setRotate(true);
	}

	@Override
	public void openFilterTool() {
		shapeView.setFlipBitmap(true);
	}

	@Override
	public void openTextTool() {
		shapeView.setFlipBitmap(false);
	}

	@Override
	public View createToolView(int toolId) {
		if (toolId == ToolItem2.TOOL_SHAPE) {
			// Opens the panel and still returns the view from super.
			showShapePanel();
		}
		return super.createToolView(toolId);
	}

	@Override
	public void onMaskBitmapReady(Bitmap b) {
		// A null result is ignored and the current image stays.
		if (b == null) return;
		bitmap = b;
		shapeView.setBitmap(b);
	}

	@Override
	public void onCropBitmapReady(Bitmap b) {
		if (b == null) return;
		bitmap = b;
		shapeView.setBitmap(b);
	}

	@Override
	public void onPickedBitmapReady(Bitmap b) {
		if (b == null) return;
		bitmap = b;
		shapeView.setBitmap(b);
	}

	@Override
	public ArrayList<SeekState> getBorderList() {
		return ShapeCatalog.getBorders();
	}

	@Override
	public ArrayList<AspectRatio> getAspectList() {
		ArrayList<AspectRatio> ratios = new ArrayList<>();
		AspectRatioProvider.addRatios(true, true,
				shapeView.getAspectRatio(), ratios);
		return ratios;
	}

	@Override
	public ArrayList<Bitmap> getBlurBitmapList() {
		final ArrayList<Bitmap> bitmaps = new ArrayList<>();
		Bitmap processed = processedBitmap;
		// When present, the processed bitmap comes first. Index 0 is therefore the processed image
		// or, failing that, the base bitmap.
		if (processed != null)
			bitmaps.add(0, processed);
		bitmaps.add(bitmap);
		return bitmaps;
	}

	@Override
	public void onShapeItemSelected(ShapeItem item) {
		createRequestOptions(true).load(item.path).intoTarget(this::applyShapeBitmap);
	}

	public final void showShapePanel() {
		ShapePanel panel = new ShapePanel(getContext());
		panel.setItemListener(this);
		// One third of the screen, for example 2400 px gives 800. Each call builds a new panel.
		panel.setPanelHeight(ScreenInfo.realHeight / 3);
		panel.show();
	}

	public final void updateShape(Bitmap b) {
		// tempBitmap is updated even when b is null, but only when b differs from blurCurBitmap.
		if (b != blurCurBitmap) tempBitmap = b;
		if (b == null) return;
		// Any new background resets unlocked before the unlock control is refreshed.
		unlocked = false;

		shapeLayout.setShapeBackground(b);
		updateUnlockVisibility();
	}

	private void applyShapeBitmap(Bitmap b) {
		// A failed load keeps the previous shape and only shows a toast.
		if (b == null) {
			StepUtils.showLoadFailedToast();
			return;
		}
		shapeView.setShapeBitmap(b);
	}

	private void captureShape(CachedImage image) {
		image.bitmap = shapeLayout.captureBitmap();
	}

}
