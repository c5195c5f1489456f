/*
 * Applies the saturation fragment shader; the empty onResize keeps resizing from changing
 * adjustValue.
 */
package app.filter2;

public class SaturationFilter extends ShaderFilter {
	public SaturationFilter() {
		setFragmentShader("filter/shader/shader_saturation.glsl");
	}

	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}
}
