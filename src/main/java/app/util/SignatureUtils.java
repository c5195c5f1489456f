/*
 * Reads the signing certificates of an installed package through PackageManager and turns each one
 * into a hash string with LayoutConstants.hash. getSignatures chooses the API by platform level,
 * getSignatureHashes maps its result, and getOwnSignatureHashes applies both to the calling app's
 * own package.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用签名相关的工具函数
 */
public class SignatureUtils {
    /**
     * 获取指定包名的应用签名
     */
    @SuppressWarnings("ConstantConditions")
    public static Signature[] getSignatures(Context context, String pkgName) {
        // Returns null for a null argument and for any throwable, such as a package that is not
        // installed. From API 28 on, the signers of the APK contents come from signingInfo;
        // earlier levels use the older signatures field.
        Signature[] ret = null;
        if (pkgName == null || context == null) {
            return null;
        }
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo pInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES);
                if (pInfo != null) {
                    Signature[] signatures = pInfo.signingInfo.getApkContentsSigners();
                    ret = signatures;
                }
            } else {
                PackageInfo pInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
                if (pInfo != null) {
                    ret = pInfo.signatures;
                }
            }
        } catch (Throwable ignored) {
        }
        return ret;
    }

    /**
     * 获取指定包名的应用的签名的哈希表
     */
    public static List<String> getSignatureHashes(Context context, String pkgName) {
        // Returns null, not an empty list, when there are no signatures, so callers must check for
        // null. Otherwise there is one hash per signature, in the array's order.
        Signature[] signatures = getSignatures(context, pkgName);
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        ArrayList<String> ret = new ArrayList<>();
        for (Signature signature : signatures) {
            ret.add(LayoutConstants.hash(signature.toByteArray()));
        }
        return ret;
    }

    /**
     * 获取本应用的签名的哈希表
     */
    public static List<String> getOwnSignatureHashes(Context context) {
        // context must be non-null here, because getPackageName runs before getSignatures checks
        // it.
        return getSignatureHashes(context, context.getPackageName());
    }
}
