/*
 * Builds the drawing path for the selected brush in a doodle window. showContentPanel passes a
 * selected BrushSettings to applyBrush, which picks a DoodlePath subtype by type. applyBrush then
 * applies the current color and the content brush's size and smoothing, and installs the path on
 * the doodle view in brush mode. The chosen color is stored in preferences under
 * doodle_brush_color and read back in setupWindow, which loads the brush list from DoodleBrushes;
 * lock state and the brush cache are also handled through DoodleBrushes.
 */
package app.brush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import com.galreria.doodle.base.DoodleWindow;
import com.galreria.doodle.core.DoodleMode;

import app.doodle.DoodleSession;

import page.DialogCallback;

import shape.BaseShape;
import shape.BitmapBrush;
import shape.BlurShape;
import shape.DoodlePath;
import shape.MarkerBrush;
import shape.PencilBrush;
import shape.SizedBrush;

import ui.style.VisualParams;

import colorpicker.ColorItem;

import app.common.PrefUtil;
import resource.ResourceUtils;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class BrushPanel extends DoodleWindow {

  public BrushPanel(Context context, DialogCallback callback) {
    super(context, callback);
  }

  public final SizedBrush createSizedBrush(int mode, float sizeFactor) {
    SizedBrush brush = new SizedBrush();
    brush.setMode(mode);
    brush.setSizeScale(sizeFactor);
    return brush;
  }

  public final BitmapBrush createBitmapBrush(BrushSettings brushSettings) {
    BitmapBrush brush = new BitmapBrush();
    ArrayList<Bitmap> bitmaps = new ArrayList<>(brushSettings.images.size());
    // Resource ids are loaded in list order, so the brush gets its bitmaps in the same order.
    for (Integer resId : brushSettings.images) {
      bitmaps.add(ResourceUtils.getBitmap(resId));
    }
    brush.setBitmaps(bitmaps);
    brush.setStepX(brushSettings.stepX);
    brush.setStepY(brushSettings.stepY);
    brush.setSpacing(brushSettings.spacing);
    return brush;
  }

  /**
   * Float math: with minSize 1, maxSize 3 and size 2 this gives 1 + 1 * 1 / 2 = 1.5. Equal
   * minSize and maxSize divide by zero and yield Infinity or NaN rather than throwing.
   */
  public final float interpolate(VisualParams params) {
    return params.minSize + (params.size - params.minSize) * params.minSize / (params.maxSize - params.minSize);
  }

  public final void applyBrush(BrushSettings brushSettings) {
    DoodlePath path = null;
    int type = brushSettings.type;
    if (type == BrushSettings.TYPE_BASE_SHAPE) {
      path = new BaseShape();
    } else if (type == BrushSettings.TYPE_MARKER) {
      path = new MarkerBrush();
    } else if (type == BrushSettings.TYPE_PENCIL) {
      path = new PencilBrush();
    } else if (type == BrushSettings.TYPE_BLUR) {
      path = new BlurShape();
    } else if (type == BrushSettings.TYPE_SIZED_THICK) {
      // The interpolated size is scaled per kind: an interpolation of 1.5 gives 3.0 for the thick
      // mode-3 brush and 2.25 for the thin mode-1 brush.
      float sizeFactor = interpolate(brushSettings) * 2;
      path = createSizedBrush(3, sizeFactor);
    } else if (type == BrushSettings.TYPE_SIZED_THIN) {
      float sizeFactor = interpolate(brushSettings) * 1.5f;
      path = createSizedBrush(1, sizeFactor);
    } else if (type == BrushSettings.TYPE_SIZED_FIXED) {
      // The fixed kind ignores the settings' sizes and uses half the content brush size.
      path = createSizedBrush(4, contentBrush.size / 2f);
    } else if (type >= BrushSettings.TYPE_BITMAP) {
      path = createBitmapBrush(brushSettings);
    }

    // An unmatched type leaves path null, and the doodle view keeps its current path and mode.
    if (path != null) {
      path.setBrushSettings(brushSettings);
      path.setColor(currentColor);
      path.setStrokeWidth(contentBrush.size);
      path.setSmoothing(contentBrush.smoothing);
      doodleView.setType(DoodleMode.BRUSH);
      doodleView.setPath(path);
    }
  }

  @Override public int getUnlockRequestCode() {
    return DoodleBrushes.baseSeed;
  }

  @Override public void onColorSelected(ColorItem item) {
    super.onColorSelected(item);
    PrefUtil.putInt("doodle_brush_color", item.color);
  }

  @Override public boolean shouldShowUnlock() {
    return !DoodleBrushes.isLocked();
  }

  @Override public void showContentPanel() {
    // Selections that are not BrushSettings are ignored.
    if (!(selectedItem instanceof BrushSettings)) {
      return;
    }

    applyBrush((BrushSettings) selectedItem);
  }

  @Override public void setupWindow(DoodleSession session) {
    // The saved color replaces currentColor before base setup, falling back to the current value
    // when none is stored.
    currentColor = PrefUtil.getInt("doodle_brush_color", currentColor);
    super.setupWindow(session);
    ArrayList<VisualParams> items = new ArrayList<>();
    items.addAll(DoodleBrushes.getBrushes());

    loadItems(items, 0);
  }

  @Override public void onWindowEvent(int type) {
    super.onWindowEvent(type);
    if (type == 13) {
      DoodleBrushes.clearBrushes();
    }
  }

  @Override public void onUnlockGranted() {
    DoodleBrushes.resetLock();
  }
}
