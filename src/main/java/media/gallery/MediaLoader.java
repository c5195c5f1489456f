/*
 * Loads images from the device media store into a shared ImageIndex and tracks whether loading is
 * idle, running or done. A load starts either from requestLoad or from a content observer on the
 * external images collection. Either way, startLoad hands the query and a finish step to
 * ThreadUtils. Explicit requests notify one-shot LoadCallbacks, while observer reloads notify
 * long-lived ImageListeners. Both kinds are held by weak reference, so callers must keep their own
 * strong reference. init must run before getInstance.
 */
package media.gallery;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.util.ThreadUtils;

public class MediaLoader {

    /**
     * This column order fixes the cursor indices in queryImages: 0 id, 1 file path, 2 bucket id, 3
     * bucket name, 4 size in bytes.
     */
    public static final String[] projection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
    };

    public enum LoadState {
        Idle, Loading, Loaded,
    }

    public final ArrayList<WeakReference<ImageListener>> changeListeners = new ArrayList<>();
    public final ArrayList<WeakReference<LoadCallback>> loadCallbacks = new ArrayList<>();
    // all photos
    public final ImageIndex mediaCache;

    public volatile LoadState state = LoadState.Idle;
    public Context context;
    public static MediaLoader instance;
    public MediaStoreObserver observer;
    /**
     * Path fragment; when set, any image whose file path contains it is dropped from queries.
     */
    public String excludedPath;

    public class MediaStoreObserver extends ContentObserver {
        public final Context context;
        public final Handler handler;

        public MediaStoreObserver(Context c, Handler handler) {
            super(handler);
            this.context = c;
            this.handler = handler;
        }

        public void register() {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            context.getContentResolver().registerContentObserver(uri, true, this);
        }

        /**
         * Removing the pending task before posting restarts the 1600 ms wait. Changes arriving 1 s
         * apart keep pushing the reload back until 1.6 s pass with none.
         */
        public final void scheduleReload() {
            handler.removeCallbacks(reloadTask);
            handler.postDelayed(reloadTask, 1600);
        }

        public final Runnable reloadTask = new Runnable() {
            @Override
            public void run() {
                // With notifyLoad false, the finish step notifies ImageListeners instead of load
                // callbacks.
                startLoad(null, false);
            }
        };

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // trigger reload.
            scheduleReload();
        }
    }

    public MediaLoader(Context context) {
        this.context = context.getApplicationContext();
        this.mediaCache = new ImageIndex(context);
        registerObserver();
    }

    /**
     * Throws IllegalArgumentException until init has created the instance.
     */
    public static MediaLoader getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("should call init first!");
        }
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (MediaLoader.class) {
                if (instance == null) {
                    instance = new MediaLoader(context);

                }
            }
        }
    }

    /**
     * Queries first and only then clears and refills the cache, so the old data stays in place
     * while the query runs.
     */
    private void loadFromStore(Context context) {
        final ArrayList<ImageItem> list = queryImages(context);
        mediaCache.clear();
        mediaCache.addItems(list);
    }

    /**
     * An empty result resets the state to Idle rather than Loaded, so the next requestLoad queries
     * again instead of answering from an empty cache.
     */
    private void onLoadFinished(boolean notifyLoad, LoadCallback callback) {
        if (mediaCache.hasItems()) {
            state = LoadState.Loaded;
        } else {
            // set idle
            state = LoadState.Idle;
        }
        // notify load callbacks?
        if (notifyLoad) {
            dispatchLoadCallbacks(callback);
        } else {
            // only notify listeners.
            dispatchListeners();
        }
    }

    private void notifyListeners() {
        synchronized (changeListeners) {
            for (WeakReference<ImageListener> reference : changeListeners) {
                final ImageListener listener = reference.get();
                if (listener != null) {
                    listener.onDataChanged();
                }
            }
        }
    }

    /**
     * Runs each still-reachable queued callback once, then empties the queue, so a queued callback
     * is not called again by a later load.
     */
    private void notifyLoadCallbacks() {
        synchronized (loadCallbacks) {
            if (loadCallbacks.isEmpty()) {
                return;
            }
            final ArrayList<WeakReference<LoadCallback>> cbs = loadCallbacks;
            for (WeakReference<LoadCallback> reference : cbs) {
                LoadCallback cb = reference.get();
                if (cb != null) {
                    cb.onLoaded();
                }
            }
            // clear all callbacks
            cbs.clear();
        }
    }

    /**
     * Sets Loading before handing off, so a requestLoad that arrives meanwhile queues its callback
     * instead of starting a second query.
     */
    public final void startLoad(LoadCallback callback, boolean notifyLoad) {
        state = LoadState.Loading;
        final Context context = this.context;
        ThreadUtils.post2(() -> loadFromStore(context),
                () -> onLoadFinished(notifyLoad, callback));
    }

    public ArrayList<ImageItem> getAlbums() {
        return mediaCache.getAlbums();
    }

    public ArrayList<ImageItem> getItemsInBucket(String bucketId) {
        return mediaCache.getItemsInBucket(bucketId);
    }

    /**
     * Three cases. Loaded answers the callback at once. Loading with a callback queues it for the
     * running load. Idle, or Loading with a null callback, starts a new load that reports to this
     * callback. Example: two calls, one while Idle and one while Loading, produce one query, and
     * the second callback runs from the queue.
     */
    public void requestLoad(LoadCallback callback) {
        if (state == LoadState.Loaded) {
            if (callback != null)
                callback.onLoaded();
            return;
        }

        if (state == LoadState.Loading && callback != null) {
            // already loading.
            synchronized (loadCallbacks) {
                WeakReference<LoadCallback> reference = new WeakReference<>(callback);
                loadCallbacks.add(reference);
            }
            return;
        }

        startLoad(callback, true);
    }

    /**
     * Reads the external images collection newest first by date taken, one item per row. It skips
     * rows under excludedPath and rows whose bucket name starts with a dot. Each uri is the
     * collection uri with the row id appended. An exception ends the read and returns the items
     * gathered so far; a null cursor gives an empty list.
     */
    public final ArrayList<ImageItem> queryImages(Context context) {
        ContentResolver cr = context.getContentResolver();
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        try {
            Cursor cursor = cr.query(
                    queryUri,
                    projection,
                    null,
                    null,
                    MediaStore.MediaColumns.DATE_TAKEN + " DESC"
            );
            if (cursor == null) {
                return imageItems;
            }

            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(1);
                if (excludedPath != null && item.path != null) {
                    if (item.path.contains(excludedPath)) {
                        continue;
                    }
                }
                // Bucket display name, not the file name; ImageIndex compares it against "Camera".
                item.displayName = cursor.getString(3);
                if (item.displayName != null && item.displayName.startsWith(".")) {
                    continue;
                }
                item.mediaId = cursor.getLong(0);
                item.uri = ContentUris.withAppendedId(queryUri, item.mediaId);
                item.bucketId = cursor.getString(2);
                item.size = cursor.getLong(4);
                imageItems.add(item);
            }
            cursor.close();
        } catch (Exception e) {
            // Unable to access the media store
        }
        return imageItems;
    }

    public final void dispatchListeners() {
        final Runnable notifier = this::notifyListeners;
        if (ThreadUtils.isMainThread()) {
            notifier.run();
        } else {
            ThreadUtils.postOnThread(2, notifier);
        }
    }

    /**
     * On the main thread, the callback argument runs first and then the queued ones. Off the main
     * thread, only the queued callbacks are posted, to ThreadUtils thread 2.
     */
    public final void dispatchLoadCallbacks(LoadCallback callback) {
        final Runnable notifier = this::notifyLoadCallbacks;
        if (ThreadUtils.isMainThread()) {
            if (callback != null) {
                callback.onLoaded();
            }
            notifier.run();
        } else {
            ThreadUtils.postOnThread(2, notifier);
        }
    }

    /**
     * Ignores null and any listener already present, compared by identity against each reference's
     * referent.
     */
    public void addListener(ImageListener listener) {
        if (listener == null) return;
        synchronized (changeListeners) {
            for (WeakReference<ImageListener> reference : changeListeners) {
                if (reference.get() == listener) {
                    return;
                }
            }
            WeakReference<ImageListener> reference = new WeakReference<>(listener);
            changeListeners.add(reference);
        }
    }

    /**
     * The main-looper handler makes onChange and the delayed reload run on the main thread. A
     * registration failure is swallowed, leaving the loader without automatic reloads.
     */
    public final void registerObserver() {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            observer = new MediaStoreObserver(context, handler);
            observer.register();
        } catch (Throwable e) {
        }
    }

    public void clearSelection() {
        mediaCache.clearSelection();
    }

    public void removeListener(ImageListener listener) {
        if (listener == null) return;
        synchronized (changeListeners) {
            for (WeakReference<ImageListener> reference : changeListeners) {
                if (reference.get() == listener) {
                    changeListeners.remove(reference);
                    return;
                }
            }
        }
    }
}
