/*
 * Uses its own vertex and fragment shaders. Both assets must be named before onInit, because
 * prepare reads them then; the empty onResize keeps adjustValue fixed.
 */
package app.filter2;

public class SharpenFilter extends ShaderFilter {
	public SharpenFilter() {
	    setVertexShader("filter/shader/shader_sharpen_vertex.glsl");
	    setFragmentShader("filter/shader/shader_sharpen.glsl");
	}

	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}
}
