/*
 * Routes the base edit page's callbacks to a BackgroundView. setupWindow(Bitmap) hands it the
 * photo; slider changes, aspect choices and color or bitmap selections update it; the getters read
 * bitmap, border and alpha back from it. backgroundView is assigned only after super() returns, so
 * it is still null while the base constructor runs.
 */
package app.popup.hint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import page.DialogCallback;

import java.util.ArrayList;

import app.background.BackgroundConfig;
import app.colorpanel.ColorSelection;
import app.photo.edit.BasePhotoEditView;
import app.ratio.AspectRatio;

import com.galreria.photo.beauty.background.BackgroundView;
import com.galreria.umeng.R;

import seekbar.SeekState;

/**
 * Photo edit view inflated from a layout, with its tab layout hidden. It offers the base page's
 * tools (aspect, background, blur, border, alpha) on one photo and hands the result to the save
 * page.
 */
@SuppressLint("ViewConstructor")
public class InflatedPopupView extends BasePhotoEditView {
  public final BackgroundView backgroundView;

  public InflatedPopupView(Context context, DialogCallback callback) {
    super(context, callback);
    // tabLayout and toolBarLayout both belong to the base class.
    tabLayout.setVisibility(INVISIBLE);
    backgroundView = findViewById(R.id.bv_background);
    // The toolbar shows the tool set that BackgroundConfig supplies.
    toolBarLayout.setupTools(BackgroundConfig.getTools());
  }

  @Override
  public View createView(Context context) {
    // Inflated with no parent, so the returned view is the layout's root and is not attached to
    // anything.
    return inflate(context, 2131427357, null);
  }

  // Nothing to set up for this flag.
  public void setupWindow(DisabledFlag myHintChecker) {
  }

  @Override
  public void setupWindow(ArrayList<Uri> uris) {
    super.setupWindow(uris);
  }

  @Override
  public void setupWindow(Bitmap bitmap) {
    super.setupWindow(bitmap);
    // A null bitmap leaves the view's current bitmap in place.
    if (bitmap != null) {
      backgroundView.setBitmap(bitmap);
    }
  }

  @Override
  public Bitmap getBitmap() {
    return backgroundView.getBitmap();
  }

  @Override
  public ArrayList<SeekState> getBorderList() {
    // The default border entry gets the view's current size, and the list always holds exactly
    // that one entry.
    SeekState state = BackgroundConfig.getDefaultBorder();
    state.value = backgroundView.getBorderSize();
    ArrayList<SeekState> list = new ArrayList<>();
    list.add(state);
    return list;
  }

  @Override
  public float getAlphaValue() {
    return backgroundView.getAlphaValue();
  }

  @Override
  public void onAspectSelected(AspectRatio aspect) {
    backgroundView.setAspectRatio(aspect.ratio);
  }

  /**
   * Orders as in BackgroundConfig: 7 alpha, 2 border size.
   */
  @Override
  public void onValueChanged(SeekState item) {
    // The border value is cast to int, so 12.7 becomes 12; any other order leaves the view
    // unchanged.
    if (item.order == 7) {
      backgroundView.setAlphaValue(item.value);
    } else if (item.order == 2) {
      backgroundView.setBorderSize((int) item.value);
    }
  }

  @Override
  public void onSelected(ColorSelection selection) {
    super.onSelected(selection);
    // The base class handles the selection first, then its drawable becomes the free background.
    backgroundView.setFreeBackground(selection.getDrawable());
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap) {
    // A loaded bitmap replaces the free background in the same way a color selection does.
    backgroundView.setFreeBackground(bitmap);
  }

  @Override
  public void onConfirmClicked() {
    if (isUnlocked()) {
      requestUnlock();
    } else {
      applySingleBitmap(backgroundView.exportBitmap());
    }
  }
}
