/*
 * Runs a TensorFlow style-transfer model on bitmaps on one background thread and hands results to
 * a ResultCallback. enqueueStylize wraps each request in a WorkerTask and queues it on
 * StylizeThread. Before each task, the thread lazily loads the model. The task then stretches the
 * input to a square buffer (buildTensorData), runs inference, rescales the output to the original
 * size (renderStyledBitmap) and posts it through ThreadUtils unless cancelled. The engine and its
 * thread share the inference field, and the thread closes it once shutdown ends its loop.
 */
package app.stylize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.lang.ref.SoftReference;
import java.util.LinkedList;

import app.util.ThreadUtils;

import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

public class StylizeEngine
{
    public String modelPath;
    public String inputNodeName;
    public String outputNodeName;
    /**
     * Created lazily by loadModel on the worker thread and closed by releaseInference; null means
     * not loaded yet or the load failed.
     */
    public TensorFlowInferenceInterface inference;
    /**
     * Upper bound on the square side used for inference; buildTensorData falls back to 720 when
     * the value is zero or negative.
     */
    public int maxSize;
    /**
     * Runs every queued task; destroy sets it to null, so cancelCurrentTask and enqueueStylize
     * must not be called after destroy.
     */
    public StylizeThread workerThread;
    /**
     * Application context taken at construction; loadModel opens the model from its assets.
     */
    public Context context;

    public StylizeEngine(Context context)
    {
        this.maxSize = 720;
        this.inputNodeName = "input";
        this.outputNodeName = "transformer/expand/conv3/conv/Sigmoid";
        this.modelPath = "file:///android_asset/tensorflow_style.pb";
        this.context = context.getApplicationContext();

        // 创建工作线程对象
        workerThread = new StylizeThread(this);
        // The thread starts at once and blocks in awaitTask until a task is enqueued.
        workerThread.start();
    }

    // 取消当前任务
    public void cancelCurrentTask()
    {
        // Only marks the task cancelled, which stops its result from being posted; inference
        // already under way still runs to the end.
        workerThread.cancelCurrent();
    }

    /**
     * Stretches the bitmap to a square whose side is the larger dimension capped by maxSize and
     * then raised to at least 600, and allocates pixel and float arrays for that square; the
     * original size is kept for scaling back. Example: 1920x1080 with maxSize 720 gives side 720,
     * 518400 pixels and 1555200 floats, while 400x300 gives side 600. Returns null for a null
     * bitmap or when anything throws.
     */
    public final TensorBuffer buildTensorData(Bitmap bitmap, int styleIndex, int maxSize)
    {
        if (bitmap == null)
            return null;
        try
        {
            if (maxSize <= 0)
                maxSize = 720;

            TensorBuffer params = new TensorBuffer();
            params.styleIndex = styleIndex;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            params.width = w;
            params.height = h;

            // 创建底层缓冲区
            int max = Math.min(maxSize, Math.max(w, h));
            // Small images are upscaled to 600 even when maxSize is below 600.
            if (max < 600)
                max = 600;
            params.bitmap = scaleBitmap(bitmap, max, max);
            params.pixels = new int[max * max];
            params.floats = new float[max * max * 3];

            return params;
        } catch (Throwable e)
        {
            StringBuilder str = new StringBuilder();
            str.append("create tensor flow params error:").append(e.getMessage());
            return null;
        }
    }

    /**
     * Stops the worker loop and drops references; the model is closed by the thread after its loop
     * exits, not here.
     */
    public void destroy()
    {
        workerThread.shutdown();
        workerThread = null;
        context = null;
    }

    /**
     * Errors from close are ignored, and the field is cleared either way so loadModel can create a
     * new session.
     */
    public final void releaseInference()
    {
        if (inference != null)
        {
            try
            {
                inference.close();
            } catch (Throwable ignored)
            {
            }
        }
        inference = null;
    }

