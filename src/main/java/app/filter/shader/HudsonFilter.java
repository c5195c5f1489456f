/*
 * Hudson shader filter that loads three lookup images at init and passes them to the renderer
 * together with the input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class HudsonFilter extends ShaderFilter {
    public HudsonFilter() {
        setFragmentShader("filter/shader/beauty/beauty_hudson.glsl");
    }

    @Override
    public void onInit() {
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/hudsonbackground.jpg");
        // The same overlay image is also loaded by the Amaro, Rise and Sierra filters, each
        // through its own loadTexture call.
        int map2 = GlTextureUtils.loadTexture("filter/res/overlaymap.jpg");
        int map3 = GlTextureUtils.loadTexture("filter/res/hudsonmap.png");

        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2, map3);
    }

}
