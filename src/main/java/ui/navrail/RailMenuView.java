/*
 * A navigation-rail item view on Material's NavigationBarItemView that uses the rail item layout
 * and icon margin resources. onMeasure lets the base class measure first; in UNSPECIFIED height
 * mode it then replaces the height with the larger of the measured height and the spec size,
 * keeping the measured width and state.
 */
package ui.navrail;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RailMenuView extends NavigationBarItemView {

    public RailMenuView(@NonNull Context context) {
        super(context);
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    @DimenRes
    public int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        // For example, a measured height of 56 with a spec size of 80 gives 80;
        // resolveSizeAndState returns the size unchanged in UNSPECIFIED mode.
        int specSize = Math.max(getMeasuredHeight(), parentSpecSize);
        // 高度不受限时, 至少占满给定的高度
        if (specMode == MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(
                    getMeasuredWidthAndState(),
                    resolveSizeAndState(specSize, heightMeasureSpec, 0));
        }
    }
}
