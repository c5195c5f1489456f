package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Circle blur (filter_blur_circle); the strength is the adjust value.
 */
public class EmphasisFilter extends ShaderFilter {
    public EmphasisFilter() {
        setFragmentShader("filter/shader/blur/blur_circle.glsl");
    }
}
