package render;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.filter2.BaseFilter;
import app.render.RenderThread;

/**
 * Runs render jobs one after another on a thread of its own that holds a current EGL context
 * (a small pbuffer). Each result is posted to the main thread.
 */
public class RenderQueue {
    public final RenderThread thread = new RenderThread();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RenderQueue() {
        // Any positive size lets the thread create its EGL context; filters draw into their own
        // framebuffers.
        thread.setSize(1, 1);
        thread.start();
    }

    public void submit(RenderTask task) {
        thread.queueEvent(() -> {
            Bitmap result = run(task);
            mainHandler.post(() -> {
                if (task.callback != null) {
                    task.callback.onResult(result);
                }
            });
        });
    }

    /**
     * Runs on the GL thread. A filter that fails anywhere (no shader, no texture, no framebuffer)
     * gives null.
     */
    public static Bitmap run(RenderTask task) {
        BaseFilter filter = null;
        Bitmap result = null;
        try {
            filter = task.obtainFilter();
            if (filter == null || task.bitmap == null) {
                return null;
            }
            if (!task.cacheResult || filter.bitmap != task.bitmap) {
                filter.setBitmap(task.bitmap);
            }
            task.onPrepare(filter);
            filter.render();
            result = filter.captureBitmap();
        } catch (Throwable e) {
            result = null;
        }
        try {
            if (filter != null) {
                task.onFinish(filter);
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Runs the runnable on the GL thread, after the jobs already queued.
     */
    public void queueEvent(Runnable runnable) {
        thread.queueEvent(runnable);
    }

    /**
     * Ends the thread; queued jobs that have not started are dropped and the EGL context is
     * released.
     */
    public void quit() {
        thread.requestExit();
    }
}
