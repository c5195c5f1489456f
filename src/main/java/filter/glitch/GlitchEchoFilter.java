/*
 * Echo glitch filter: loads the echo fragment shader and ignores resize notifications.
 */
package filter.glitch;

import app.filter2.ShaderFilter;

public class GlitchEchoFilter extends ShaderFilter {

    public GlitchEchoFilter() {
        setFragmentShader("filter/shader/glitch/glitch_echo.glsl");
    }

    @Override
    public void onResize(int width, int height, boolean changed) {
        // nothing to do
    }
}
