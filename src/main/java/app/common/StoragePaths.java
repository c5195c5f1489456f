package app.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.AppContext;

/** Directories the app saves into and caches in; each returned path ends with '/'. */
public class StoragePaths {
    /** The public pictures folder, in a sub-folder named after the app. */
    public static String getGalleryDir() {
        Context c = AppContext.getContext();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return normalizeDir(new File(pictures, c.getApplicationInfo().loadLabel(c.getPackageManager()).toString()).getPath());
    }

    public static String getCacheDir() {
        return normalizeDir(AppContext.getContext().getCacheDir().getPath());
    }

    public static String getTempDir() {
        return getCacheDir() + "temp/";
    }

    public static String getDefaultDir() {
        return normalizeDir(AppContext.getContext().getFilesDir().getPath());
    }

    public static String getFontDir() {
        return getDefaultDir() + "fonts/";
    }

    /** Every directory that "clear cache" empties. */
    public static String[] getCacheDirs() {
        File external = AppContext.getContext().getExternalCacheDir();
        return external == null ? new String[]{getCacheDir()} : new String[]{getCacheDir(), normalizeDir(external.getPath())};
    }

    public static String normalizeDir(String dir) {
        return dir.endsWith("/") ? dir : dir + "/";
    }

    public static String fontDir() { return getFontDir(); }
}
