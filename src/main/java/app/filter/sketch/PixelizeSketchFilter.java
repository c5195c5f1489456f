/*
 * Shader filter that only selects the pixelize sketch fragment shader.
 */
package app.filter.sketch;

import app.filter2.ShaderFilter;

public class PixelizeSketchFilter extends ShaderFilter {

    public PixelizeSketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_pixelize.glsl");
    }
}
