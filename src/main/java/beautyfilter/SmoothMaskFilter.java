package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Echo blur (filter_blur_echo); the strength is the adjust value.
 */
public class SmoothMaskFilter extends ShaderFilter {
    public SmoothMaskFilter() {
        setFragmentShader("filter/shader/blur/blur_echo.glsl");
    }
}
