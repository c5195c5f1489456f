/*
 * Holds one home grid row's data; viewType defaults to 2 (an entrance tile) and the text colors
 * default to white and white_l.
 */
package com.galreria.photo.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.galreria.umeng.R;

import resource.ResourceUtils;

public class HomeItem {
    public int viewType = 2;
    public int code;
    public int iconRes;
    public int titleColor = Color.WHITE;
    public int subtitleColor = ResourceUtils.getColor(R.color.white_l);
    public int titleRes;
    public int subtitleRes;
    public Drawable background;
}
