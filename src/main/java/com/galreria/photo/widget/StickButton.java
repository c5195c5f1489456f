/*
 * An image button with a stuck flag that toggleStuck flips, swapping between the stick2 image when
 * stuck and the stick image when not.
 */
package com.galreria.photo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galreria.umeng.R;
import com.galreria.widget.AlphaImageView;

public class StickButton extends AlphaImageView {

    public boolean stuck = false;

    public StickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isStuck() {
        return stuck;
    }

    /**
     * The flag starts false and this class sets no image before the first toggle, so the initial
     * look comes from XML or the parent class.
     */
    public void toggleStuck() {
        stuck = !stuck;
        if (stuck) {
            setImageResource(R.drawable.stick2);
        } else {
            setImageResource(R.drawable.stick);
        }
    }
}
