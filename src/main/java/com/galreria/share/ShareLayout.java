/*
 * Builds a bottom share panel: a centered title above a vertical grid of fixed-size share cells,
 * with the column count and gaps computed from the screen width. setShareData stores the intent,
 * copies the given items and appends a trailing "more" entry, and the inner ShareAdapter binds
 * each entry into a ShareItemView. Every cell uses this layout as its click listener and carries
 * its ShareItem as the view tag. onClick reads that tag and hands the item, with the stored
 * intent, to the ShareListener.
 */
package com.galreria.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.GridSpacingDecoration;

import com.galreria.framework.R;

import sharing.ShareItem;
import sharing.ShareListener;

import java.util.ArrayList;

import resource.ResourceUtils;

import app.util.ScreenInfo;

/**
 * 分享页布局
 */
public class ShareLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Created in the constructor; it reads shareItems, itemWidth and itemHeight from the enclosing
     * layout.
     */
    public final ShareAdapter adapter;
    /**
     * Owned copy of the shown entries; setShareData replaces it wholesale and always ends it with
     * the "more" entry.
     */
    public final ArrayList<ShareItem> shareItems = new ArrayList<>();
    public ShareListener shareListener;

    public final int itemWidth;

    public final int itemHeight;

    public Intent shareIntent;

    public ShareLayout(Context context) {
        this(context, null);
    }

    public ShareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.bottom_round_top_16);

        itemWidth = ResourceUtils.getDimensionPixel(R.dimen.space_72);
        itemHeight = ResourceUtils.getDimensionPixel(R.dimen.space_80);
        int hSpace = ResourceUtils.getDimensionPixel(R.dimen.space_8);
        int vSpace = ResourceUtils.getDimensionPixel(R.dimen.space_4);

        setOrientation(LinearLayout.VERTICAL);
        TextView labelView = new TextView(context);
        labelView.setText(R.string.share);
        labelView.setTextColor(ResourceUtils.getColor(R.color.text_color));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixel(R.dimen.space_24));
        // -2 is WRAP_CONTENT, so the title is only as wide as its text and is centered
        // horizontally.
        LayoutParams lp = new LayoutParams(-2, -2);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = ResourceUtils.getDimensionPixel(R.dimen.space_20);
        addView(labelView, lp);

        // recycler view
        RecyclerView recyclerView = new RecyclerView(context);
        // -1 is MATCH_PARENT for the width; the side margins equal hSpace, which is also
        // subtracted twice from the screen width below.
        lp = new LayoutParams(-1, -2);
        lp.topMargin = ResourceUtils.getDimensionPixel(R.dimen.space_26);
        lp.bottomMargin = ResourceUtils.getDimensionPixel(R.dimen.space_30);
        lp.leftMargin = lp.rightMargin = hSpace;
        addView(recyclerView, lp);

        int shareSpace = hSpace;

        // number of columns that fit the screen width, and the gap left between them
        int screenWidth = ScreenInfo.screenWidth - shareSpace * 2;
        // Columns = usable width divided by one cell plus the minimum gap vSpace. With a 360 px
        // screen, hSpace 8, itemWidth 72 and vSpace 4, the usable width is 344, and 344 / 76 gives
        // 4 columns.
        int count = screenWidth / (itemWidth + vSpace);
        // Spreads the leftover width over the count - 1 gaps between columns: (344 - 4 × 72) / 3 =
        // 18 px in the example. The result is passed to the decoration as edge spacing.
        int itemSpace = (screenWidth - itemWidth * count) / (count - 1);

        adapter = new ShareAdapter();
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), count);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // ---- add decoration

        GridSpacingDecoration decoration = new GridSpacingDecoration(count);
        // Row spacing is a fixed dimension, while the horizontal gap comes from itemSpace computed
        // above.
        decoration.setRowSpacing(ResourceUtils.getDimensionPixel(R.dimen.space_10));
        decoration.setEdgeSpacing(itemSpace);
        decoration.setEdgeFlags(0);
        recyclerView.addItemDecoration(decoration);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setShareData(Intent intent, ArrayList<ShareItem> items) {
        shareIntent = intent;
        shareItems.clear();
        shareItems.addAll(items);
        ShareItem item = new ShareItem();
        item.type = 2;
        item.name = ResourceUtils.getString(R.string.more);
        item.icon = ResourceUtils.getDrawable(R.drawable.icon_more);
        shareItems.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag is set to the cell's ShareItem in ShareItemView.bind. Clicks on views without
        // such a tag, or with no listener set, are ignored.
        Object object = v.getTag();
        if (object instanceof ShareItem) {
            ShareItem item = (ShareItem) object;
            if (shareListener != null) {
                // Passes the intent from the last setShareData call, which is null if none was
                // made.
                shareListener.onShare(item, shareIntent);
            }
        }
    }

    public void setListener(ShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * One grid cell: a square icon of the space_40 size above a centered label of up to two lines,
     * cut with an ellipsis at the end.
     */
    public static class ShareItemView extends LinearLayout {
        public final ImageView icon;
        public final TextView label;

        public ShareItemView(Context context) {
            super(context);

            setOrientation(LinearLayout.VERTICAL);
            setBackgroundResource(R.drawable.round_black_4);
            int space = ResourceUtils.getDimensionPixel(R.dimen.space_4);
            setPadding(0, space, 0, space);

            icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = ResourceUtils.getDimensionPixel(R.dimen.space_40);
            LayoutParams lp = new LayoutParams(size, size);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            addView(icon, lp);

            label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixel(R.dimen.space_12));
            label.setTextColor(ResourceUtils.getColor(R.color.text_color));
            label.setSingleLine(false);
            label.setMaxLines(2);
            label.setEllipsize(TextUtils.TruncateAt.END);
            lp = new LayoutParams(-2, -2);
            lp.gravity = Gravity.CENTER;
            lp.topMargin = ResourceUtils.getDimensionPixel(R.dimen.space_2);
            lp.leftMargin = lp.rightMargin = ResourceUtils.getDimensionPixel(R.dimen.space_3);
            addView(label, lp);
        }

        /**
         * Cells are recycled, so each bind overwrites the tag, listener, icon and text for the new
         * item.
         */
        public void bind(ShareItem item, View.OnClickListener listener) {
            setTag(item);
            setOnClickListener(listener);
            icon.setImageDrawable(item.icon);
            label.setText(item.name);
        }
    }

    public static class ShareItemViewHolder extends RecyclerView.ViewHolder {
        public final ShareItemView shareItemView;

        public ShareItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because ShareAdapter only ever creates ShareItemView cells.
            shareItemView = (ShareItemView) itemView;
        }

        public void bind(ShareItem item, View.OnClickListener listener) {
            shareItemView.bind(item, listener);
        }
    }

    public class ShareAdapter extends RecyclerView.Adapter<ShareItemViewHolder> {
        @NonNull
        @Override
        public ShareItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ShareItemView cell = new ShareItemView(getContext());
            // Every cell gets the same fixed itemWidth × itemHeight size, whatever the parent's
            // size.
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(itemWidth, itemHeight);
            cell.setLayoutParams(mlp);
            return new ShareItemViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareItemViewHolder holder, int position) {
            ShareItem item = shareItems.get(position);
            holder.bind(item, ShareLayout.this);
        }

        @Override
        public int getItemCount() {
            return shareItems.size();
        }
    }
}
