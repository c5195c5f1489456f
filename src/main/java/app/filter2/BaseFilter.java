/*
 * Base for image filters that draw through a FilterRenderer created in the constructor. Input
 * arrives either as a Bitmap or as an existing texture plus a size. Both paths store the size and
 * then call the subclass's onInit, which creates GL objects, so they must run on the thread that
 * holds the GL context. render records the start time and frame used for time uniforms, then calls
 * onDraw and flushes. captureBitmap reads the output framebuffer back, and release tears the
 * renderer down.
 */
package app.filter2;

import gles.util.GlTextureUtils;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.SystemClock;

import java.nio.IntBuffer;

public abstract class BaseFilter implements FilterRenderer.FrameProvider {
	/**
	 * Uptime in milliseconds of the first render. A value of -1 or 0 means not started yet.
	 * getRenderTime passes it to the renderer for the renderTime uniform.
	 */
	public long startTime = -1;
	public Bitmap bitmap;
	public int width;
	public int height;
	public FilterRenderer renderer;
	public float intensity = 1f;
	public int renderFrame = -1;
	public int textureId = 0;
	
	public BaseFilter() {
		renderer = new FilterRenderer(this);
	}
	
	@Override
	public long getRenderTime() {
		return startTime;
	}
	
	@Override
	public int getRenderFrame() {
		return renderFrame;
	}
	
	public boolean isInBounds(int x, int y) {
		return x >= 0 && y >= 0 && x <= width && y <= height;
	}
	
	public final void release() {
		startTime = -1;
		renderFrame = -1;
		bitmap = null;
		if (renderer != null) {
			renderer.release();
		}
		// Left null, so any later call that reaches the renderer fails; a released filter is not
		// drawn again.
		renderer = null;
		onRelease();
	}
	
	public void onRelease() {
	
	}
	
	public abstract void onInit();
	
	public abstract void onDraw();
	
	public final void render() {
		if (startTime <= 0) {
			startTime = SystemClock.uptimeMillis();
		}
		if (renderFrame <= 0) {
			renderFrame = 1;
		}
		onDraw();
		GLES20.glFlush();
	}
	
	/**
	 * Returns the texture set by setTextureAndSize when it is non-zero. Otherwise it uploads the
	 * bitmap through GlTextureUtils and throws if the upload yields 0.
	 */
	public int getOrCreateTexture() {
		int textureId = this.textureId;
		if (textureId == 0) {
			textureId = GlTextureUtils.uploadBitmap(bitmap);
			if (textureId == 0) {
				throw new IllegalArgumentException("create texture failed!!");
			}
		}
		return textureId;
	}
	
	public abstract int getFramebufferId();
	
	public abstract int getTextureId();
	
	public Bitmap captureBitmap() {
		int frameBuffer = getFramebufferId();
		if (frameBuffer == 0) {
			return null;
		}
		Bitmap bm = null;
		try {
			// One int holds one RGBA pixel, so a 100x50 filter allocates 5000 ints.
			IntBuffer pixelBuffer = IntBuffer.allocate(width * height);
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
			GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
			Bitmap created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			created.copyPixelsFromBuffer(IntBuffer.wrap(pixelBuffer.array()));
			bm = created;
		} catch (Throwable e) {
		
		}
		return bm;
	}
	
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public final void setTextureAndSize(int texture, int width, int height) {
		this.textureId = texture;
		this.width = width;
		this.height = height;
		// The size is stored before onInit because onInit prepares the renderer at that size.
		onInit();
		setSize(this.width, this.height);
	}
	
	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		onInit();
		setSize(this.width, this.height);
	}
	
	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}
	
	/**
	 * Clamps each side to the range 0..current size before calling onResize; with a width of 1080,
	 * a request of 1500 gives 1080 and -5 gives 0.
	 */
	public final void resizeClamped(int width, int height, boolean back) {
		if (width < 0) {
			width = 0;
		} else if (width > this.width) {
			width = this.width;
		}
		if (height < 0) {
			height = 0;
		} else if (height > this.height) {
			height = this.height;
		}
		onResize(width, height, back);
	}
	
	public void onResize(int width, int height, boolean back) {
	
	}
	
	public void onColorChanged(int color) {
	
	}
	
	public void onPointChanged(float x, float y) {
	
	}
}
