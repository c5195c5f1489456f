/*
 * Shader filter that only selects the mosaic sketch fragment shader.
 */
package app.filter.sketch;

import app.filter2.ShaderFilter;

public class MosaicSketchFilter extends ShaderFilter {

    public MosaicSketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_mosaic.glsl");
    }
}
