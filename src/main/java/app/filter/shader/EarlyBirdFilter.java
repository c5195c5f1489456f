/*
 * Early Bird shader filter: at init it loads five lookup images and passes them to the renderer
 * after the input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class EarlyBirdFilter extends ShaderFilter {
    public EarlyBirdFilter() {
        setFragmentShader("filter/shader/beauty/beauty_earlybird.glsl");
    }

    @Override
    public void onInit() {
        int texId = getOrCreateTexture();
        // The local names don't match the image files; each id reaches the renderer only by its
        // position in setTextures, which is the input texture followed by these five in load
        // order.
        int edgeburn = GlTextureUtils.loadTexture("filter/res/earlybirdcurves.png");
        int baby = GlTextureUtils.loadTexture("filter/res/earlybirdoverlay.png");
        int vignette = GlTextureUtils.loadTexture("filter/res/vignettemap_new.jpg");
        int grad = GlTextureUtils.loadTexture("filter/res/earlybirdblowout.png");
        int map = GlTextureUtils.loadTexture("filter/res/earlybirdmap.png");
        renderer.setSize(width, height);
        renderer.setTextures(texId, edgeburn, baby, vignette, grad, map);
    }
}
