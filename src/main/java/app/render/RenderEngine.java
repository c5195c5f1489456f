/*
 * Maps a filter-group id and an item index to a GL filter, then runs that filter on a render
 * queue. Each render call bumps generation and captures the new value. The result callback passes
 * a bitmap on only while that captured value still equals generation, so a later render or a
 * cancel mutes earlier jobs. cancel also clears pending work, and release cancels and then quits
 * the queue.
 */
package app.render;

import android.graphics.Bitmap;

import app.filter.gradient.GradientGroupProvider;
import app.filter.ornament.OrnamentFilters;
import app.filter.sketch.SketchFilterRegistry;
import app.filter2.BaseFilter;
import blurfilter.BlurEffectManager;
import filter.FilterRegistry;
import filter.glitch.GlitchFilterGroup;
import render.RenderQueue;
import render.RenderTask;
import renmevia.RenmeViaGroup;

/**
 * Renders filter-page items on the shared render queue. Only the latest request reports back:
 * cancel drops the jobs not yet started and the result of the one running.
 */
public class RenderEngine {
    public final RenderQueue queue = new RenderQueue();
    /**
     * Written by render and cancel, and read inside each task's callback; volatile makes a bump
     * visible across threads.
     */
    public volatile int generation;

    /**
     * The filter of item groupIndex in group filterId; null for a group without GL filters.
     */
    public static BaseFilter createFilter(int filterId, int groupIndex) {
        // The ids are checked in order; gradient and pixelate share one provider, and an id with
        // no branch falls through to null.
        if (filterId == FilterRegistry.tone) {
            return app.filter2.FilterRegistry.createFilter(groupIndex);
        } else if (filterId == FilterRegistry.beauty) {
            return app.filter.shader.FilterRegistry.createFilter(groupIndex);
        } else if (filterId == FilterRegistry.gradient || filterId == FilterRegistry.pixelate) {
            return GradientGroupProvider.createFilter(groupIndex);
        } else if (filterId == FilterRegistry.poly) {
            return RenmeViaGroup.createFilter(groupIndex);
        } else if (filterId == FilterRegistry.ornament) {
            return OrnamentFilters.createFilter(groupIndex);
        } else if (filterId == FilterRegistry.sketch) {
            return SketchFilterRegistry.createFilter(groupIndex);
        } else if (filterId == FilterRegistry.blur) {
            return BlurEffectManager.createFilter(groupIndex);
        } else if (filterId == FilterRegistry.glitch) {
            return GlitchFilterGroup.createFilter(groupIndex);
        }
        return null;
    }

    public void render(RenderRequest request) {
        // Pre-increment gives this request a new stamp: generation 4 becomes 5 here, and a later
        // render (6) or a cancel makes 5 stale.
        final int id = ++generation;
        RenderTask task = new RenderTask() {
            @Override
            public BaseFilter obtainFilter() {
                return createFilter(request.filterId, request.groupIndex);
            }

            @Override
            public void onPrepare(BaseFilter filter) {
                filter.setIntensity(request.percent);
                filter.resizeClamped(request.x, request.y, request.finished);
            }

            @Override
            public void onFinish(BaseFilter filter) {
                // obtainFilter builds a new filter for each task, so each one is released when its
                // task finishes.
                filter.release();
            }
        };
        task.bitmap = request.bitmap;
        task.callback = (Bitmap bitmap) -> {
            // Results of superseded requests are dropped, and so are results of requests with no
            // callback.
            if (id == generation && request.callback != null) {
                request.callback.onResult(bitmap);
            }
        };
        queue.submit(task);
    }

    public void cancel() {
        generation++;
        // Jobs not yet started are dropped here; the bump above already mutes the one running.
        queue.thread.clearQueues();
    }

    public void release() {
        cancel();
        queue.quit();
    }
}
