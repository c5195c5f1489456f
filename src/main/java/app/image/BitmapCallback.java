package app.image;

import android.graphics.Bitmap;

/**
 * Progress and result callbacks for bitmap work.
 */
public interface BitmapCallback {
  void onProgress(float progress, boolean cached);
  /**
   * Carries no bitmap; the result arrives separately through onBitmapLoaded.
   */
  void onComplete();
  void onBitmapLoaded(Bitmap bitmap);
}
