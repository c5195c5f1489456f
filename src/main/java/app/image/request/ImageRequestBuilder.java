/*
 * Collects image-load options in mutable public fields and turns them into a Glide request for the
 * chosen resource class. A caller starts with fromModel, fromModelWithSize, load or loadResized,
 * which reset the cache, sampling, aspect and animation options and set model and size; further
 * setters chain on the same instance. buildRequest translates the fields, and intoView, intoTarget
 * or submit run it, turning load errors into silence or a null result. Size clamping happens when
 * the size or aspect flag is set, not when the request is built.
 */
package app.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import app.AppContext;
import app.util.ScreenInfo;
import app.util.ThreadUtils;

public class ImageRequestBuilder<T> {
    /**
     * Decoded type requested from Glide; buildRequest adds type-specific options for Bitmap, File
     * and GifDrawable.
     */
    public final Class<T> resourceClass;

    public Object model;

    public boolean skipMemoryCache = false;
    /**
     * Read only by buildRequest, where it chooses the disk cache strategy for non-network models.
     */
    public boolean onlyRetrieveFromCache = false;

    public SampleStrategy strategy = SampleStrategy.CLOSE_TO;

    public boolean disableAnimation = false;
    /**
     * Any value other than 2 falls through to RGB_565 in buildRequest.
     */
    public int bitmapConfig = 1; // 1 : RGB565   2 : ARGB_8888

    /**
     * Override size in pixels: both positive applies an explicit size, Integer.MIN_VALUE in either
     * asks for the original size, and anything else adds no override.
     */
    public int overrideWidth;
    public int overrideHeight;
    public boolean preserveAspectRatio = false;
    /**
     * Upper bound for the shorter override side while preserveAspectRatio is on.
     */
    public int maxSize = 720;

    public Drawable placeholder;
    /**
     * Zero means unset; setPlaceholder clears it when a drawable is given.
     */
    public int placeholderId;
    public Drawable fallback;
    public int fallbackId;

    public ImageRequestBuilder(Class<T> resourceClass) {
        this.resourceClass = resourceClass;
    }

    public static ImageRequestBuilder<Bitmap> fromModel(Object model) {
        ImageRequestBuilder<Bitmap> builder =  new ImageRequestBuilder<Bitmap>(Bitmap.class);
        builder.load(model);
        return builder;
    }

    public static ImageRequestBuilder<Bitmap> fromModelWithSize(Object model, int width, int height) {
        ImageRequestBuilder<Bitmap> builder =  new ImageRequestBuilder<Bitmap>(Bitmap.class);
        builder.loadResized(model, width, height);
        return builder;
    }

    public static void clearDiskCache() {
        // Glide clears its disk cache on a background thread only.
        ThreadUtils.postOnThread(0, () -> Glide.get(AppContext.getContext())
                .clearDiskCache());
    }

    /**
     * Landscape prefers 1920 by 1280 and portrait 1280 by 1920, the default size used by load.
     */
    public static int getPreferredWidth() {
        return ScreenInfo.isLandscape() ? 1920 : 1280;
    }

    public static int getPreferredHeight() {
        return ScreenInfo.isLandscape() ? 1280 : 1920;
    }

