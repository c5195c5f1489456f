/*
 * XproII shader filter that gives the renderer the input texture, a map and a vignette image.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class XproIIFilter extends ShaderFilter {
    public XproIIFilter() {
        setFragmentShader("filter/shader/beauty/beauty_xproii.glsl");
    }

    @Override
    public void onInit() {
        int texId = getOrCreateTexture();
        // The vignette image is also loaded by Early Bird, through that filter's own call.
        int xpromap = GlTextureUtils.loadTexture("filter/res/xpromap.png");

        int vignettemap = GlTextureUtils.loadTexture("filter/res/vignettemap_new.jpg");

        renderer.setSize(width, height);
        renderer.setTextures(texId, xpromap, vignettemap);
    }
}
