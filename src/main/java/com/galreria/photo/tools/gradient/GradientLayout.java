/*
 * Shows gradient items as a horizontal strip of square image tiles and tracks one selected item.
 * setupLayout replaces the list and clears the selected flag on every incoming item. ItemAdapter
 * builds one ImageView per item and binds it with the item as its tag and this layout as its click
 * listener. A click reads the tag back and calls selectItem, which moves the selected flag,
 * rebinds all rows through notifyDataSetChanged and then notifies the listener. Tile size comes
 * from itemWidth and itemHeight when a tile is created, so changing them affects only tiles
 * created afterwards.
 */
package com.galreria.photo.tools.gradient;

import app.core.common.DoodleContracts;
import app.colorpicker.GradientItem;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.umeng.R;

import java.util.ArrayList;

public class GradientLayout extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener{

	public ItemAdapter adapter;
	public ArrayList<GradientItem> items = new ArrayList<>();
	/**
	 * Holds the last item passed to selectItem; setupLayout does not reset it, so it can refer to
	 * an item that is no longer in items.
	 */
	public GradientItem selectedItem;
	public OnItemSelectedListener listener;
	public int itemWidth;
	public int itemHeight;

	public interface OnItemSelectedListener {
		void onItemSelected(GradientItem item);
	}

	public class SpacingDecoration extends ItemDecoration {
		public int spacing;

		public SpacingDecoration(int spacing) {
			this.spacing = spacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
			// Only the left edge is inset, so every tile, the first included, gets the spacing
			// before it and there is none after the last.
			outRect.left = spacing;
		}
	}

	public static class ItemViewHolder extends ViewHolder {
		public ImageView imageView;

		public ItemViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView;
		}

		public void bind(GradientItem item, OnClickListener clickListener) {
			// The tag is how onClick finds the item again from the clicked view.
			imageView.setTag(item);
			imageView.setSelected(item.selected);
			imageView.setOnClickListener(clickListener);
			imageView.setImageDrawable(item.drawable);
		}
	}

	public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
		@NonNull
		@Override
		public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setBackgroundResource(2131165955);

			int padding = ResourceUtils.getDimen(R.dimen.space_1);
			imageView.setPadding(padding, padding, padding, padding);
			// The pixel size is read when the view is created; both values start as the space_30
			// dimension set in the constructor.
			imageView.setLayoutParams(new MarginLayoutParams(itemWidth, itemHeight));
			return new ItemViewHolder(imageView);
		}

		@Override
		public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
			holder.bind(items.get(position), GradientLayout.this);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	public GradientLayout(Context context) {
		this(context, null);
	}

	public GradientLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GradientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		itemWidth = itemHeight = ResourceUtils.getDimen(R.dimen.space_30);

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		setLayoutManager(layoutManager);
		int spacing = ResourceUtils.getDimen(R.dimen.space_10);
		addItemDecoration(new SpacingDecoration(spacing));
		adapter = new ItemAdapter();
		setAdapter(adapter);
	}

	public final void selectItem(GradientItem item) {
		// Re-selecting the current item does nothing, so the listener fires only on a real change;
		// the test compares identity, not equals.
		if (selectedItem == item) {
			return;
		}

		// Clearing every flag before setting one keeps at most one item in items marked selected.
		for (GradientItem other : items) {
			other.selected = false;
		}
		item.selected = true;
		selectedItem = item;
		// Rebinds every visible row so each ImageView picks up its item's new selected state.
		adapter.notifyDataSetChanged();

		if (listener != null) {
			listener.onItemSelected(item);
		}
	}

	@Override
	public boolean isSelectable() {
		// Always answers false to the interface's selectability query.
		return false;
	}

	@Override
	public void onClick(View view) {
		Object tag = view.getTag();
		if (tag instanceof GradientItem) {
			selectItem((GradientItem)tag);
		}
	}

	public void setListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	public void setupLayout(ArrayList<GradientItem> items) {
		// An empty list is ignored and the current items stay on screen.
		if (items.isEmpty()) {
			return;
		}

		// The incoming items themselves are modified, so no tile shows as selected after a reload.
		for (GradientItem item : items) {
			item.selected = false;
		}
		this.items.clear();
		this.items.addAll(items);
		adapter.notifyDataSetChanged();
	}
}