    /**
     * 按当前配置构建加载请求
     */
    public final RequestBuilder<T> buildRequest() {
        RequestBuilder<T> requestBuilder = Glide.with(AppContext.getContext())
                .as(this.resourceClass);
        // Type-specific defaults are applied first so the general options below are set on top of
        // them.
        if (this.resourceClass == Bitmap.class) {
            requestBuilder = requestBuilder.apply(RequestOptions.decodeTypeOf(Bitmap.class).lock());
        } else if (this.resourceClass == File.class) {
            requestBuilder = requestBuilder.apply(RequestOptions.skipMemoryCacheOf(true));
        } else if (this.resourceClass == GifDrawable.class) {
            requestBuilder = requestBuilder.apply(RequestOptions.decodeTypeOf(GifDrawable.class).lock());
        }

        boolean network = false;
        if (this.model instanceof Uri) {
            requestBuilder = requestBuilder.load((Uri)this.model);
        } else if (this.model instanceof File) {
            requestBuilder = requestBuilder.load((File)this.model);
        } else if (this.model instanceof String) {
            String url = (String)this.model;
            if (url.startsWith("http:") || url.startsWith("https:")) {
                network = true;
            } else if (!url.startsWith("file:") && !url.startsWith("content:") && !url.startsWith(File.separator)) {
                url = "file:///android_asset/" + url;
            }
            requestBuilder = requestBuilder.load(url);
        } else if (this.model instanceof Integer) {
            requestBuilder = requestBuilder.load((Integer)this.model);
        } else {
            throw new IllegalArgumentException("path is unsupported type");
        }

        // Network images cache the downloaded source data; local models use RESOURCE when
        // onlyRetrieveFromCache is set and AUTOMATIC otherwise, so the flag has no effect on
        // network loads.
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        if (network) {
            diskCacheStrategy = DiskCacheStrategy.DATA;
        } else {
            if (this.onlyRetrieveFromCache) {
                diskCacheStrategy = DiskCacheStrategy.RESOURCE;
            }
        }

        requestBuilder = requestBuilder.skipMemoryCache(this.skipMemoryCache)
                .diskCacheStrategy(diskCacheStrategy)
                .set(GifOptions.DISABLE_ANIMATION, this.disableAnimation);

        if (this.bitmapConfig == 2) {
            requestBuilder = requestBuilder.format(DecodeFormat.PREFER_ARGB_8888);
        } else {
            requestBuilder = requestBuilder.format(DecodeFormat.PREFER_RGB_565);
        }

        // Integer.MIN_VALUE is Glide's original-size marker, so one MIN_VALUE side is enough to
        // request the original size on both axes; zero or other negative sizes add no override.
        if (this.overrideWidth > 0 && this.overrideHeight > 0) {
            requestBuilder = requestBuilder.override(this.overrideWidth, this.overrideHeight);
        } else if (this.overrideWidth == Integer.MIN_VALUE || this.overrideHeight == Integer.MIN_VALUE) {
            requestBuilder = requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        requestBuilder = requestBuilder.downsample(toDownsampleStrategy(this.strategy));

        // 占位图片
        if (this.placeholder != null) {
            requestBuilder = requestBuilder.placeholder(this.placeholder);
        }

        if (this.placeholderId != 0) {
            requestBuilder = requestBuilder.placeholder(this.placeholderId);
        }

        if (this.fallback != null) {
            requestBuilder = requestBuilder.fallback(this.fallback);
        }

        if (this.fallbackId != 0) {
            requestBuilder = requestBuilder.fallback(this.fallbackId);
        }

        return requestBuilder;
    }

    /**
     * CLOSE_TO and any unmatched value map to a new DefaultSampleStrategy, ADJUST_LONG to a new
     * AdjustLongStrategy, and the rest to Glide's shared constants; a null argument throws
     * NullPointerException at the switch.
     */
    public static DownsampleStrategy toDownsampleStrategy(SampleStrategy sampleStrategy) {
        DownsampleStrategy downsampleStrategy;
        switch (sampleStrategy) {
            case FIT_CENTER:
                downsampleStrategy = DownsampleStrategy.FIT_CENTER;
                break;
            case CENTER_INSIDE:
                downsampleStrategy = DownsampleStrategy.CENTER_INSIDE;
                break;
            case CENTER_OUTSIDE:
                downsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE;
                break;
            case NONE:
                downsampleStrategy = DownsampleStrategy.NONE;
                break;
            case AT_LEAST:
                downsampleStrategy = DownsampleStrategy.AT_LEAST;
                break;
            case AT_MOST:
                downsampleStrategy = DownsampleStrategy.AT_MOST;
                break;
            case ADJUST_LONG:
                downsampleStrategy = new SampleStrategy.AdjustLongStrategy();
                break;
            case CLOSE_TO:
            default:
                downsampleStrategy = new SampleStrategy.DefaultSampleStrategy();
                break;
        }
        return downsampleStrategy;
    }

    public ImageRequestBuilder<T> load(Object model) {
        // Uses the orientation-dependent preferred size, so the same call asks for different sizes
        // in portrait and landscape.
        return this.loadResized(model,ImageRequestBuilder.getPreferredWidth(), ImageRequestBuilder.getPreferredHeight());
    }

    /**
     * Resets the cache, aspect, strategy and animation options but keeps bitmapConfig, maxSize and
     * placeholders. setPreserveAspectRatio(false) runs before setSize, so the size is stored as
     * given without clamping.
     */
    public ImageRequestBuilder<T> loadResized(Object model, int width, int height) {
        return this.setOnlyRetrieveFromCache(false)
                .setSkipMemoryCache(false)
                .setPreserveAspectRatio(false)
                .setStrategy(SampleStrategy.CLOSE_TO)
                .setModel(model)
                .setSize(width, height)
                .setDisableAnimation(false);
    }

    public ImageRequestBuilder<T> setOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        return this;
    }

