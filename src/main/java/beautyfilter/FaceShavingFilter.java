package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Frosted-glass blur (filter_blur_glass); the strength is the adjust value.
 */
public class FaceShavingFilter extends ShaderFilter {
    public FaceShavingFilter() {
        setFragmentShader("filter/shader/blur/blur_glass.glsl");
    }
}
