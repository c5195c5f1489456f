package com.galreria.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

import cache.DiskCacheFactory;

import base.GlideModuleBase;

import request.GlideBaseRequestOptions;

/**
 * Class use for set default configuration when use {@link com.bumptech.glide.Glide}.
 */
public class GlideMode extends GlideModuleBase {
    @Override
    public void configure(@NonNull Context context, GlideBuilder builder) {
        // custom disk cache capacity
        final int diskCacheSize = 1024 * 1024 * 100;    // 100MB
        builder.setDiskCache(new DiskCacheFactory(context, diskCacheSize));

        // lock() makes the shared default options immutable, so later changes must go through a
        // copy.
        GlideBaseRequestOptions options = new GlideBaseRequestOptions()
                      .format(DecodeFormat.DEFAULT)
                      .lock();
        builder.setDefaultRequestOptions(options);
    }
}
