package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Gaussian blur (filter_blur_gaussian); the strength is the adjust value.
 */
public class LargeEyeFilter extends ShaderFilter {
    public LargeEyeFilter() {
        setFragmentShader("filter/shader/blur/blur_gaussian.glsl");
    }
}
