package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Sands blur (filter_blur_sands); the strength is the adjust value.
 */
public class BlushFilter extends ShaderFilter {
    public BlushFilter() {
        setFragmentShader("filter/shader/blur/blur_sands.glsl");
    }
}
