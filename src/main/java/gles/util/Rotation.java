/*
 * Lists four rotation steps by quarter turns, from 0 to 270 degrees.
 */
package gles.util;

public enum Rotation {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