    /**
     * Takes the buffers out of tensor, nulling its fields, and converts the square bitmap to
     * normalized RGB floats. It then runs the model with a one-hot style vector, packs the output
     * back into opaque pixels and stretches the result to the original width and height. Returns
     * null if inference or bitmap creation throws.
     */
    public final Bitmap renderStyledBitmap(TensorBuffer tensor, int alpha)
    {
        // 取出缓冲区对象
        int[] pixels = tensor.pixels;
        tensor.pixels = null;
        float[] floats = tensor.floats;
        tensor.floats = null;

        // 预处理图像，取出图像的像素，并归一化
        Bitmap bitmap = tensor.bitmap;
        int[] intValues = pixels;
        float[] floatValues = floats;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The array length equals w*h because both come from the same square side in
        // buildTensorData.
        bitmap.getPixels(intValues, 0, w, 0, 0, w, h);
        tensor.bitmap = null;

        for (int i = 0; i < intValues.length; ++i)
        {
            final int val = intValues[i];
            int mask = 0xFF;
            // Each ARGB pixel becomes three floats in 0..1 in R, G, B order with alpha dropped;
            // for example 0xFF8040FF gives 0.502, 0.251 and 1.0.
            floatValues[i * 3] = ((val >> 16) & mask) / 255.0f;
            floatValues[i * 3 + 1] = ((val >> 8) & mask) / 255.0f;
            floatValues[i * 3 + 2] = (val & mask) / 255.0f;
        }

        try
        {
            float[] styleVals;
            styleVals = new float[26];
            // One-hot selector over 26 styles; enqueueStylize has already rejected indexes outside
            // 0..25.
            styleVals[tensor.styleIndex] = 1.0f;

            // The input is fed as a 1 x w x h x 3 tensor.
            inference.feed(inputNodeName, floatValues, 1, w, h, 3);
            inference.feed("style_num", styleVals, 26);
            inference.run(new String[]{outputNodeName}, false);
            // The output overwrites the input float array and is read back as w*h RGB triples.
            inference.fetch(outputNodeName, floatValues);

            // Each channel is scaled to 0..255 and truncated, so 1.0 gives 255 and 0.5 gives 127;
            // alpha is forced to full.
            for (int i = 0; i < intValues.length; ++i)
                intValues[i] =
                        0xFF000000
                                | (((int) (floatValues[i * 3] * 255)) << 16)
                                | (((int) (floatValues[i * 3 + 1] * 255)) << 8)
                                | ((int) (floatValues[i * 3 + 2] * 255));
            tensor.floats = null;

            // RGB_565 stores no alpha and 5/6/5 bits per channel, so colours are quantized.
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            b.setPixels(intValues, 0, w, 0, 0, w, h);
            tensor.pixels = null;

            // Stretches the square output back to the original aspect and size, then recycles the
            // intermediate square.
            bitmap = scaleBitmap(b, tensor.width, tensor.height);
            b.recycle();
            return bitmap;
        } catch (Throwable e)
        {
        }
        return null;
    }

    /**
     * Does nothing if already loaded. A failed load leaves inference null, so the next task
     * retries and tasks in between post a null bitmap.
     */
    public final void loadModel()
    {
        if (inference != null)
            return;
        if (modelPath == null)
            throw new IllegalArgumentException("model path cannot null");

        try
        {
            inference = new TensorFlowInferenceInterface(context.getAssets(), modelPath);
        } catch (Throwable e)
        {
            inference = null;
        }
    }

    public boolean isModelLoaded()
    {
        return inference != null;
    }

    /**
     * The callback gets the bitmap, possibly null, through ThreadUtils.postOnThread and is not
     * called directly on the worker thread.
     */
    public final void postResult(Bitmap bitmap, ResultCallback callback)
    {
        ThreadUtils.postOnThread(2,
                () -> callback.onResult(bitmap));
    }

    /**
     * Draws the whole source stretched to exactly newWidth x newHeight with filtering; aspect
     * ratio is not kept and the caller owns the new bitmap.
     */
    public final Bitmap scaleBitmap(final Bitmap src, int newWidth, int newHeight)
    {
        Bitmap dst = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dst);

        Rect dst_rect = new Rect(0, 0, newWidth, newHeight);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(src, null, dst_rect, paint);

