package com.galreria.security;

/**
 * JNI entry of the app's native security library. The library is not part of this build, so
 * localKey() throws UnsatisfiedLinkError and nothing encoded can be decoded.
 */
public class SecurityNative {
    public static native String localKey();
}
