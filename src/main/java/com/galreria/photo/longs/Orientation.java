/*
 * Direction in which a long layout stacks its images.
 */
package com.galreria.photo.longs;

public enum Orientation {

    Vertical,

    Horizontal
}
