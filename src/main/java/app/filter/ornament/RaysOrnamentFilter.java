/*
 * Light-rays ornament filter driven by a touchPos vec2 uniform. The last position lives in static
 * fields shared by every instance until OrnamentFilters.resetState sets them back to -1.
 */
package app.filter.ornament;

import app.filter2.ShaderFilter;

/**
 * 光束效果
 */
public class RaysOrnamentFilter extends ShaderFilter {
    public RaysOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_rays.glsl");
    }

    public static int lastTouchX = -1;
    public static int lastTouchY = -1;

    /**
     * Location of the touchPos uniform. It is 0 until onInit looks it up, and both setSize and
     * onResize write through it.
     */
    public int touchPosHandle;

    public static void resetLastTouch() {
        lastTouchX = -1;
        lastTouchY = -1;
    }

    @Override
    public void onInit() {
        super.onInit();

        touchPosHandle = getUniformLocation("touchPos");
    }

    /**
     * Reuses the stored touch point if isInBounds accepts it; otherwise it uses the center. For
     * example, a 1080x1920 size gives (540, 960), and integer division rounds odd sizes down.
     */
    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);

        // 重置touch点
        int posX, posY;
        if (isInBounds(lastTouchX, lastTouchY)) {
            posX = lastTouchX;
            posY = lastTouchY;
        } else {
            posX = width / 2;
            posY = height / 2;
        }
        setVec2Uniform(touchPosHandle, new float[]{posX, posY});
    }

    /**
     * Only when changed is true, both int arguments are stored as the shared last touch and sent
     * to touchPos.
     */
    @Override
    public void onResize(int touchX, int touchY, boolean changed) {
        if (changed) {
            lastTouchX = touchX;
            lastTouchY = touchY;

            setVec2Uniform(touchPosHandle, new float[]{touchX, touchY});
        }
    }
}
