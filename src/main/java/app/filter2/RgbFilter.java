/*
 * Applies the RGB fragment shader; the empty onResize keeps resizing from changing adjustValue.
 */
package app.filter2;

public class RgbFilter extends ShaderFilter {
	public RgbFilter() {
		setFragmentShader("filter/shader/shader_rgb.glsl");
	}
	
	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}
}
