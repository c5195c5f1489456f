package app.render;

import javax.microedition.khronos.opengles.GL10;

/**
 * Called on the render thread. RenderThread always passes null for the GL10 argument.
 */
public interface RenderListener {
    // 渲染环境创建后回调
    void onSurfaceCreated(GL10 ignored);

    // 尺寸变化后回调
    void onSurfaceChanged(GL10 ignored, int width, int height);

    // 绘制一帧
    void onDrawFrame(GL10 ignored);
}
