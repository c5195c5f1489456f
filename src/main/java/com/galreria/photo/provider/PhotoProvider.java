package com.galreria.photo.provider;

import androidx.core.content.FileProvider;

/**
 * Adds no behaviour; all content URI handling comes from FileProvider.
 */
public class PhotoProvider extends FileProvider {
    /** The authority the manifest gives this provider. */
    public static String getAuthority(android.content.Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
