package app.filter.shader;

import app.filter2.ShaderFilter;

public class HealthyFilter extends ShaderFilter {
    public HealthyFilter() {
        setFragmentShader("filter/shader/beauty/beauty_healthy.glsl");
    }
}
