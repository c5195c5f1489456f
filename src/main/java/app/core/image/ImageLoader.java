package app.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

import app.AppContext;
import app.util.ThreadUtils;

/**
 * Loads the pictures of the PIP templates: a path is a drawable name of the app, or a file path.
 * Pictures asked with setCache(true) are kept for later requests.
 */
public class ImageLoader {
    public static final HashMap<String, Bitmap> cache = new HashMap<>();

    public static ImageRequest<Bitmap> request(String path) {
        return new ImageRequest<>(path);
    }

    /** Loads at once, on the calling thread. */
    public static Bitmap load(ImageRequest<Bitmap> request) {
        synchronized (cache) {
            Bitmap cached = cache.get(request.path);
            if (cached != null) {
                return cached;
            }
        }
        Context context = AppContext.getContext();
        int id = context.getResources().getIdentifier(request.path, "drawable", context.getPackageName());
        Bitmap bitmap = id != 0 ? BitmapFactory.decodeResource(context.getResources(), id)
                : BitmapFactory.decodeFile(request.path);
        if (bitmap != null && request.width > 0 && request.height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, request.width, request.height, true);
        }
        if (bitmap != null && request.cache) {
            synchronized (cache) {
                cache.put(request.path, bitmap);
            }
        }
        return bitmap;
    }

    /** Loads on a worker thread and answers on the main thread. */
    public static void load(ImageRequest<Bitmap> request, ImageCallback<Bitmap> callback) {
        Bitmap[] result = new Bitmap[1];
        ThreadUtils.post2(() -> result[0] = load(request), () -> callback.onLoaded(result[0]));
    }
}
