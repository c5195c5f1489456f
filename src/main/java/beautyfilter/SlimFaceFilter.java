package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Radial blur (filter_blur_radial); the strength is the adjust value.
 */
public class SlimFaceFilter extends ShaderFilter {
    public SlimFaceFilter() {
        setFragmentShader("filter/shader/blur/blur_radial.glsl");
    }
}
