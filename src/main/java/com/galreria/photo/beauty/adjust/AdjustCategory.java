/*
 * Three adjustment groups, Light, Color and Detail, with no other data.
 */
package com.galreria.photo.beauty.adjust;

public enum AdjustCategory {
    Light,
    Color,
    Detail
}
