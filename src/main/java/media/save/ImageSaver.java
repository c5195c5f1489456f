/*
 * Writes bitmaps to plain files or into the system media store and reports where they went as a
 * SaveResult. save is the entry point: it fills in missing options, then sends gallery saves to
 * saveImage and all others to saveFile, and both encode through compressTo. Before Android Q a
 * gallery save writes the file first and then registers it. From Q on, it creates a media-store
 * row first and streams the bitmap into it. Failures are swallowed and show up as a null result or
 * a null uri.
 */
package media.save;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.galreria.photo.provider.PhotoProvider;

import app.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.fileutil.FileUtils;
import app.util.AppUtils;
import app.util.StringUtils;
import app.util.ThreadUtils;
import app.common.StoragePaths;
import app.settings.ImageQualitySettings;

/**
 * Image saver
 */
public class ImageSaver {

    /**
     * Posts the temp-directory deletion to ThreadUtils thread 0, so the caller does not wait on
     * file I/O.
     */
    public static void cleanTempAsync() {
        ThreadUtils.postOnThread(0, ImageSaver::deleteTempDir);
    }

    // path dir
    public static String getLocationDir(SaveLocation location) {
        // GALLERY and TEMP map to their own directories; NORMAL, or a null location, falls through
        // to the default directory.
        if (location == SaveLocation.GALLERY) {
            return StoragePaths.getGalleryDir();
        }
        if (location == SaveLocation.TEMP) {
            return StoragePaths.getTempDir();
        }
        return StoragePaths.getDefaultDir();
    }

    @SuppressLint("SimpleDateFormat")
    public static String createTimestampName() {
        // The name has one-second resolution. Two file-based saves within the same second get the
        // same name, and saveFile replaces the earlier file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
        return sdf.format(new Date());
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
        return sdf.format(new Date(timestamp));
    }

