/*
 * Measures and lays out navigation-rail item views as a vertical stack. onMeasure counts visible
 * menu items and either gives every child the same height spec or, when the base class reports
 * shifting, measures the selected child first and measures the others against its height. onLayout
 * then places each child that is not gone at full width, one below the other from the top. The
 * view's own layout params are match-parent wide and wrap-content tall, and their gravity is the
 * menu gravity.
 */
package ui.navrail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

/**
 * 竖向排列菜单项的导航菜单视图, 子视图自上而下依次布局。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RailView extends NavigationBarMenuView {

    /**
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; setMenuGravity reuses this
     * instance.
     */
    public final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);

    public RailView(@NonNull Context context) {
        super(context);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        setLayoutParams(params);
    }

    @NonNull
    @Override
    public NavigationBarItemView createNavigationBarItemView(@NonNull Context context) {
        return new RailMenuView(context);
    }

    /** @see FrameLayout.LayoutParams#gravity */
    public void setMenuGravity(int gravity) {
        // Layout params are reapplied only when gravity actually changes, so an unchanged value
        // requests no new layout.
        if (params.gravity != gravity) {
            params.gravity = gravity;
            setLayoutParams(params);
        }
    }

    public int getMenuGravity() {
        return params.gravity;
    }

    /** 当前导航区域是否靠近顶部 */
    public boolean isTopGravity() {
        return (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
    }

    /**
     * The second argument is divided by the third, with 0 treated as 1, and the result is capped
     * by the first spec's size: a first spec of size 80 with 600 and 4 gives min(80, 150) = 80,
     * wrapped in an UNSPECIFIED spec.
     */
    public final int makeChildHeightSpec(int parentSpec, int scale, int size) {
        size = scale / Math.max(1, size);
        int specSize = MeasureSpec.getSize(parentSpec);
        return MeasureSpec.makeMeasureSpec(Math.min(specSize, size), MeasureSpec.UNSPECIFIED);
    }

    /**
     * Gone children are not measured and add 0 to the total.
     */
    public final int measureChildHeight(View child, int widthSpec, int heightSpec) {
        if (child.getVisibility() != View.GONE) {
            child.measure(widthSpec, heightSpec);
            return child.getMeasuredHeight();
        }
        return 0;
    }

    // Measure 除去 selectedView 外的剩余子视图
    public final int measureOtherChildren(int widthSpec, int heightSpec, int childCount, View selectedView) {
        makeChildHeightSpec(widthSpec, heightSpec, childCount);
        int childHeightSpec;
        // Without a selected child every child gets the uniform spec; otherwise every other child
        // is given the selected child's measured height.
        if (selectedView == null) {
            childHeightSpec = makeChildHeightSpec(widthSpec, heightSpec, childCount);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(selectedView.getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
        }
        int totalHeight = 0;

        for (int i = 0, len = getChildCount(); i < len; ++i) {
            View childView = getChildAt(i);
            if (childView != selectedView) {
                totalHeight += measureChildHeight(childView, widthSpec, childHeightSpec);
            }
        }
        return totalHeight;
    }

    /**
     * 先测量选中项, 再测量其余项
     */
    public final int measureWithSelected(int widthSpec, int heightSpec, int childCount) {
        // Example: 600 available with 4 items and a selected child measuring 120 leaves 480 and 3
        // items, and the remaining children are then measured with a 120 spec.
        View selectedView = getChildAt(getSelectedItemPosition());
        int selectedViewHeight = 0;
        if (selectedView != null) {
            int childHeightSpec = makeChildHeightSpec(widthSpec, heightSpec, childCount);
            selectedViewHeight = measureChildHeight(selectedView, widthSpec, childHeightSpec);
            heightSpec -= selectedViewHeight;
            childCount -= 1; // except selection item
        }
        int totalHeight = measureOtherChildren(widthSpec, heightSpec, childCount, selectedView);
        return selectedViewHeight + totalHeight;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are stacked from 0 in this view's coordinates at full width; each top is the
        // sum of the heights placed before it.
        int itemTop = 0;
        int width = right - left;
        for (int i = 0, len = getChildCount(); i < len; ++i) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                View child = childView;
                int height = child.getMeasuredHeight();
                int end = itemTop + height;
                child.layout(0, itemTop, width, end);
                itemTop = end;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childCount = getMenu().getVisibleItems().size();
        int totalHeight;
        // isShifting from the base class picks the path, and a single visible item always takes
        // the uniform path. The plain height size, not the spec, is passed on.
        if (childCount <= 1 || !isShifting(getLabelVisibilityMode(), childCount)) {
            // 大小一致的测量方式
            totalHeight = measureOtherChildren(widthMeasureSpec, heightSize, childCount, null);
        } else {
            // 选中项优先测量
            totalHeight = measureWithSelected(widthMeasureSpec, heightSize, childCount);
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Width keeps its spec size. The summed child height is resolved against the height spec,
        // so EXACTLY uses the spec size and AT_MOST caps the total.
        setMeasuredDimension(resolveSizeAndState(widthSize, widthMeasureSpec, 0),
                resolveSizeAndState(totalHeight, heightMeasureSpec, 0));
    }
}
