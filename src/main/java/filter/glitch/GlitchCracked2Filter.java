/*
 * Cracked glitch filter centred on a touch point: the point lives in static fields shared by all
 * instances, is uploaded to the touchPos uniform, and is replaced by the view centre when out of
 * bounds. onResize records a new point and resetTouch clears it.
 */
package filter.glitch;

import app.filter2.ShaderFilter;

public class GlitchCracked2Filter extends ShaderFilter {
    // last touch position for this filter
    public static int lastTouchX = -1;
    public static int lastTouchY = -1;
    public int touchPosHandle;

    public GlitchCracked2Filter() {
        setFragmentShader("filter/shader/glitch/glitch_cracked2.glsl");
    }

    public static void resetTouch() {
        lastTouchX = -1;
        lastTouchY = -1;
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
            // Integer centre, e.g. 1081 by 1920 gives (540, 960).
            x = width / 2;
            y = height / 2;
        }
        setVec2Uniform(touchPosHandle, new float[]{x, y});
    }

    @Override
    public void onResize(int x, int y, boolean changed) {
        if (changed) {
            lastTouchX = x;
            lastTouchY = y;
            setVec2Uniform(touchPosHandle, new float[]{x, y});
        }
    }
}
