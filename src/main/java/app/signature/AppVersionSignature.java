/*
 * Builds and caches, per package name, an ObjectKey made from the app's versionCode. When the
 * package info can't be read, it falls back to a random UUID string. getVersionSignature is the
 * entry point; the other methods are the steps it runs on a cache miss.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.option.c_2;

/**
 * App 版本创建类
 */
public final class AppVersionSignature {
    /**
     * Static map that lives as long as the class, so whatever key is first stored for a package is
     * reused from then on.
     */
    public static final ConcurrentMap<String, c_2> SIGNATURE_CACHE = new ConcurrentHashMap<>();

    /**
     * Returns null when the package manager throws NameNotFoundException for this package.
     */
    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    @NonNull
    public static String getVersionString(@Nullable PackageInfo packageInfo) {
        String versionCode = "";
        if (packageInfo != null) {
            versionCode = String.valueOf(packageInfo.versionCode);
        } else {
            versionCode = UUID.randomUUID().toString();
        }
        return versionCode;
    }

    @NonNull
    public static c_2 getVersionSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        c_2 result = SIGNATURE_CACHE.get(packageName);
        if (result == null) {
            result = createDefaultSignature(context);
            // putIfAbsent settles a race between threads: if another thread stored a value first,
            // that value is returned instead, so every caller for a package gets the same
            // instance.
            final c_2 currentResult = SIGNATURE_CACHE.putIfAbsent(packageName, result);
            if (currentResult != null) {
                result = currentResult;
            }
        }
        return result;
    }

    @NonNull
    public static c_2 createDefaultSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        final String versionCode = getVersionString(packageInfo);
        return new ObjectKey(versionCode);
    }
}
