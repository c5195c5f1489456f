/*
 * Applies the bleach fragment shader; the empty onResize keeps resizing from changing adjustValue.
 */
package app.filter2;

public class BleachFilter extends ShaderFilter {
	public BleachFilter() {
		setFragmentShader("filter/shader/shader_bleach.glsl");
	}
	
	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}
	
}