    public ImageRequestBuilder<T> setStrategy(SampleStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public ImageRequestBuilder<T> setBitmapConfig(int bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    public ImageRequestBuilder<T> setDisableAnimation(boolean disableAnimation) {
        this.disableAnimation = disableAnimation;
        return this;
    }

    public void intoView(ImageView view) {
        RequestBuilder<T> requestBuilder = this.buildRequest();
        try {
            requestBuilder.into(view);
        } catch (Throwable throwable) {
            // 忽略加载异常
        }
    }

    /**
     * A null callback returns before any request is built. The callback receives null when the
     * load fails, when the target is cleared, or when into throws, so null alone does not say
     * which happened.
     */
    public void intoTarget(ImageCallback<T> callback) {
        if (callback == null) {
            return;
        }
        RequestBuilder<T> requestBuilder = this.buildRequest();
        try {
            requestBuilder.into(new CustomTarget<T>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    callback.onResult(null);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    callback.onResult(null);
                }

                @Override
                public void onResourceReady(@NonNull T image, @Nullable Transition<? super T> transition) {
                    callback.onResult(image);
                }
            });
        } catch (Throwable throwable) {
            callback.onResult(null);
        }
    }

    /**
     * With either override side at Integer.MIN_VALUE the call changes nothing, not even the flag.
     * Otherwise enabling it rescales both sides: 1920 by 1280 has ratio 1.5, so the height becomes
     * 720 and the width 1080. The clamped values replace the stored size, so turning the flag off
     * later does not restore it.
     */
    public ImageRequestBuilder<T> setPreserveAspectRatio(boolean preserveAspectRatio) {
        if (this.overrideWidth != Integer.MIN_VALUE && this.overrideHeight != Integer.MIN_VALUE) {
            this.preserveAspectRatio = preserveAspectRatio;
            if (this.preserveAspectRatio) {
                if (this.overrideWidth > 0 && this.overrideHeight > 0) {
                    // 按宽高比把短边限制在 maxSize 以内
                    float aspectRatio = this.overrideWidth * 1.0f / this.overrideHeight;
                    int outWidth = this.overrideWidth;
                    int outHeight = this.overrideHeight;
                    if (aspectRatio >= 1) {
                        if (outHeight > this.maxSize) {
                            outHeight = this.maxSize;
                            outWidth = (int) (this.maxSize * aspectRatio);
                        }
                    } else {
                        if (outWidth > this.maxSize) {
                            outWidth = this.maxSize;
                            outHeight = (int) (this.maxSize / aspectRatio);
                        }
                    }
                    this.overrideWidth = outWidth;
                    this.overrideHeight = outHeight;
                }
            }
            return this;
        } else {
            return this;
        }
    }

    public ImageRequestBuilder<T> setModel(Object model) {
        this.model = model;
        return this;
    }

    public ImageRequestBuilder<T> setSkipMemoryCache(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
        return this;
    }

    /**
     * Re-applies the stored aspect flag, so a size set while preserveAspectRatio is on is clamped
     * immediately.
     */
    public ImageRequestBuilder<T> setSize(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this.setPreserveAspectRatio(this.preserveAspectRatio);
    }

    public ImageRequestBuilder<T> setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        if (placeholder != null) {
            this.placeholderId = 0;
        }
        return this;
    }

    /**
     * Blocks the calling thread on Glide's future until the load ends; any exception, including
     * interruption or a failed load, yields null.
     */
    public T submit() {
        RequestBuilder<T> requestBuilder = this.buildRequest();

        try {
            return requestBuilder.submit().get();
        } catch (Throwable throwable) {
            // 加载失败返回 null
        }

        return null;
    }

    // Other names the callers use.
    public T get() { return submit(); }
    public void into(ImageView view) { intoView(view); }
    public void into(ImageCallback<T> callback) { intoTarget(callback); }
}
