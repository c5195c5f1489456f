/*
 * Input for ShapeEditorPage.setupWindow; isReady requires both the bitmap and the callback.
 */
package app.shape;

import android.graphics.Bitmap;

import editor.BackgroundResultListener;

public class ShapeResult {
	public Bitmap bitmap;
	public BackgroundResultListener callback;

	public boolean isReady() {
		return bitmap != null && callback != null;
	}
}
