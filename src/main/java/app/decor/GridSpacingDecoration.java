/*
 * Computes per-item gaps for a grid of spanCount columns, filled row by row in adapter order.
 * Horizontal insets are split so that each item gives up the same total width, columnOffset, which
 * is recomputed whenever the edge spacing or the flags change. Either flag 1 or flag 4 puts
 * edgeSpacing on both outer sides. Vertically, each item gets rowSpacing below it; the first row
 * also gets it above when flag 8 is set, and the last row loses it below unless flag 16 is set.
 * The spacing setters fill an unset (negative) edge or row value from each other.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于设置RecyclerView网格布局的ItemView的间隙
 */
public class GridSpacingDecoration extends DecorationUtil {


    /**
     * 边缘标记：1 左，4 右，8 上，16 下
     */
    public int edgeFlags;
    public final int spanCount;
    /**
     * 边缘空白的大小
     */
    public int edgeSpacing = -1;

    /**
     * 对于满行的item，相邻行的间隔
     */
    public int rowSpacing = -1;

    /**
     * 为了均分Margin和左右边缘空隙的平均偏移量
     */
    public float columnOffset;


    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
        // 默认开启全部空隙（左、右、上、下）
        edgeFlags = 29;
    }

    /**
     * With 3 columns and edgeSpacing 10, side insets give 10*4/3 ≈ 13.33 and no side insets give
     * 10*2/3 ≈ 6.67 as the width each item gives up.
     */
    private void updateColumnOffset() {
        if (hasSideInset()) {
            // 边缘处理有间隙，每个item宽度缩小边缘左右空隙均分到的间隔
            columnOffset = (edgeSpacing * (1.0f * spanCount + 1)) / spanCount;
        } else {
            // 边缘处理无间隙，每个item宽度缩小相邻间隙
            columnOffset = (edgeSpacing * (spanCount - 1.0f)) / spanCount;
        }
    }

    /**
     * 是否有侧边边缘处理
     */
    private boolean hasSideInset() {
        return (edgeFlags & 1) != 0
                | (edgeFlags & 4) != 0;
    }

    /**
     * 设置边缘宽度，同时行间隔
     */
    public void setEdgeSpacing(int edgeSpacing) {
        this.edgeSpacing = edgeSpacing;
        updateColumnOffset();
        // 行间隔未显式设置则取edgeSpacing
        if (rowSpacing < 0) {
            rowSpacing = edgeSpacing;
        }
    }

    /**
     * 设置边缘类型
     * 该标记位由 1 左，4 右，8 上，16 下 组合而成
     */
    public void setEdgeFlags(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        // columnOffset depends on whether a side flag is set, so it is recomputed here.
        updateColumnOffset();
    }

    /**
     * 同时设置均等的间隔，这时候包括四条边缘的间隔，行间隔
     *
     * @param spacing 间隔的大小
     */
    public void setSpacing(int spacing) {
        // Edge spacing is set first, so the rowSpacing default it may fill in is then overwritten
        // with the same value explicitly.
        setEdgeSpacing(spacing);
        setRowSpacing(spacing);
    }

    /**
     * 设置行间隔
     *
     * @param rowSpacing 行间隔
     */
    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
        // 如果edgeSpacing未显式设置则用rowSpacing
        if (edgeSpacing < 0) {
            edgeSpacing = rowSpacing;
            updateColumnOffset();
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean hasSideInset = hasSideInset();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (column == 0) {
            if (hasSideInset) {
                outRect.left = edgeSpacing;
            } else {
                //最左边列，没有左边边缘处理，则移除空白
                outRect.left = 0;
            }
            // 该item占用列宽减少了左边边缘补给的偏移量
            outRect.right = (int) (columnOffset - outRect.left);
        } else if (column == spanCount - 1) {
            if (hasSideInset) {
                outRect.right = edgeSpacing;
            } else {
                //最右列，没有右边边缘处理，则修改空白
                outRect.right = 0;
            }
            // 该item占用列宽减少了右边边缘补给的偏移量
            outRect.left = (int) (columnOffset - outRect.right);
        } else {
            // The int casts truncate. With 3 columns, edgeSpacing 10 and side insets, column 0
            // gets 10/3, column 1 gets 6/7 and column 2 gets 3/10 as left/right, so the two inner
            // gaps come out as 9 and 10.
            if (hasSideInset) {
                // 有边缘空白补给分配，按照列的间隙均分分配
                outRect.left = (int) ((edgeSpacing * (column + 1)) - (columnOffset * column));
            } else {
                // 没有边缘空白补给
                outRect.left = (int) ((edgeSpacing * column) - (columnOffset * column));
            }
            // 该item占用宽度减少了平均每列需要偏移的间隙
            outRect.right = (int) (columnOffset - outRect.left);
        }

        // 处理上下边缘
        boolean top = (edgeFlags & 8) != 0;
        boolean bottom = (edgeFlags & 0x10) != 0;
        outRect.top = 0;
        outRect.bottom = rowSpacing;
        if (position < spanCount && top) {
            // 第一行，没有top间隔，设置一个顶部边缘
            outRect.top = rowSpacing;
        }
        // Items in the last row lose the bottom gap unless flag 16 is set. The
        // adapter must be non-null here.
        if (position / spanCount == (parent.getAdapter().getItemCount() - 1) / spanCount
                && !bottom) {
            // 最后一行没有 bottom 间隔
            outRect.bottom = 0;
        }
    }
}
