/*
 * Two-pass glitch: distortRenderer reads the filter's input texture and renders into its own
 * texture, which renderer then reads to apply the bad-TV shader. onInit wires that chain, onDraw
 * runs the passes in that order, and each changed resize picks a new random distort time between 0
 * and 60.
 */
package filter.glitch;

import android.opengl.GLES20;

import app.filter2.FilterRenderer;
import app.filter2.ShaderFilter;

import gles.util.GlTextureUtils;

/**
 * This filter contains two renderers, the first renderer draws the distort shader, the second draws the bad tv shader
 */
public class GlitchDistortBadTvFilter extends ShaderFilter {

    /**
     * Owned here; released and set to null in onRelease.
     */
    public FilterRenderer distortRenderer;

    public GlitchDistortBadTvFilter() {
        distortRenderer = new FilterRenderer(this);
        distortRenderer.setFragmentShader("filter/shader/glitch/glitch_distort.glsl");
        renderer.setFragmentShader("filter/shader/glitch/glitch_badtv.glsl");
    }

    public final void randomize() {
        float adjustTime = GlTextureUtils.randomFloat(0, 60);
        distortRenderer.setAdjustTime(adjustTime);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (distortRenderer != null) {
            distortRenderer.release();
        }
        distortRenderer = null;
    }

    @Override
    public void onDraw() {
        distortRenderer.draw();
        // Each pass clears its target, then draws the four-vertex strip with its own shader.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        distortRenderer.unbind();

        renderer.draw();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        renderer.unbind();
    }

    @Override
    public void onInit() {
        int texture = getOrCreateTexture();
        distortRenderer.prepareDefault(width, height);
        distortRenderer.setInputTextures(texture);
        distortRenderer.setAdjustValue(0.003f);

        this.renderer.prepareDefault(width, height);
        // The first pass's output becomes the second pass's input, which needs distortRenderer
        // prepared beforehand.
        renderer.setInputTextures(distortRenderer.getTextureId());

        randomize();
    }

    @Override
    public void onResize(int width, int height, boolean changed) {
        if (changed) {
            randomize();
        }
    }
}
