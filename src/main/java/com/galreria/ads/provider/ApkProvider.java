/*
 * Inherits all FileProvider behaviour and adds no members of its own.
 */
package com.galreria.ads.provider;

import androidx.core.content.FileProvider;

public class ApkProvider extends FileProvider {
}
