/*
 * Applies the hue fragment shader; the empty onResize keeps resizing from changing adjustValue.
 */
package app.filter2;

public class HueFilter extends ShaderFilter {
	public HueFilter() {
		setFragmentShader("filter/shader/shader_hue.glsl");
	}
	
	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}
}
