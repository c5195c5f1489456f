/*
 * Both constructors switch the bar to indeterminate mode, so it spins without a progress value.
 */
package com.galreria.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The spinning progress indicator of the loading views. */
public class LoadingProgress extends ProgressBar {
    public LoadingProgress(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public LoadingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
