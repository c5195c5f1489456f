/*
 * Runs a GL render loop on its own thread. It waits for a positive surface size, then creates the
 * EGL helper and renderer. On each pass it applies size changes, runs queued events, draws a frame
 * through the RenderListener when one was requested or continuous mode is on, runs pending tasks,
 * and then waits. Calls from other threads take the shared lock, change flags, the size or the
 * queues, and call notifyAll to wake waitForWork. After requestExit, the loop ends and run
 * releases the renderer on this same thread.
 */
package app.render;

import java.util.LinkedList;

import app.egl.EglHelper;
import app.egl.EglRenderer;
import app.egl.RenderConfig;

public class RenderThread extends Thread {

    public EglHelper eglHelper;
    public EglRenderer renderer;

    public RenderListener listener;

    /**
     * Guards the queues, the listener and the size. It is also the monitor waitForWork waits on,
     * so any change that should wake the loop must call notifyAll on it.
     */
    public final Object lock = new Object();
    // 1 表示连续渲染, 其它值为按需渲染
    public int renderMode = 0;

    /**
     * Volatile, so the render thread sees flags set by other threads even where it reads them
     * without the lock.
     */
    public volatile boolean renderRequested = false;
    public volatile boolean sizeChanged = false;

    public volatile boolean paused = false;
    public volatile boolean exited = false;

    // Surface宽高
    public int surfaceWidth;
    public int surfaceHeight;

    // 渲染前执行的事件队列
    public final LinkedList<Runnable> eventQueue = new LinkedList<>();
    // 渲染后执行的事件队列
    public final LinkedList<Runnable> pendingQueue = new LinkedList<>();

    public boolean isPaused() {
        synchronized (lock) {
            return paused;
        }
    }

    public boolean isExited() {
        return exited;
    }

    public void queueEvent(Runnable runnable) {
        addEventTask(runnable);
    }

    //**********************************************************************************************
    // 线程内部执行方法
    //**********************************************************************************************

    public final boolean hasValidSize() {
        // Both sides must be positive. The loop will not create the renderer until this holds.
        return surfaceWidth > 0 && surfaceHeight > 0;
    }

    public final void clearQueues() {
        synchronized (lock) {
            eventQueue.clear();
            pendingQueue.clear();
        }
    }

    /**
     * The renderer is built with the size current at this moment. onSurfaceChanged is sent here
     * because setSize never marks the first size after 0x0 as a change.
     */
    public final void createRenderer() {
        synchronized (lock) {
            RenderConfig config = new RenderConfig();
            eglHelper = new EglHelper(config);
            renderer = new EglRenderer(eglHelper, surfaceWidth, surfaceHeight);
            renderer.init();

            if (listener != null) {
                // Callbacks always receive null for GL10. Size is reported here
                // once because setSize does not flag the first size.
                listener.onSurfaceCreated(null);
                // 立即更新一次宽高
                listener.onSurfaceChanged(null, surfaceWidth, surfaceHeight);
            }
        }
    }

    /**
     * Clears the queued work and resets sizeChanged and paused, so a later renderer starts with no
     * leftover state.
     */
    public final void releaseRenderer() {
        synchronized (lock) {
            clearQueues();

            if (renderer != null) {
                renderer.release();
            }
            renderer = null;
            eglHelper = null;

            sizeChanged = false;
            paused = false;
        }
    }

    // 处理事件队列
    public final void runQueuedEvents(boolean eventQueue) {
        Runnable runnable;
        while ((runnable = eventQueue ? pollEventTask() : pollPendingTask()) != null) {
            if (exited) {
                clearQueues();
                break;
            }
            runnable.run();
        }
    }

    public final Runnable pollPendingTask() {
        synchronized (lock) {
            Runnable task = pendingQueue.poll();
            return task;
        }
    }

    public final Runnable pollEventTask() {
        synchronized (lock) {
            Runnable task = eventQueue.poll();
            return task;
        }
    }

    public final boolean isContinuousRendering() {
        synchronized (lock) {
            return renderMode == 1;
        }
    }

    public final void renderLoop() {

        while (!exited) {
            // 第一步, 初始化EGL环境, renderer为null表示未初始化过
            if (renderer == null) {
                // 宽高无效时等待
                if (!hasValidSize()) {
                    // Waiting here and then continuing rechecks both the exit flag and the size
                    // after each wake.
                    waitForWork();
                    continue;
                }

                // 创建EglHelper和EglRenderer
                createRenderer();
            }

            // 第二步, 如果尺寸有变化, 则重新调整
            if (sizeChanged) {
                // This step comes before the pause check, so a size change is applied even while
                // paused.
                renderer.resize(surfaceWidth, surfaceHeight);
                if (listener != null) {
                    listener.onSurfaceChanged(null, surfaceWidth, surfaceHeight);
                }
                sizeChanged = false;
            }

            // 第三步, 暂停渲染等待唤醒, 唤醒后会从下一步开始执行
            if (isPaused()) {
                // If still paused after waking, for example after a queued event or setSize, the
                // pass starts over. Size changes are handled, but no events run and nothing is
                // drawn.
                waitForWork();
                if (isPaused()) {
                    continue;
                }
            }

            // 第四步, 处理事件队列
            runQueuedEvents(true);
            // 第五步, 如果请求单帧渲染, 则执行一次渲染
            if (renderRequested || isContinuousRendering()) {
                // Cleared before drawing, so a request that arrives during onDrawFrame is kept for
                // the next pass.
                renderRequested = false;
                if (listener != null) {
                    listener.onDrawFrame(null);
                }
            }
            // 第六步, 渲染结束后, 再执行pending队列
            runQueuedEvents(false);
            // 第七步, 如果不是连续渲染模式, 则等待唤醒
            if (!isContinuousRendering()) {
                // waitForWork returns at once if work is queued or a frame is requested, so
                // requests made during this pass are not lost.
                waitForWork();
            }
        }
    }

    //**********************************************************************************************
    // 其它场景调用
    //**********************************************************************************************
    public void addEventTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        synchronized (lock) {
            eventQueue.add(runnable);
            lock.notifyAll();
        }
    }

    public void requestExit() {
        synchronized (lock) {
            exited = true;
            lock.notifyAll();
        }
    }

    public void requestRenderFrame() {
        synchronized (lock) {
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public void setListener(RenderListener listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }

    /**
     * Example: with 1080x1920 already set, setSize(1920, 1080) sets sizeChanged. Going from 0x0 to
     * 1080x1920 does not, because createRenderer reports that first size itself.
     */
    public void setSize(int width, int height) {
        synchronized (lock) {
            // 宽高有变化时, 标记需要重新调整尺寸
            if ((surfaceWidth > 0 && surfaceWidth != width) ||
                    (surfaceHeight > 0 && surfaceHeight != height)) {
                sizeChanged = true;
            }

            surfaceWidth = width;
            surfaceHeight = height;
            lock.notifyAll();
        }
    }

    // 暂停或队列为空时等待唤醒
    public final void waitForWork() {
        // The condition is checked once, not in a loop. Any notifyAll, spurious wakeup or
        // interrupt just returns, and the caller re-checks its own state.
        synchronized (lock) {
            try {
                if (!exited && (paused ||
                        (eventQueue.isEmpty() && pendingQueue.isEmpty()
                                && !(renderRequested && hasValidSize())))) {
                    lock.wait();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * renderLoop returns only after exited is set. The EGL objects are then released on this
     * thread, the same one that created them.
     */
    @Override
    public void run() {
        renderLoop();
        releaseRenderer();
    }
}
