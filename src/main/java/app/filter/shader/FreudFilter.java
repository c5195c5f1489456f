/*
 * Freud shader filter: it passes the input texture and a noise image to the renderer, plus the
 * noise image's pixel size.
 */
package app.filter.shader;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class FreudFilter extends ShaderFilter {
    public FreudFilter() {
        setFragmentShader("filter/shader/beauty/beauty_freud.glsl");
    }

    @Override
    public void onInit() {
        int texId = getOrCreateTexture();
        Bitmap noise = GlTextureUtils.loadBitmap("filter/res/noise_512.png");
        // These local width and height shadow the fields and hold the noise size, read from the
        // Bitmap before upload; setSize below uses the fields through this.
        int width = noise.getWidth();
        int height = noise.getHeight();
        int noiseMap = GlTextureUtils.uploadBitmap(noise);

        renderer.setSize(this.width, this.height);
        renderer.setTextures(texId, noiseMap);
        renderer.setPoints(new PointF(width, height));
    }

}
