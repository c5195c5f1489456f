/*
 * Shader filter that only selects the sketch-style fragment shader.
 */
package app.filter.sketch;

import app.filter2.ShaderFilter;

public class SketchFilter extends ShaderFilter {

    public SketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_sketch.glsl");
    }
}
