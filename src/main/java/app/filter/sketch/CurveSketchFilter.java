/*
 * Shader filter that only selects the curve sketch fragment shader.
 */
package app.filter.sketch;

import app.filter2.ShaderFilter;

public class CurveSketchFilter extends ShaderFilter {

    public CurveSketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_curve.glsl");
    }
}
