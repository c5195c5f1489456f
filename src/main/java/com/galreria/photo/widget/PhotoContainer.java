/*
 * A frame whose top margin encodes a border amount, which getBorderPercent reads back as a
 * percentage between minTopMargin and maxTopMargin.
 */
package com.galreria.photo.widget;

import resource.ResourceUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galreria.umeng.R;

public class PhotoContainer extends FrameLayout {

    public int maxTopMargin;
    public int minTopMargin = 0;

    public PhotoContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTopMargin = ResourceUtils.getDimen(R.dimen.space_40);
    }

    /**
     * A linear map with integer division: with min 0, max 80 and a top margin of 20, it gives
     * 20*100/80 = 25. Values are not clamped, the layout params must be MarginLayoutParams, and
     * max must differ from min. With no layout params yet, it returns 0.
     */
    public int getBorderPercent() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if(lp != null){
            int topMargin = ((ViewGroup.MarginLayoutParams) lp).topMargin;
            return (topMargin - minTopMargin)*100/ (maxTopMargin - minTopMargin);
        }
        return 0;
    }
}
