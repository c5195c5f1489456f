/*
 * Temperature shader filter whose onResize is empty, so the base resize handling never runs.
 */
package app.filter2;

public class TemperatureFilter extends ShaderFilter {
	public TemperatureFilter(){
        setFragmentShader("filter/shader/shader_temperature.glsl");
    }

	@Override
	public void onResize(int width, int height, boolean changed) {

	}
}
