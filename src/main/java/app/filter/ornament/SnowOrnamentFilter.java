package app.filter.ornament;

import app.filter2.ShaderFilter;

/**
 * 下雪
 */
public class SnowOrnamentFilter extends ShaderFilter {
    /**
     * Only sets the fragment shader; everything else comes from ShaderFilter.
     */
    public SnowOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_snow.glsl");
    }
}
