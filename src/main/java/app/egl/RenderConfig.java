package app.egl;

import android.opengl.EGL14;

/**
 * What the render thread asks EGL for: an RGBA8888 config with a 16-bit depth buffer that can
 * back an offscreen pbuffer, and a GLES 2 context.
 */
public class RenderConfig {
    public int redSize = 8;
    public int greenSize = 8;
    public int blueSize = 8;
    public int alphaSize = 8;
    public int depthSize = 16;
    public int clientVersion = 2;

    public int[] getConfigAttributes() {
        return new int[]{
                EGL14.EGL_RED_SIZE, redSize,
                EGL14.EGL_GREEN_SIZE, greenSize,
                EGL14.EGL_BLUE_SIZE, blueSize,
                EGL14.EGL_ALPHA_SIZE, alphaSize,
                EGL14.EGL_DEPTH_SIZE, depthSize,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
    }

    public int[] getContextAttributes() {
        return new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL14.EGL_NONE};
    }
}
