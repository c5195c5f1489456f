package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Vortex blur (filter_blur_vortex); the strength is the adjust value.
 */
public class ChinFilter extends ShaderFilter {
    public ChinFilter() {
        setFragmentShader("filter/shader/blur/blur_vortex.glsl");
    }
}