        return dst;
    }

    /**
     * Each task reads this when it executes, so a change affects tasks that have not started yet.
     */
    public void setMaxSize(int maxSize)
    {
        this.maxSize = maxSize;
    }

    /**
     * Replaces pending work: queued tasks are dropped and the running one is cancelled before the
     * new one is queued.
     */
    public void stylize(Bitmap bitmap, int styleIndex, int alpha, ResultCallback callback)
    {
        enqueueStylize(bitmap, styleIndex, alpha, true, callback);
    }

    /**
     * Silently ignores a null bitmap or callback, throws for a style index outside 0..25, and
     * otherwise queues a task for the worker thread.
     */
    public void enqueueStylize(Bitmap bitmap, int styleIndex, int alpha, boolean clearQueue, ResultCallback callback)
    {
        if (bitmap == null || callback == null)
            return;
        if (styleIndex < 0 || styleIndex >= 26)
            throw new IllegalArgumentException("styleIndex must >= 0 && < 26");

        WorkerTask task = new WorkerTask()
        {
            @Override
            public void execute()
            {
                TensorBuffer t = buildTensorData(bitmap, styleIndex, maxSize);
                Bitmap target = null;
                // If the model is missing or the buffer could not be built, target stays null and
                // the callback still receives null.
                if (inference != null && t != null && t.bitmap != null)
                    target = renderStyledBitmap(t, alpha);

                // A task cancelled mid-run still does its work, but its result is dropped here.
                if (!isCancelled())
                    postResult(target, callback);
            }
        };

        if (clearQueue)
            workerThread.clearQueue();
        workerThread.enqueue(task);
    }

    /**
     * Holds the engine through a SoftReference, so once the engine is collected the lazy load and
     * release steps do nothing.
     */
    public static class StylizeThread extends Thread
    {
        public final SoftReference<StylizeEngine> engineRef;

        public final LinkedList<WorkerTask> taskQueue = new LinkedList<>();
        /**
         * Guards taskQueue and is the monitor the loop waits on; enqueue and clearQueue notify it.
         */
        public final Object lock = new Object();
        public volatile boolean stopped = false;
        /**
         * Set by the run loop for the task in progress so cancelCurrent from another thread can
         * reach it.
         */
        public WorkerTask currentTask;

        public StylizeThread(StylizeEngine owner)
        {
            this.engineRef = new SoftReference<>(owner);
        }

        public void cancelCurrent()
        {
            WorkerTask task = currentTask;
            if (task != null)
                task.cancel();
            currentTask = null;
        }

        /**
         * notifyAll wakes a waiting loop so it can poll again or see stopped.
         */
        public void clearQueue()
        {
            cancelCurrent();
            synchronized (lock)
            {
                taskQueue.clear();
                lock.notifyAll();
            }
        }

        public final WorkerTask pollTask()
        {
            synchronized (lock)
            {
                return taskQueue.poll();
            }
        }

        public final void ensureModelLoaded()
        {
            // 实现了延迟加载
            StylizeEngine engine = engineRef.get();
            if (engine == null)
                return;
            if (engine.isModelLoaded())
                return;
            engine.loadModel();
        }

        public void enqueue(WorkerTask task)
        {
            synchronized (lock)
            {
                taskQueue.add(task);
                lock.notifyAll();
            }
        }

        /**
         * stopped is set before the wakeup, so the loop exits instead of waiting again; a task
         * already running finishes first.
         */
        public void shutdown()
        {
            stopped = true;
            clearQueue();
        }

        public final void releaseEngine()
        {
            StylizeEngine engine = engineRef.get();
            if (engine == null)
                return;
            engine.releaseInference();
        }

        /**
         * Checking emptiness under the lock means a task enqueued after pollTask is not missed;
         * after any wakeup the caller loops and polls again.
         */
        public final void awaitTask()
        {
            synchronized (lock)
            {
                try
                {
                    if (taskQueue.isEmpty() && !stopped)
                        lock.wait();
                } catch (InterruptedException ignored)
                {
                }
            }
        }

        @Override
        public void run()
        {
            // The model is loaded just before each task, so inference always runs on this thread.
            while (!stopped)
            {
                WorkerTask task = pollTask();
                currentTask = task;
                if (task != null)
                {
                    ensureModelLoaded();
                    // Skips tasks cancelled before they started.
                    if (!task.isCancelled())
                        task.execute();
                    currentTask = null;
                } else
                    awaitTask();
            }
            // Closing the model here, after the loop, keeps close from racing with a running task.
            releaseEngine();
        }
    }

    /**
     * cancelled is volatile because cancel runs on other threads while the worker reads it.
     */
    public static abstract class WorkerTask
    {
        public volatile boolean cancelled;

        public void cancel()
        {
            cancelled = true;
        }

        public boolean isCancelled()
        {
            return cancelled;
        }

        public WorkerTask()
        {
            this.cancelled = false;
        }

        public abstract void execute();
    }

    /**
     * Carries one request's square bitmap, work arrays and original size from buildTensorData to
     * renderStyledBitmap, which nulls the fields as it takes them.
     */
    public static class TensorBuffer
    {
        public Bitmap bitmap;
        public int[] pixels;
        public float[] floats;
        public int width;
        public int height;
        public int styleIndex;
    }
}
