/*
 * Runs work on lazily created handler threads (background, work, normal) or on the UI thread, with
 * an optional prepare step and followup on the caller's looper. It also runs prioritized tasks on
 * a fixed pool of 24 threads. schedule wraps each target in runnables, posts them, and records the
 * pending one in pendingTasks under the target, so that cancel can find it; finishTask deletes the
 * entry once the target has run.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步线程管理。
 */
public class ThreadUtils {
    /**
     * 正常优先级异步消息处理
     */
    public static HandlerThread normalThread;
    public static Handler normalHandler;
    /**
     * 控制UI的主线程
     */
    public static Handler mainHandler;
    /**
     * 较低优先级异步消息处理线程
     */
    public static HandlerThread backgroundThread;
    public static Handler backgroundHandler;
    /**
     * 中低优先级异步消息处理线程
     */
    public static HandlerThread workThread;
    public static Handler workHandler;
    /**
     * Keyed by the caller's target runnable, so scheduling the same target again replaces its
     * entry, and cancel then reaches only the latest post. All access is synchronized on the map
     * itself.
     */
    public static final HashMap<Object, TaskEntry> pendingTasks = new HashMap<>();
    /**
     * Used only by postWithPriority, which drops new work once the pool is shut down.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(24);

    /**
     * Pairs the runnable currently posted for a target with the handler type it went to, which
     * cancel needs in order to pick the handler.
     */
    public static class TaskEntry {
        public final Integer type;
        public final Runnable runnable;

        public TaskEntry(Runnable r, Integer t) {
            runnable = r;
            type = t;
        }

        public Runnable getRunnable() {
            return runnable;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * The init methods are synchronized and check for null, so concurrent first calls create a
     * single thread and handler; each handler is built on its started thread's looper.
     */
    public static synchronized void initBackgroundThread() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("BackgroundHandler", Process.THREAD_PRIORITY_BACKGROUND);
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
    }

    public static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static synchronized void initNormalThread() {
        if (normalThread == null) {
            normalThread = new HandlerThread("sNormalHandler", Process.THREAD_PRIORITY_DEFAULT);
            normalThread.start();
            normalHandler = new Handler(normalThread.getLooper());
        }
    }

