/*
 * Shows emoji in a vertical four-column grid of equal square icons and forwards a tapped emoji to
 * an ItemClickListener. The constructor sizes the cells from a dimension resource and the screen
 * width, and installs a decoration that spaces the columns evenly. setupLayout replaces the shown
 * list, and taps reach onClick through the EmojiItem stored in each icon's tag. Unlike the group
 * row, it keeps no selection.
 */
package com.galreria.photo.tools.emoji;

import app.util.ScreenInfo;
import app.core.editor.tool.emoji.EmojiItem;
import resource.ResourceUtils;
import app.core.common.DoodleContracts;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.umeng.R;

import java.util.ArrayList;

public class EmojiRecyclerView extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener {

	public GridAdapter adapter;
	public ArrayList<EmojiItem> items = new ArrayList<>();
	public ItemClickListener listener;
	public int itemSize;

	public EmojiRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmojiRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		setLayoutManager(layoutManager);

		// Spread the free screen width around the four columns
		itemSize = ResourceUtils.getDimen(R.dimen.space_60);
		int totalItemSize = 4 * itemSize;
		// left is the screen width not taken by four icons; dividing it by five gives equal gaps
		// for the two outer edges and the three inner gaps. With a 1080 screen and 180 icons, left
		// is 360 and edge is 72.
		int left = ScreenInfo.screenWidth - totalItemSize;
		int edge = left / 5;
		if (edge < 0) {
			edge = 0;
		}
		// grid is the width each column gets beyond its icon, a quarter of the screen minus the
		// icon size; with the numbers above that is 270 - 180 = 90.
		int grid = ScreenInfo.screenWidth / 4 - itemSize;
		addItemDecoration(new GridSpacingDecoration(grid, edge));

		adapter = new GridAdapter();
		setAdapter(adapter);
	}

	/**
	 * Does nothing when no listener is set.
	 */
	public final void dispatchItemClick(EmojiItem item) {
		if (listener != null) {
			listener.onItemClick(item);
		}
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof EmojiItem) {
			dispatchItemClick((EmojiItem) tag);
		}
	}

	@Override
	public boolean consumesChange() {
		return false;
	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * An empty list is ignored and leaves the previous emoji shown. Otherwise the element
	 * references are copied into items and the whole grid rebinds.
	 */
	public void setupLayout(ArrayList<EmojiItem> items) {
		if (items.isEmpty()) {
			return;
		}

		this.items.clear();
		this.items.addAll(items);
		adapter.notifyDataSetChanged();
	}

	public class GridAdapter extends Adapter<GridItemHolder> {

		@Override
		public void onBindViewHolder(@NonNull GridItemHolder holder, int position) {
			holder.bind(items.get(position), EmojiRecyclerView.this);
		}

		@NonNull
		@Override
		public GridItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			ImageView imageView = new ImageView(getContext());
			MarginLayoutParams layoutParams = new MarginLayoutParams(itemSize, itemSize);
			imageView.setLayoutParams(layoutParams);

			int padding = ResourceUtils.getDimen(R.dimen.space_4);
			imageView.setPadding(padding, padding, padding, padding);
			imageView.setBackgroundResource(R.drawable.round_white_2);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

			return new GridItemHolder(imageView);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	public static class GridItemHolder extends RecyclerView.ViewHolder {

		public ImageView icon;

		public GridItemHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView;
		}

		/**
		 * The tag, click target and image are reset on every bind because holders are reused for
		 * other positions.
		 */
		public void bind(EmojiItem item, View.OnClickListener listener) {
			icon.setTag(item);
			icon.setOnClickListener(listener);
			icon.setImageResource(item.resId);
		}
	}

	public class GridSpacingDecoration extends ItemDecoration {

		public int gridSpacing;
		public int edgeSpacing;
		public int bottomSpacing;

		public GridSpacingDecoration(int gridSpacing, int edgeSpacing) {
			this.gridSpacing = gridSpacing;
			this.edgeSpacing = edgeSpacing;
			this.bottomSpacing = ResourceUtils.getDimen(R.dimen.space_16);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
			// The left and right offsets of each column add up to gridSpacing, so every cell spans
			// a quarter of the screen, and the offsets on either side of each gap add up to
			// edgeSpacing. With edge 72 and grid 90, columns 0 to 3 get left/right offsets of
			// 72/18, 54/36, 36/54 and 18/72, which gives five gaps of 72 each.
			int position = parent.getChildAdapterPosition(view);
			int index = position % 4;
			if (index == 0) {
				outRect.left = edgeSpacing;
				outRect.right = gridSpacing - edgeSpacing;
			} else if (index == 3) {
				outRect.right = edgeSpacing;
				outRect.left = gridSpacing - edgeSpacing;
			} else {
				// index is 1 or 2 here; 1 takes the first formula and 2 the second.
				if (index % 2 == 1) {
					outRect.left = edgeSpacing * 2 - gridSpacing;
					outRect.right = gridSpacing - outRect.left;
				} else {
					outRect.left = edgeSpacing * 3 - gridSpacing * 2;
					outRect.right = gridSpacing - outRect.left;
				}
			}
			// Every row, including the last, gets the space_16 gap below it.
			outRect.bottom = bottomSpacing;
		}
	}

	public interface ItemClickListener {
		void onItemClick(EmojiItem item);
	}
}
