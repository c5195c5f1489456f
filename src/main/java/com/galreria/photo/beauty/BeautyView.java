/*
 * A DoodleView that, at construction, disables the picked rectangle, uses scale type 2 and turns
 * off drawing outside its bounds; it adds no other behaviour.
 */
package com.galreria.photo.beauty;

import android.content.Context;
import android.util.AttributeSet;

import com.galreria.photo.doodle.DoodleView;

// 属于 DoodleView 的一种
public class BeautyView extends DoodleView {

    public BeautyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setEnablePickedRect(false);
        setScaleType(2);
        setCanDrawOutside(false);
    }
}
