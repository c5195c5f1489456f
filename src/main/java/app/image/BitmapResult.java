package app.image;

import android.graphics.Bitmap;

/**
 * A bitmap together with a ready flag.
 */
public class BitmapResult {
  /**
   * A plain mutable holder; nothing here keeps ready and bitmap in step.
   */
  public boolean ready;
  public Bitmap bitmap;
}
