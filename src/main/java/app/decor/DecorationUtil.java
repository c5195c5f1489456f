/*
 * Strips every ItemDecoration from a RecyclerView by removing index 0 until the count reaches
 * zero; the spacing decorations in this package extend this class.
 */
package app.decor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 添加和删除 ItemDecoration 的辅助工具类
 */
public class DecorationUtil extends RecyclerView.ItemDecoration {

    public static void clearDecorations(RecyclerView recyclerView) {
        if (recyclerView.getItemDecorationCount() <= 0) {
            return;
        }
        // 清除RecyclerView的所有装饰
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

}
