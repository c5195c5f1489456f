/*
 * Builds a horizontal bar in code: a fixed-width title with an icon, then a RecyclerView of shape
 * icons. setStyle recolors the title and loads shapes from ShapeProvider. Because the list starts
 * empty, setShapeType finds nothing to mark until setStyle has run. A tap finds its ShapeItem
 * through the view's tag, and selectShape clears every flag, flags that item and reports its type
 * to the listener. ShapeAdapter and the click path share the shapes list and the selected flags
 * held on its items.
 */
package com.galreria.photo.tools.doodle;

import base.core.tools.filter.FilterStyle;
import base.core.tools.filter.doodle.ShapeItem;
import base.core.tools.filter.doodle.ShapeProvider;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.umeng.R;

import java.util.ArrayList;

/**
 * 形状选择布局
 */
public class ShapeLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Read by ShapeAdapter. Each item's selected flag reaches its ImageView through setSelected in
     * bind.
     */
    public final ArrayList<ShapeItem> shapes = new ArrayList<>();

    public RecyclerView recyclerView;
    public TextView titleView;
    public ShapeAdapter adapter;

    /**
     * Compared by reference in selectShape. setStyle does not reset it, so it can still point to
     * an item from an earlier list.
     */
    public ShapeItem selectedShape;
    public OnShapeTypeListener listener;

    public ShapeLayout(Context context) {
        this(context, null);
    }

    public ShapeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        titleView = new TextView(context);
        // The dimension is passed as raw pixels, so the text size is not scaled again.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_8));
        titleView.setTextColor(ResourceUtils.getColor(R.color.black_light));
        titleView.setSingleLine();
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setText(R.string.shape);
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_filter_shape_black, 0, 0);

        // The title has a fixed width from space_30. The RecyclerView added next uses MATCH_PARENT
        // and so takes the width left over, minus its own margins on both sides.
        LayoutParams layoutParams = new LayoutParams(ResourceUtils.getDimen(R.dimen.space_30), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ResourceUtils.getDimen(R.dimen.space_16);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(titleView, layoutParams);

        recyclerView = new RecyclerView(context);
        layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = layoutParams.rightMargin = ResourceUtils.getDimen(R.dimen.space_16);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(recyclerView, layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        int offset = ResourceUtils.getDimen(R.dimen.space_16);
        // Adds space to the right of every item, including the last one.
        recyclerView.addItemDecoration(new ShapeSpaceDecoration(offset));

        adapter = new ShapeAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Picking the current object returns early. The listener gets the shape's type, not the item.
     */
    public final void selectShape(ShapeItem shapeItem) {
        if (shapeItem == selectedShape) {
            return;
        }

        for (ShapeItem item : shapes) {
            item.selected = false;
        }
        shapeItem.selected = true;
        selectedShape = shapeItem;
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onShapeTypeSelected(shapeItem.type);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the ShapeItem set in ShapeViewHolder.bind, so a tap resolves to the item
        // currently bound to that view.
        Object object = v.getTag();
        if (object instanceof ShapeItem) {
            ShapeItem shapeItem = (ShapeItem) object;
            selectShape(shapeItem);
        }
    }

    public void setListener(OnShapeTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Marks only the first item whose type matches and does not call the listener. Other items
     * keep their flags as they are. With no match, selectedShape keeps its old value and the list
     * scrolls to position 0.
     */
    public void setShapeType(int shapeType) {
        int pos = 0;
        for (int i = 0; i < shapes.size(); i++) {
            ShapeItem item = shapes.get(i);
            if (shapeType == item.type) {
                selectedShape = item;
                selectedShape.selected = true;
                pos = i;
                break;
            }
        }
        recyclerView.scrollToPosition(pos);
        adapter.notifyDataSetChanged();
    }

    /**
     * The Pink style gets a white title and icon; every other style gets black. The shape list is
     * replaced as a whole.
     */
    public void setStyle(FilterStyle filterStyle) {
        if (filterStyle == FilterStyle.Pink) {
            titleView.setTextColor(Color.WHITE);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_filter_shape_white, 0, 0);
        } else {
            titleView.setTextColor(ResourceUtils.getColor(R.color.black_light));
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_filter_shape_black, 0, 0);
        }

        shapes.clear();
        shapes.addAll(ShapeProvider.getShapes(filterStyle));
        adapter.notifyDataSetChanged();
    }

    public static class ShapeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }

        public void bind(ShapeItem shapeItem, View.OnClickListener onClickListener) {
            imageView.setImageResource(shapeItem.resId);
            imageView.setTag(shapeItem);
            imageView.setOnClickListener(onClickListener);
            // Passes the flag to the view's selected state, which the background set in
            // onCreateViewHolder can respond to.
            imageView.setSelected(shapeItem.selected);
        }
    }

    public class ShapeAdapter extends RecyclerView.Adapter<ShapeViewHolder> {
        @NonNull
        @Override
        public ShapeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(getContext());
            imageView.setBackgroundResource(R.drawable.round_black_2);
            return new ShapeViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull ShapeViewHolder holder, int position) {
            holder.bind(shapes.get(position), ShapeLayout.this);
        }

        @Override
        public int getItemCount() {
            return shapes.size();
        }

    }

    public class ShapeSpaceDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        /**
         * @param spacing spacing to the right of each item, in pixels
         */
        public ShapeSpaceDecoration(int spacing) {
            // Although this is an inner class, it uses no state from ShapeLayout.
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.right = spacing;
        }
    }

    public interface OnShapeTypeListener {
        void onShapeTypeSelected(int shapeType);
    }
}
