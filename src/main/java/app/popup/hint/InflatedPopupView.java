package app.popup.hint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import page.DialogCallback;

import java.util.ArrayList;

import app.photo.edit.BasePhotoEditView;

/**
 * Photo edit view inflated from a layout, with its tab layout hidden.
 */
@SuppressLint("ViewConstructor")
public class InflatedPopupView extends BasePhotoEditView {
  public InflatedPopupView(Context context, DialogCallback callback) {
    super(context, callback);
    // INVISIBLE rather than GONE, so the hidden tab layout still takes up its space in the layout.
    tabLayout.setVisibility(INVISIBLE);
  }

  @Override
  public View createView(Context context) {
    return inflate(context, 2131427357, null);
  }

  // Nothing to set up for this flag.
  public void setupWindow(DisabledFlag myHintChecker) {
  }

  @Override
  public void setupWindow(ArrayList<Uri> uris) {
    // Passes through unchanged; only the DisabledFlag overload does nothing.
    super.setupWindow(uris);
  }
}
