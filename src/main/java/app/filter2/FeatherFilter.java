/*
 * Applies the feather fragment shader; the empty onResize keeps resizing from changing
 * adjustValue.
 */
package app.filter2;

public class FeatherFilter extends ShaderFilter {

    public FeatherFilter() {
        setFragmentShader("filter/shader/shader_feather.glsl");
    }

    @Override
    public void onResize(int width, int height, boolean back) {
        //  do nothing!
    }
}
