/*
 * Applies the brightness fragment shader; the empty onResize keeps resizing from changing
 * adjustValue.
 */
package app.filter2;

public class BrightnessFilter extends ShaderFilter {
	public BrightnessFilter() {
		setFragmentShader("filter/shader/shader_brightness.glsl");
	}

	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}

}
