/*
 * Runs the background editing screen around a BackgroundView and forwards each callback to that
 * view. It registers itself as the view's item and view listener, and as the border layout's color
 * and slider listener. Blur changes go through the inherited blurrer: a source bitmap is set once,
 * and each blur result passes through showResultBitmap, which caches it in tempBitmap and shows it
 * as the free background. Confirming exports the view into a CachedImage through ThreadUtils;
 * applyResult then hands the bitmap to the result listener and resets and closes the editor.
 * setupWindow supplies the bitmap, the listener and the toolbar tools.
 */
package app.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import seekbar.SeekState;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleView;
import com.galreria.photo.beauty.background.BackgroundView;
import com.galreria.photo.tools.border.BorderLayout;
import com.galreria.umeng.R;

import app.colorpanel.ColorSelection;
import app.photo.edit.BasePhotoEditView;
import app.photo.edit.StepUtils;
import app.ratio.AspectRatio;
import app.ratio.AspectRatioProvider;
import app.util.CachedImage;
import app.util.ThreadUtils;

import colorpicker.ColorItem;

import page.DialogCallback;

import editor.BackgroundResultListener;
import editor.EditorWindowParams;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class BackgroundEditFragment extends BasePhotoEditView {
  public final BackgroundView backgroundView;
  public BackgroundResultListener resultListener;

  @SuppressLint("ClickableViewAccessibility")
  public BackgroundEditFragment(Context context, DialogCallback callback) {
    super(context, callback);

    setEnableSwipeGesture(false);

    backgroundView = findViewById(R.id.bv_background);
    backgroundView.setScaleType(2);
    backgroundView.setItemListener(this);
    backgroundView.setViewListener(this);

    // 重置按钮
    View resetView = findViewById(R.id.ll_reset);
    resetView.setOnClickListener(this::onResetClicked);
  }

  private void onResetClicked(View resetView) {
    resetBackground();
  }

  private void captureResult(CachedImage cache) {
    cache.bitmap = backgroundView.exportBitmap();
  }

  /**
   * A null export shows a toast and keeps the editor open. Otherwise the result goes out and the
   * editor resets and closes, even when no listener is set.
   */
  private void applyResult(CachedImage cache) {
    hideLoading();
    if (cache.bitmap == null) {
      StepUtils.showSaveFailedToast();
    } else {
      if (resultListener != null) {
        resultListener.onResult(cache.bitmap);
      }

      onReset();
      close();
    }
  }

  @Override public void onProgress(float value, boolean byUser) {
    // 已调整进度, 修改模糊强度
    if (!byUser) {
      return;
    }

    blurValue = value;
    // The blur source is prepared lazily on the first user change. The second check covers a
    // setSource that leaves no source, in which case nothing is shown.
    if (!blurrer.hasSource()) {
      blurCurBitmap = getBlurCurBitmap();
      blurrer.setSource(blurCurBitmap); // 先预处理
      setBlurCurrentBitmap(blurCurBitmap);
    }

    if (blurrer.hasSource()) {
      showResultBitmap(blurrer.blur(blurValue));
    }
  }

  @Override public View createBorderLayout() {
    BorderLayout borderLayout = new BorderLayout(getContext());
    borderLayout.setColorListener(this);
    borderLayout.setSeekBarListener(this);
    // The shared default state is overwritten with the view's current border size so the slider
    // opens at it.
    SeekState currState = BackgroundConfig.getDefaultBorder();
    currState.value = backgroundView.getBorderSize();
    borderLayout.setPreset(backgroundView.getBorderColor(), currState);
    return borderLayout;
  }

  @Override public boolean onBackPressed() {
    // Back is consumed when the view unpicks a locked item; otherwise the base class handles it.
    if (backgroundView.unpickIfLocked()) {
      return true;
    } else {
      return super.onBackPressed();
    }
  }

  @Override public void openTextTool() {
    // The toolbar's text, filter and frame callbacks are used here for horizontal flip, vertical
    // flip and 90-degree rotation.
    backgroundView.flipHorizontal();
  }

  @Override public void onViewSizeChanged(DoodleView view, int w, int h) {
    backgroundView.unpickIfLocked();
  }

  @Override public void openFilterTool() {
    backgroundView.flipVertical();
  }

  @Override public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // At level 4 the blurrer is released and the config caches are cleared; getTools and
    // getDefaultBorder rebuild them on next use.
    if (level == 4) {
      blurrer.release();
      BackgroundConfig.clearLists();
    }
  }

  @Override public void openFrameTool() {
    backgroundView.rotateBy90();
  }

  @Override public void onAttachView(DoodleView view) {
    backgroundView.unpickIfLocked();
  }

  @Override public float getAlphaValue() {
    return backgroundView.getAlphaValue();
  }

  @Override public ArrayList<AspectRatio> getAspectList() {
    ArrayList<AspectRatio> list = new ArrayList<>();
    AspectRatioProvider.addRatios(false, true, backgroundView.getAspectRatio(), list);
    return list;
  }

  @Override public Bitmap getBitmap() {
    return backgroundView.getBitmap();
  }

  @Override public ArrayList<Bitmap> getBlurBitmapList() {
    ArrayList<Bitmap> list = new ArrayList<>();
    // The processed bitmap comes first, then the background bitmap. Nulls are skipped, so the list
    // may be empty.
    if (processedBitmap != null) {
      list.add(processedBitmap);
    }

    Bitmap bg = backgroundView.getBitmap();
    if (bg != null) {
      list.add(bg);
    }

    return list;
  }

  @Override public boolean isAddEnabled() {
    return false;
  }

  @Override public View createView(Context context) {
    return View.inflate(context, 2131427366, null);
  }

  @Override public void onColorSelected(ColorItem color) {
    backgroundView.setBorderColor(color.color);
  }

  @Override public void onSelected(ColorSelection item) {
    super.onSelected(item);
    backgroundView.setFreeBackground(item.getDrawable());
  }

  @Override public void onAspectSelected(AspectRatio aspect) {
    backgroundView.setAspectRatio(aspect.ratio);
  }

  @Override public void onValueChanged(SeekState item) {
    if (item.order == 7) { // 透明度调整
      backgroundView.setAlphaValue(item.value);
    } else if (item.order == 2) { // 边框尺寸调整
      // The float value is truncated, so 3.7 becomes a border size of 3.
      backgroundView.setBorderSize((int) item.value);
    }
  }

  @Override public void onItemMoved(@NonNull DoodleItem item) {
    if (item.isLocked()) {
      backgroundView.unpickIfLocked();
    }
  }

  @Override public void onBitmapLoaded(Bitmap original) {
    // The loaded bitmap becomes the blur source and tempBitmap the output target, and the current
    // blurValue is applied at once.
    blurCurBitmap = original;
    blurrer.setSourceAndOutput(blurCurBitmap, tempBitmap);
    // 渲染结果
    showResultBitmap(blurrer.blur(blurValue));
  }

  @Override public void onConfirmClicked() {
    if (isUnlocked()) {
      requestUnlock();
    } else {
      stopLoading();
      // The CachedImage carries the exported bitmap from the captureResult step to the applyResult
      // step.
      CachedImage cache = new CachedImage();
      ThreadUtils.postOnThreadWithCallback(1,
          () -> captureResult(cache), () -> applyResult(cache));
    }
  }

  @Override public void onRootTapped() {
    backgroundView.unpickIfLocked();
    super.onRootTapped();
  }

  public final void showResultBitmap(Bitmap bitmap) {
    // Any result other than the blur source, null included, replaces tempBitmap before the null
    // check returns.
    if (bitmap != blurCurBitmap) { // 新的缓存背景
      tempBitmap = bitmap;
    }

    if (bitmap == null) {
      return;
    }

    // 取得最新的图像后, 需要重新启动解锁状态
    unlocked = false;

    backgroundView.setFreeBackground(bitmap);
    updateUnlockVisibility();
  }

  public void setupWindow(EditorWindowParams params) {
    resultListener = params.callback;
    // Base setup runs before the view gets the bitmap; the toolbar then receives the cached tool
    // list from BackgroundConfig.
    setupWindow(params.bitmap);
    backgroundView.setBitmap(params.bitmap);
    toolBarLayout.setupTools(BackgroundConfig.getTools());
  }

  public final void resetBackground() {
    unlocked = false;
    toolBarLayout.popTool();
    ColorDrawable drawable = new ColorDrawable(BackgroundConfig.getDefaultColor());
    // The background is restored to a plain default-color drawable, and cached bitmaps are dropped
    // only after the unlock button is refreshed.
    backgroundView.setFreeBackground(drawable);
    backgroundView.resetToDefaults();
    updateUnlockVisibility();
    clearCachedBitmaps();
  }
}
