/*
 * A Glide module that applies app-wide defaults when Glide builds: a larger disk cache in internal
 * storage and locked default request options; it registers no extra components.
 */
package com.galreria.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * Class use for set default configuration when use {@link com.bumptech.glide.Glide}.
 */
public class GlideMode implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, GlideBuilder builder) {
        // custom disk cache capacity
        final int diskCacheSize = 1024 * 1024 * 100;    // 100MB
        // 1024 * 1024 * 100 = 104,857,600 bytes, kept in the app's internal cache directory by
        // InternalCacheDiskCacheFactory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));

        // lock() marks these options as locked, so the shared defaults cannot be changed in place
        // after they are installed.
        RequestOptions options = new RequestOptions()
                      .format(DecodeFormat.DEFAULT)
                      .lock();
        builder.setDefaultRequestOptions(options);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
