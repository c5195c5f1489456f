package app.filter.ornament;

import app.filter2.ShaderFilter;

/**
 * 星光效果
 */
public class StarsOrnamentFilter extends ShaderFilter {
    /**
     * Only sets the fragment shader; everything else comes from ShaderFilter.
     */
    public StarsOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_stars.glsl");
    }
}
