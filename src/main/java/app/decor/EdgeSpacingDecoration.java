/*
 * Spaces items in a horizontal list. Every item gets spacing on its right. The first item also
 * gets left spacing when edge flag 1 is set. The last item keeps its right spacing only when flag
 * 4 is set.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于水平排列的列表，给相邻的item添加间隔，并按标记处理左右边缘
 */
public class EdgeSpacingDecoration extends DecorationUtil {
    /**
     * 指定间隔的大小
     */
    public final int spacing;
    /**
     * 标记只处理左右边缘标记：1 左，4 右
     */
    public int edgeFlags = 5;


    public EdgeSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 查询是否需要进行左右边缘的间隔处理
        boolean left = (edgeFlags & 1) != 0;
        boolean right = (edgeFlags & 4) != 0;
        outRect.right = spacing;
        outRect.left = 0;
        int position = parent.getChildAdapterPosition(view);
        if (position == 0 && left) {
            // 第一个元素，需要给 前部边缘 一个间隔
            outRect.left = spacing;
        }
        // Needs a non-null adapter. With three items, spacing 8 and flags 0, the items get 0/8,
        // 0/8 and 0/0 as left/right insets.
        if (position == parent.getAdapter().getItemCount() - 1 && !right) {
            // 最后一个元素，没有后部边缘，移除多余的间隔
            outRect.right = 0;
        }
    }
}
