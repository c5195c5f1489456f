/*
 * Shader filter that draws the image through a character-map texture. onInit resolves the
 * uniforms, pushes the colorful flag, the cell size and the map's pixel size, then uploads the map
 * bitmap and binds it as a second input after the filter's own texture. setColorful also updates
 * the uniform once its location is known. Cell size and map path changes take effect only at the
 * next onInit.
 */
package app.filter.sketch;

import android.graphics.Bitmap;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class AsciiSketchFilter extends ShaderFilter {

    /**
     * Stays -1 until onInit resolves it, so setColorful knows whether it can write the uniform
     * yet.
     */
    public int colorfulLocation = -1;
    public int cellWidth = 3;
    public int cellHeight = 8;
    public String charMapPath = "filter/res/ascii_char_map.jpg";
    public boolean colorful = false;

    public AsciiSketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_ascii.glsl");
    }

    public void setCharMapPath(String charMapPath) {
        this.charMapPath = charMapPath;
    }

    public void setColorful(boolean flag) {
        this.colorful = flag;
        if (colorfulLocation > -1) {
            setIntUniform(colorfulLocation, flag ? 1 : 0);
        }
    }

    public void setCellSize(int w, int h) {
        cellWidth = w;
        cellHeight = h;
    }

    @Override
    public void onInit() {
        renderer.setSize(width, height);

        colorfulLocation = getUniformLocation("colorful");
        setColorful(colorful);

        int asciiSizeLocation = getUniformLocation("asciiSize");
        int asciiXYLocation = getUniformLocation("asciiXY");
        float[] xy = {cellWidth, cellHeight};
        setVec2Uniform(asciiXYLocation, xy);

        Bitmap bitmap = GlTextureUtils.loadBitmap(charMapPath);
        float[] size = {bitmap.getWidth(), bitmap.getHeight()};
        setVec2Uniform(asciiSizeLocation, size);
        int textureId = GlTextureUtils.uploadBitmapDefault(bitmap, 0, true);

        // An id of 0 means the upload failed, so init stops here instead of binding no texture.
        if (textureId == 0) {
            throw new IllegalArgumentException("create texture failed!!");
        }
        int id = getOrCreateTexture();
        renderer.setInputTextures(id, textureId);
    }
}
