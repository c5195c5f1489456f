/*
 * Key that combines the app version signature with the night-mode bits of the current
 * configuration, so light and dark mode give different keys for the same build.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.option.c_2;
import y.k_2;

/**
 * App 夜间模式标识
 */
public final class UiModeSignature implements c_2 {
    public final int uiMode;
    public final c_2 key;

    public UiModeSignature(int uiMode, c_2 key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static c_2 create(@NonNull Context context) {
        c_2 appVersion = AppVersionSignature.getVersionSignature(context);
        // The mask keeps only the night bits. UI_MODE_NIGHT_YES is 0x20, so a uiMode of 0x21
        // becomes 0x20.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, appVersion);
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        key.b(messageDigest);
        // The wrapped key is digested first, then uiMode as four big-endian bytes; for example,
        // 0x20 adds 00 00 00 20. Swapping these two steps changes every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    /**
     * Equal only when both the night bits and the wrapped key match; hashCode passes k_2.o those
     * same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return uiMode == other.uiMode && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return k_2.o(key, uiMode);
    }
}
