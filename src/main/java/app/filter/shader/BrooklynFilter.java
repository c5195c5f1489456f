/*
 * Brooklyn shader filter that, at init, loads three lookup images and gives them to the renderer
 * together with the input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class BrooklynFilter extends ShaderFilter {
    public BrooklynFilter() {
        setFragmentShader("filter/shader/beauty/beauty_brooklyn.glsl");
    }

    @Override
    public void onInit() {
        // The renderer receives the input texture first, then the three maps in load order.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/brooklynCurves1.png");
        int map2 = GlTextureUtils.loadTexture("filter/res/filter_map_first.png");
        int map3 = GlTextureUtils.loadTexture("filter/res/brooklynCurves2.png");
        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2, map3);
    }
}
