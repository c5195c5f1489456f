/*
 * Shows CutInfo entries in a horizontal list. Each row is an icon when the entry has a resource
 * id, and "width x height" text otherwise. The view keeps its own copy of the list and one
 * selected entry. Loading a list or tapping a row marks exactly that entry selected, rebinds every
 * row and reports the entry to the listener. It also records whether a finger is currently down on
 * it.
 */
package com.galreria.photocut.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galreria.photocut.R;
import com.galreria.photocut.model.CutInfo;
import resource.ResourceUtils;

import java.util.ArrayList;

public class CutInfoRecyclerView extends RecyclerView {

    private InfoAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Compared by reference in selectInfo to detect a repeated selection.
     */
    private CutInfo selectedInfo;
    private CutInfoClickListener clickListener;
    /**
     * A private copy, so later changes to the caller's list don't change the rows.
     */
    private ArrayList<CutInfo> infoList = new ArrayList<>();
    private boolean touching = false;

    public CutInfoRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public CutInfoRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        adapter = new InfoAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        int offset = ResourceUtils.getDimensionPixelSize(R.dimen.space_8);
        // Adds the left offset before every item, the first one included, and no spacing on the
        // right.
        addItemDecoration(new ItemSpacingDecoration(offset));
        setAdapter(adapter);
    }

    public void setCutInfoOnClickListener(CutInfoClickListener listener) {
        this.clickListener = listener;
    }

    public void setupCutInfo(ArrayList<CutInfo> infoList) {
        // A null or empty list is ignored; the previous items and selection stay as they were.
        if (infoList == null || infoList.isEmpty()) {
            return;
        }
        this.infoList.clear();
        this.infoList.addAll(infoList);
        // Clearing the selection first makes selectInfo rebind and notify even for the same object.
        selectedInfo = null;
        // The first entry is selected at once and reported to the listener, so the listener must
        // be set beforehand to receive this initial callback.
        selectInfo(infoList.get(0));
    }

    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only down, up and cancel change the flag; moves and other actions leave it as it is.
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(event);
    }

    private void selectInfo(CutInfo newInfo) {
        // Tapping the already-selected entry again neither rebinds nor calls the listener.
        if (newInfo == selectedInfo) {
            return;
        }
        selectedInfo = newInfo;
        // Clearing every flag before setting one keeps exactly one entry selected.
        // notifyDataSetChanged then rebinds all rows so the old row loses its highlight.
        for (CutInfo info : infoList) {
            info.selected = false;
        }
        newInfo.selected = true;
        adapter.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onCutInfoSelected(newInfo);
        }
    }

    /**
     * Spacing added only on the left of each item.
     */
    public class ItemSpacingDecoration extends ItemDecoration {
        private int leftOffset;

        public ItemSpacingDecoration(int leftOffset) {
            this.leftOffset = leftOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.left = leftOffset;
        }
    }

    private static class InfoViewHolder extends ViewHolder {
        private View view;
        private TextView textView;
        private ImageView imageView;

        public InfoViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            textView = (TextView) itemView.findViewById(R.id.photo_cut_info_text_view);
            imageView = (ImageView) itemView.findViewById(R.id.photo_cut_info_image_view);
        }

        public void bind(CutInfo cutInfo) {
            if (cutInfo.selected) {
                textView.setTextColor(ResourceUtils.getColor(R.color.strike_color_blue_light));
                imageView.setBackgroundResource(R.drawable.photo_cut_info_image_bg);
            } else {
                textView.setTextColor(ResourceUtils.getColor(R.color.white));
                imageView.setBackgroundDrawable(null);
            }
            // A resId of 0 means no icon, so the text "width x height" is shown instead; for
            // example, width 1080 and height 1920 give "1080 x 1920". INVISIBLE rather than GONE
            // keeps the hidden view's space, so rows keep the same size either way.
            if (cutInfo.resId != 0) {
                textView.setVisibility(INVISIBLE);
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(cutInfo.resId);
            } else {
                imageView.setVisibility(INVISIBLE);
                textView.setVisibility(VISIBLE);
                String text = cutInfo.width + " x " + cutInfo.height;
                textView.setText(text);
            }
        }
    }

    private class InfoAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return infoList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder builds only InfoViewHolder.
            InfoViewHolder viewHolder = (InfoViewHolder) holder;
            final CutInfo info = infoList.get(position);
            viewHolder.bind(info);

            // The listener is replaced on every bind, so a recycled row selects the entry it
            // currently shows.
            viewHolder.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectInfo(info);
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.photo_cut_info_item_layout, parent, false);
            return new InfoViewHolder(view);
        }
    }

}
