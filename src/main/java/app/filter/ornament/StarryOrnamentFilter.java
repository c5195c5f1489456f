package app.filter.ornament;

import app.filter2.ShaderFilter;

/**
 * 星云
 */
public class StarryOrnamentFilter extends ShaderFilter {
    /**
     * Only sets the fragment shader; everything else comes from ShaderFilter.
     */
    public StarryOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_starry.glsl");
    }
}
