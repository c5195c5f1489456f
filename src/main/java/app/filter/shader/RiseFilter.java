/*
 * Rise shader filter: at init it loads three images and gives them to the renderer after the input
 * texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class RiseFilter extends ShaderFilter {
    public RiseFilter() {
        setFragmentShader("filter/shader/beauty/beauty_rise.glsl");
    }

    @Override
    public void onInit() {
        int texId = getOrCreateTexture();
        int blackboard1024 = GlTextureUtils.loadTexture("filter/res/blackboard1024.jpg");
        // This overlay image is also loaded by Amaro, Hudson and Sierra, each through its own
        // call.
        int overlaymap = GlTextureUtils.loadTexture("filter/res/overlaymap.jpg");
        int map3 = GlTextureUtils.loadTexture("filter/res/risemap.png");

        renderer.setSize(width, height);
        renderer.setTextures(texId, blackboard1024, overlaymap, map3);
    }

}
