/*
 * A centred text view that previews a font. It shows a fixed sample string and, once given a
 * TypefaceItem, loads that item's font from the app assets and draws the sample in it. Its text
 * colour switches to the pink colour while pressed or selected and uses the black_light colour
 * otherwise, so a list of these can mark the chosen font with setSelected.
 */
package com.galreria.photo.tools.input;

import lib.core.photo.tools.input.TypefaceItem;
import resource.ResourceUtils;
import lib.core.util.StringUtil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.galreria.umeng.R;

public class InputTypefaceView extends AppCompatTextView {

    public TypefaceItem typefaceInfo;

    public InputTypefaceView(Context context) {
        this(context, null);
    }

    public InputTypefaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputTypefaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int[] pandoraStatesStates = new int[]{ android.R.attr.state_pressed};
        int[] selectedStates = new int[]{android.R.attr.state_selected};
        int[] emptyStates = new int[]{};

        int selectedColor = ResourceUtils.getColor(R.color.pink);
        int textColor = ResourceUtils.getColor(R.color.black_light);
        // ColorStateList takes the first state set that matches, so the empty set must stay last
        // as the fallback; pressed and selected both map to the pink colour.
        int[][] states = {pandoraStatesStates, selectedStates, emptyStates};
        int[] colors = {selectedColor, selectedColor, textColor};
        setTextColor(new ColorStateList(states, colors));
        // The dimension is passed as raw pixels, so it is not scaled again as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_18));
        setGravity(Gravity.CENTER);

        final int margin = ResourceUtils.getDimen(R.dimen.space_8);
        setPadding(0, margin, 0, margin);

        setText("ABCD abcd");

    }

    public TypefaceItem getTypefaceInfo() {
        return typefaceInfo;
    }

    /**
     * The item is stored before the font is loaded, so getTypefaceInfo returns it even when
     * loading fails. An empty asset path resets the view to the default typeface. Any failure,
     * including a null item whose assetPath cannot be read, is printed and leaves the previous
     * typeface in place.
     */
    public void setTypefaceInfo(TypefaceItem tf) {
        this.typefaceInfo = tf;
        try {
            if (StringUtil.isNotEmpty(tf.assetPath)) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), tf.assetPath));
            } else {
                setTypeface(null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
