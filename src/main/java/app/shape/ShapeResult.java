package app.shape;

import editor.BackgroundResultListener;
import android.graphics.Bitmap;

public class ShapeResult {
	public Bitmap bitmap;
	public BackgroundResultListener callback;

	public boolean isReady() {
		return bitmap != null && callback != null;
	}
}
