/*
 * Singleton signature that adds nothing to the digest. Because equals is not overridden, equality
 * is object identity.
 */
package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.option.c_2;

/**
 * 提供空的 Signature
 */
public final class EmptySignature implements c_2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
