/*
 * Cracked glitch filter that feeds a touch point to the touchPos uniform. The point is held in
 * static fields, so it carries over to new instances; setSize reuses it when in bounds, otherwise
 * it uses the centre.
 */
package filter.glitch;

import app.filter2.ShaderFilter;

public class GlitchCrackedFilter extends ShaderFilter {

    // last touch position for this filter
    public static int lastTouchX = -1;
    public static int lastTouchY = -1;
    public int touchPosHandle;

    public GlitchCrackedFilter() {
        setFragmentShader("filter/shader/glitch/glitch_cracked.glsl");
    }

    @Override
    public void onInit() {
        super.onInit();
        touchPosHandle = getUniformLocation("touchPos");
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        int x, y;
        if (isInBounds(lastTouchX, lastTouchY)) {
            x = lastTouchX;
            y = lastTouchY;
        } else {
            x = width / 2;
            y = height / 2;
        }
        setVec2Uniform(touchPosHandle, new float[]{x, y});
    }

    @Override
    public void onResize(int x, int y, boolean changed) {
        if (changed) {
            // When changed, the two arguments are taken as the new touch point and uploaded at
            // once.
            lastTouchX = x;
            lastTouchY = y;
            setVec2Uniform(touchPosHandle, new float[]{x, y});
        }
    }
}
