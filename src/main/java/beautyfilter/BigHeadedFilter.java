package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Dots blur (filter_blur_dots); the strength is the adjust value.
 */
public class BigHeadedFilter extends ShaderFilter {
    public BigHeadedFilter() {
        setFragmentShader("filter/shader/blur/blur_dots.glsl");
    }
}
