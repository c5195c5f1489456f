/*
 * Shows one tool block as a vertical layout: a centered title above a four-column RecyclerView
 * grid of tool cells. bindBlock pushes the block's title, gradient colors and tools into the inner
 * adapter. The adapter paints each cell's icon background with a gradient from the current colors
 * when the cell is created. On bind, each cell gets its ToolItem as a tag and this layout as its
 * click listener. onClick reads the tag back and forwards the item to the ToolSelectListener.
 */
package com.galreria.photo.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.GridSpacingDecoration;
import com.galreria.umeng.R;
import resource.ResourceUtils;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
class ToolBlockLayout extends LinearLayout implements View.OnClickListener {
	public final TextView titleView;  // 当前区块title
	public final RecyclerView blockList;
	public final ToolBlockAdapter adapter;
	public ToolSelectListener listener;  // 通知工具选择

	public ToolBlockLayout(@NonNull Context context) {
		this(context, null);
	}

	public ToolBlockLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ToolBlockLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(VERTICAL);
		setBackgroundResource(2131166925);
		titleView = new TextView(context);
		titleView.setTextColor(ResourceUtils.getColor(R.color.text_color));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.space_18));
		// -2 is WRAP_CONTENT for both width and height, so the title only takes its text's size.
		LayoutParams params = new LayoutParams(-2, -2);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.space_16);
		addView(titleView, params);
		blockList = new RecyclerView(context);
		// -1 is MATCH_PARENT: the grid spans the full width, and its height wraps its rows.
		params = new LayoutParams(-1, -2);
		params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.space_18);
		addView(blockList, params);
		// The grid uses 4 columns. The decoration is given the same 4, so change both together.
		GridLayoutManager manager = new GridLayoutManager(context, 4);
		manager.setOrientation(RecyclerView.VERTICAL);
		blockList.setLayoutManager(manager);
		GridSpacingDecoration decoration = new GridSpacingDecoration(4);
		decoration.setSpacing(ResourceUtils.getDimensionPixelSize(R.dimen.space_10));
		blockList.addItemDecoration(decoration);
		adapter = new ToolBlockAdapter(context);
		// The adapter hands this listener to every holder at bind time, so it has to be set before
		// any cell is bound.
		adapter.setClickListener(this);
		blockList.setAdapter(adapter);
	}

	public void setListener(ToolSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Sets the colors before the items, because setItems triggers a refresh that may create cells,
	 * and creation reads the colors.
	 */
	public void bindBlock(ToolBlock block) {
		// 绑定区块
		titleView.setText(block.titleRes);
		adapter.setColors(block.colorStart, block.colorEnd);
		adapter.setItems(block.tools);
	}

	@Override
	public void onClick(View view) {
		// 选中后通知监听
		Object tag = view.getTag();
		// The instanceof test also rejects a missing tag. A click with no listener set is ignored.
		if (tag instanceof ToolItem && listener != null) {
			listener.onToolSelected((ToolItem) tag);
		}
	}

	public static class ToolBlockHolder extends RecyclerView.ViewHolder {
		public final ImageView icon;
		public final TextView label;
		public ToolBlockHolder(@NonNull View itemView) {
			super(itemView);
			// Uses the same view id that onCreateViewHolder looks up to paint the gradient, so
			// both must match the inflated layout.
			icon = itemView.findViewById(2131231475);
			label = itemView.findViewById(2131231476);
		}

		public void bind(ToolItem item, View.OnClickListener listener) {
			// The tag carries the item so that the shared onClick can tell which tool was tapped.
			itemView.setTag(item);
			itemView.setOnClickListener(listener);
			icon.setImageResource(item.iconRes);
			label.setText(item.labelRes);
		}
	}

	public static class ToolBlockAdapter extends RecyclerView.Adapter<ToolBlockHolder> {
		public final ArrayList<ToolItem> items = new ArrayList<>();
		public final LayoutInflater inflater;
		public View.OnClickListener clickListener;
		public int startColor, endColor;
		public ToolBlockAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public void onBindViewHolder(@NonNull ToolBlockHolder holder, int position) {
			// Passes the listener that is current at bind time. A listener set later only reaches
			// cells bound after that.
			holder.bind(items.get(position), clickListener);
		}

		@NonNull
		@Override
		public ToolBlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// The gradient is applied only here, at creation. Rebinding a reused cell to new items
			// keeps the background it was created with.
			View v = inflater.inflate(2131427531, parent, false);
			int radius = ResourceUtils.getDimensionPixelSize(R.dimen.space_8);
			Drawable drawable = ResourceUtils.createGradientDrawable(startColor, endColor, radius);
			ImageView icon = v.findViewById(2131231475);
			icon.setBackground(drawable);
			return new ToolBlockHolder(v);
		}

		public void setColors(int startColor, int endColor) {
			this.startColor = startColor;
			this.endColor = endColor;
		}

		public void setItems(ArrayList<ToolItem> items) {
			// Copies the list rather than keeping a reference, so later changes to block.tools
			// show only after another setItems.
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		public void setClickListener(View.OnClickListener listener) {
			this.clickListener = listener;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}
}
