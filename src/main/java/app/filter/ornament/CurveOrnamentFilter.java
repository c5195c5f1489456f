/*
 * Curve ornament filter that only sets its fragment shader asset; everything else comes from
 * ShaderFilter.
 */
package app.filter.ornament;

import app.filter2.ShaderFilter;

/**
 * 曲线
 */
public class CurveOrnamentFilter extends ShaderFilter {
    public CurveOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_curve.glsl");
    }
}
