package app.filter.shader;

import app.filter2.ShaderFilter;

public class CalmFilter extends ShaderFilter {
    public CalmFilter() {
        setFragmentShader("filter/shader/beauty/beauty_calm.glsl");
    }
}
