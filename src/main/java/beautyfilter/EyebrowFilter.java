package beautyfilter;

import app.filter2.ShaderFilter;

/**
 * Melting blur (filter_blur_melting); the strength is the adjust value.
 */
public class EyebrowFilter extends ShaderFilter {
    public EyebrowFilter() {
        setFragmentShader("filter/shader/blur/blur_melting.glsl");
    }
}
