package app.egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * An offscreen pbuffer of the given size, current on the thread that calls init. Filters draw
 * into their own framebuffers; the pbuffer only gives the context a surface.
 */
public class EglRenderer {
    public final EglHelper eglHelper;
    public int width;
    public int height;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public EglRenderer(EglHelper eglHelper, int width, int height) {
        this.eglHelper = eglHelper;
        this.width = width;
        this.height = height;
    }

    public void init() {
        eglHelper.start();
        surface = eglHelper.createPbufferSurface(width, height);
        eglHelper.makeCurrent(surface);
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        eglHelper.destroySurface(surface);
        surface = eglHelper.createPbufferSurface(width, height);
        eglHelper.makeCurrent(surface);
    }

    public void release() {
        eglHelper.destroySurface(surface);
        surface = EGL14.EGL_NO_SURFACE;
        eglHelper.finish();
    }
}
