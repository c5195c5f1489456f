package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Distort blur (filter_blur_distort); the strength is the adjust value.
 */
public class LargeNoseFilter extends ShaderFilter {
    public LargeNoseFilter() {
        setFragmentShader("filter/shader/blur/blur_distort.glsl");
    }
}
