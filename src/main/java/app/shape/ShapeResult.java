package app.shape;

import android.graphics.Bitmap;

public class ShapeResult {
	public Bitmap bitmap;
	public BitmapCallback callback;

	public boolean isReady() {
		return bitmap != null && callback != null;
	}
}