    /**
     * Builds the media-store row: title and display name come from the file name. The type is PNG
     * only for a .png suffix and JPEG otherwise. DATE_TAKEN is in milliseconds but DATE_ADDED and
     * DATE_MODIFIED in seconds, so a 5,500 ms timestamp stores 5 for those two. From Q on, the row
     * targets DCIM/Camera by relative path; earlier, it targets the given absolute path. Returns
     * null if the insert throws.
     */
    public static Uri insertMediaStore(String filePath, long timestamp) {
        final long seconds = timestamp / 1000;
        final String name = FileUtils.getFileName(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.Images.Media.DATE_ADDED, seconds);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, seconds);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        } else {
            values.put(MediaStore.Images.Media.DATA, filePath);
        }
        try {
            ContentResolver resolver = AppContext.getAppContext().getContentResolver();
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void deleteTempDir() {
        FileUtils.delete(StoragePaths.getTempDir(), false);
    }

    public static void scanFile(String fileName) {
        Uri uri = Uri.fromFile(new File(fileName));
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        try {
            AppContext.getAppContext().sendBroadcast(scanIntent);
        } catch (Exception ignored) {
        }
    }

    public static void scheduleScan(String fileName) {
        scheduleScanDelayed(fileName, 0);
    }

    /**
     * Runs the scan broadcast on ThreadUtils thread 2 after delayMS milliseconds; a failed send is
     * ignored.
     */
    public static void scheduleScanDelayed(String fileName, int delayMS) {
        ThreadUtils.postDelayed(2, () -> scanFile(fileName), delayMS);
    }

    /**
     * A non-positive timestamp means now. A blank name becomes a timestamp name ending in .png for
     * bitmaps with alpha and .jpg otherwise, matching the format compressTo picks.
     */
    public static SaveResult saveImage(Bitmap bm, String fileName, long timestamp) {
        SaveResult result = null;
        String resultPath;
        Context context = AppContext.getContext();
        if (timestamp <= 0) {
            timestamp = System.currentTimeMillis();
        }

        if (StringUtils.isBlank(fileName)) {
            String timestampName = createTimestampName();
            boolean hasAlpha = AppUtils.hasAlphaConfig(bm);
            fileName = timestampName + (hasAlpha ? ".png" : ".jpg");
        }
        resultPath = StoragePaths.getGalleryDir() + fileName;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // save the file directly, then insert it into MediaStore.
            result = saveFile(bm, resultPath, false);
            if (result == null) return null;
            // A null uri here still leaves a non-null result, because the file itself was written.
            result.uri = insertMediaStore(resultPath, timestamp);
        } else {
            // save with MediaStore,
            Uri externalUri = insertMediaStore(resultPath, timestamp);
            if (externalUri == null) return null;
            OutputStream os;
            try {
                os = context.getContentResolver().openOutputStream(externalUri);
                if (compressTo(bm, os)) {
                    result = new SaveResult();
                    try {
                        result.path = resultPath;
                        result.uri = externalUri;
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }
            // Any failure after the insert deletes the row, so no empty gallery entry is left
            // behind.
            if (result == null) {
                try {
                    context.getContentResolver().delete(externalUri, null, null);
                } catch (Throwable ignored) {
                }
            }
        }

        // Runs on both branches, including when result is null.
        scheduleScan(resultPath);
        return result;
    }

    public static SaveResult saveFileWithUri(Bitmap bitmap, String path) {
        return saveFile(bitmap, path, true);
    }

    /**
     * Creates missing parent directories and deletes any existing file first, so the path ends up
     * holding only this bitmap. Returns null when encoding fails. With withUri set, a failed
     * FileProvider lookup leaves uri null but still returns the path.
     */
    public static SaveResult saveFile(Bitmap bitmap, String path, boolean withUri) {
        boolean success = false;
        try {
            File file = new File(path);
            File file_dir = file.getParentFile();
            if (file_dir != null && !file_dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file_dir.mkdirs();
            }
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            FileOutputStream os = new FileOutputStream(file);
            success = compressTo(bitmap, os);
        } catch (Throwable ignored) {
        }

        if (!success) return null;
        SaveResult result = new SaveResult();
        result.path = path;
        if (withUri) {
            Context context = AppContext.getContext();
            try {
                result.uri = FileProvider.getUriForFile(
                        context,
                        PhotoProvider.getAuthority(context),
                        new File(path)
                );
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * Fills defaults straight into the caller's options: now for the timestamp, a timestamp name,
     * and the location's directory. GALLERY saves ignore the directory and go through saveImage. A
     * TEMP save with deleteExisting first deletes the target directory. All other saves go to
     * saveFileWithUri, at the directory and file name joined by plain concatenation.
     */
    public static SaveResult save(Bitmap bitmap, SaveOptions options) {
        if (bitmap == null || options == null) {
            return null;
        }
        if (options.timestamp <= 0) {
            options.timestamp = System.currentTimeMillis();
        }
        if (StringUtils.isBlank(options.fileName)) {
            boolean hasAlpha = AppUtils.hasAlphaConfig(bitmap);
            String timestampName = createTimestampName();
            options.fileName = timestampName + (hasAlpha ? ".png" : ".jpg");
        }

        if (StringUtils.isBlank(options.directory)) {
            options.directory = getLocationDir(options.location);
        }

        options.directory = StoragePaths.normalizeDir(options.directory);
        String filePath = options.directory + options.fileName;
        if (options.location == SaveLocation.GALLERY) {
            return saveImage(bitmap, options.fileName, options.timestamp);
        } else if (options.location == SaveLocation.TEMP && options.deleteExisting) {
            FileUtils.delete(options.directory, false);
        }

        return saveFileWithUri(bitmap, filePath);
    }

    /**
     * Uses PNG for bitmaps with alpha so transparency survives; otherwise JPEG at quality 100, or
     * 80 when the settings page's image quality is low.
     * Returns false on any failure.
     */
    public static boolean compressTo(Bitmap bitmap, OutputStream os) {
        boolean success = false;
        try {
            boolean hasAlpha = AppUtils.hasAlphaConfig(bitmap);
            Bitmap.CompressFormat format = hasAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            int quality = ImageQualitySettings.isHighQuality() ? 100 : 80;
            if (bitmap.compress(format, quality, os)) {
                os.flush();
                os.close();
                success = true;
            }
        } catch (Throwable ignored) {
        } finally {
            // The stream is closed here whether or not compress succeeded, so callers must not
            // write to it afterwards.
            try {
                if (os != null) os.close();
            } catch (Throwable ignored) {
            }
        }
        return success;
    }
}
