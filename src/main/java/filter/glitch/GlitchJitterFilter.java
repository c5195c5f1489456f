/*
 * Jitter glitch filter: loads the jitter fragment shader and ignores resize notifications.
 */
package filter.glitch;

import app.filter2.ShaderFilter;

public class GlitchJitterFilter extends ShaderFilter {

    public GlitchJitterFilter() {
        setFragmentShader("filter/shader/glitch/glitch_jitter.glsl");
    }

    @Override
    public void onResize(int width, int height, boolean changed) {
        // nothing to do
    }
}