    public static synchronized void initWorkThread() {
        if (workThread == null) {
            workThread = new HandlerThread("WorkHandler", 5);
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
    }

    /**
     * Runs target on the pool at background priority and posts followup to the caller's looper, if
     * the caller has one.
     */
    public static void post2(Runnable target, Runnable followup) {
        postWithPriority(target, followup, Process.THREAD_PRIORITY_BACKGROUND, false);
    }

    /**
     * The caller's looper is captured here, before the pool thread runs. followup runs on the pool
     * thread when sameThread is set or the caller has no looper; otherwise it is posted back to
     * the caller. Errors from target are swallowed, so followup still runs. Each run sets the
     * priority of its pool thread.
     */
    public static void postWithPriority(final Runnable target, final Runnable followup, final int priority, final boolean sameThread) {
        try {
            if (executor.isShutdown()) {
                return;
            }
            Looper looper = Looper.myLooper();
            final Handler h = looper != null && followup != null && !sameThread ? new Handler(looper) : null;
            executor.execute(() -> {
                Process.setThreadPriority(priority);
                try {
                    target.run();
                } catch (Throwable ignored) {
                }
                if (followup != null) {
                    if (sameThread) {
                        followup.run();
                    } else if (h != null) {
                        h.post(followup);
                    } else {
                        followup.run();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Post the target runnable to the given thread, then post the followup
     * to the caller's thread (or the UI thread) when target runnable is completed.
     *
     * @param handlerType 0: background thread, 1: work thread, 2: UI thread,
     *                     3: normal thread; any other value uses the UI thread
     * @param prepare      this will be executed on the caller's thread (or the UI thread) before target
     * @param target       the task to be performed in the worker thread
     * @param followup     this will be executed on the caller's thread, or the UI thread.
     * @param fake         when true, prepare and followup go to the UI thread instead of the caller's thread
     * @param delay        the milliseconds to delay
     */
    public static void schedule(int handlerType, final Runnable prepare, final Runnable target, final Runnable followup, final boolean fake, long delay) {
        // A null target does nothing. The main handler is created first, because finishTask and
        // dispatch compare against its looper even when the work runs on another thread.
        if (target == null) {
            return;
        }

        // initialize here
        if (mainHandler == null) {
            initMainHandler();
        }

        Handler taskHandler = null;
        switch (handlerType) {
            case 0:
                if (backgroundThread == null) {
                    initBackgroundThread();
                }
                taskHandler = backgroundHandler;
                break;
            case 1:
                if (workThread == null) {
                    initWorkThread();
                }
                taskHandler = workHandler;
                break;
            case 2:
                taskHandler = mainHandler;
                break;
            case 3:
                if (normalThread == null) {
                    initNormalThread();
                }
                taskHandler = normalHandler;
                break;
            default:
                taskHandler = mainHandler;
                break;
        }

        // bail out if we can't find the handler for our task
        if (taskHandler == null)
            return;

        // With fake set, the caller's looper is ignored and prepare and followup go to the main
        // looper; a calling thread without a looper also falls back to main.
        final Looper looper = fake ? null : Looper.myLooper();
        final Looper looper1 = looper == null ? mainHandler.getLooper() : looper;

        // finalTask runs on the task handler's thread: first target, then followup posted to
        // looper1, then removal of the pendingTasks entry.
        Runnable finalTask = () -> finishTask(target, followup, fake, looper1);

        final Handler taskHandler2 = taskHandler;
        // The posted task either runs finalTask directly (no prepare) or sends prepare to looper1,
        // which then posts finalTask back to the task handler. Example: a background post with
        // prepare, made from the UI thread, runs prepare on UI, then target on background, then
        // followup on UI.
        Runnable task = () -> {
            // Once the delay is over, a task with prepare is next queued as finalTask, so cancel
            // looks for that from here on.
            if (prepare != null) {
                synchronized (pendingTasks) {
                    pendingTasks.put(target, new TaskEntry(finalTask, handlerType));
                }
            }
            dispatch(prepare, fake, looper1, taskHandler2, finalTask);
        };

        // The delay applies only to this first post; prepare and finalTask are posted without
        // delay.
        taskHandler.postDelayed(task, delay);
        synchronized (pendingTasks) {
            // Until the delay is over, cancel looks for the task posted here.
            pendingTasks.put(target, new TaskEntry(task, handlerType));
        }
    }

    /**
     * Errors from target are swallowed, so followup and the map cleanup still happen.
     */
    private static void finishTask(Runnable target, Runnable followup, boolean fake, Looper looper1) {
        try {
            target.run();
        } catch (Throwable ignored) {
        }
        if (followup != null) {
            if (fake || looper1 == mainHandler.getLooper()) {
                mainHandler.post(followup);
            } else {
                Handler h = new Handler(looper1);
                h.post(followup);
            }
        }
        try {
            synchronized (pendingTasks) {
                pendingTasks.remove(target);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs on looper1's thread: prepare first, then finalTask is handed to the task handler, so
     * target never starts before prepare has finished.
     */
    private static void runThenPost(Runnable task, Handler finalTaskHandler, Runnable finalTask) {
        task.run();
        finalTaskHandler.post(finalTask);
    }

    /**
     * Same steps as runThenPost, used when looper1 is not the main looper.
     */
    private static void runThenPostAlt(Runnable task, Handler finalTaskHandler, Runnable finalTask) {
        task.run();
        finalTaskHandler.post(finalTask);
    }

    /**
     * With no prepare, finalTask runs inline on the task handler's thread, which is already
     * executing task.
     */
    private static void dispatch(Runnable prepare, boolean fake, Looper looper1, Handler taskHandler, Runnable finalTask) {
        if (prepare != null) {
            if (fake || looper1 == mainHandler.getLooper()) {
                Runnable task = () -> runThenPost(prepare, taskHandler, finalTask);
                mainHandler.post(task);
            } else {
                Handler h = new Handler(looper1);
                Runnable task = () -> runThenPostAlt(prepare, taskHandler, finalTask);
                h.post(task);
            }
        } else {
            finalTask.run();
        }
    }

    /**
     * Shortcuts to schedule with no prepare and fake off; of these, only postDelayed passes a
     * delay.
     */
    public static void postOnThread(int handlerType, Runnable target) {
        schedule(handlerType, null, target, null, false, 0);
    }

    public static void postOnThreadWithCallback(int handlerType, Runnable target, Runnable followup) {
        schedule(handlerType, null, target, followup, false, 0);
    }

    public static void postDelayed(int handlerType, Runnable target, long delay) {
        schedule(handlerType, null, target, null, false, delay);
    }

    /**
     * Removes the runnable last recorded for target from the handler of its type, then drops the
     * entry. An unknown target, or one whose run has already finished, returns without effect. A
     * target that has already started keeps running.
     */
    public static void cancel(Runnable target) {
        if (target == null) {
            return;
        }

        final Runnable task;
        final int taskType;
        // The map lookup and removal are locked. Removal from the handler happens outside the lock.
        synchronized (pendingTasks) {
            TaskEntry taskEntry = pendingTasks.get(target);
            if (taskEntry == null) {
                return;
            }
            task = taskEntry.getRunnable();
            taskType = taskEntry.getType();
        }

        if (task != null) {
            switch (taskType) {
                case 0:
                    if (backgroundHandler != null) {
                        backgroundHandler.removeCallbacks(task);
                    }
                    break;
                case 1:
                    if (workHandler != null) {
                        workHandler.removeCallbacks(task);
                    }
                    break;
                case 2:
                    if (mainHandler != null) {
                        mainHandler.removeCallbacks(task);
                    }
                    break;
                case 3:
                    if (normalHandler != null) {
                        normalHandler.removeCallbacks(task);
                    }
                    break;
            }
            try {
                synchronized (pendingTasks) {
                    pendingTasks.remove(target);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
