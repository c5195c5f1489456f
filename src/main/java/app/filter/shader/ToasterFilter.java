/*
 * Toaster shader filter: at init it loads five lookup images and hands them to the renderer after
 * the input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class ToasterFilter extends ShaderFilter {
    public ToasterFilter() {
        setFragmentShader("filter/shader/beauty/beauty_toaster.glsl");
    }

    @Override
    public void onInit() {
        // The renderer gets six ids in this order: the input texture, then the metal, soft light,
        // curves, warm overlay and colour shift images.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/toastermetal.jpg");
        int map2 = GlTextureUtils.loadTexture("filter/res/toastersoftlight.jpg");
        int map3 = GlTextureUtils.loadTexture("filter/res/toastercurves.png");
        int map4 = GlTextureUtils.loadTexture("filter/res/toasteroverlaymapwarm.jpg");
        int map5 = GlTextureUtils.loadTexture("filter/res/toastercolorshift.png");
        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2, map3, map4, map5);
    }
}
