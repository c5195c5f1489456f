package com.galreria.photo.provider;

import androidx.core.content.FileProvider;

/**
 * Adds no behaviour; all content URI handling comes from FileProvider.
 */
public class PhotoProvider extends FileProvider {
}
