package render;

import android.graphics.Bitmap;

import app.filter2.BaseFilter;

/**
 * One job for the render queue: run the filter on the bitmap and hand the pixels back.
 */
public class RenderTask {
    public Bitmap bitmap;
    public BaseFilter filter;
    /**
     * When set, a filter that already holds this bitmap is drawn again without being set up anew.
     */
    public boolean cacheResult;
    public Callback callback;

    /**
     * Runs on the GL thread before the job; a task may build its filter here.
     */
    public BaseFilter obtainFilter() {
        return filter;
    }

    /**
     * Runs on the GL thread after the filter got the bitmap and before it draws.
     */
    public void onPrepare(BaseFilter filter) {
    }

    /**
     * Runs on the GL thread after the pixels were read back (or the job failed).
     */
    public void onFinish(BaseFilter filter) {
    }

    public interface Callback {
        /**
         * Called on the main thread; null when the job failed.
         */
        void onResult(Bitmap bitmap);
    }
}
