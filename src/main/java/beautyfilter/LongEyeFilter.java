package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Rainy-glass blur (filter_blur_rainy); the strength is the adjust value.
 */
public class LongEyeFilter extends ShaderFilter {
    public LongEyeFilter() {
        setFragmentShader("filter/shader/blur/blur_rainy.glsl");
    }
}
