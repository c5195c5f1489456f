/*
 * Presents filters as a horizontal strip in which every entry shows the same bitmap preview drawn
 * through that filter's color matrix, with one entry checked as chosen. updateItems loads the list
 * and restores the current choice by id without notifying anyone. A tap reaches onClick through
 * the FilterInfo in the row's tag and goes to selectItem, which moves the flag, rebinds the rows
 * and tells the listener. setBitmap swaps the shared preview for all rows, and setStyle changes
 * only the background color.
 */
package com.galreria.photo.tools.filter;

import common.base.edit.tools.FilterStyle;
import common.base.edit.tools.filter.FilterInfo;
import common.base.edit.tools.filter.FilterMatrices;
import resource.ResourceUtils;
import common.base.ui.DoodleContracts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.umeng.R;

import java.util.ArrayList;
import java.util.Iterator;

public class FilterLayout extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener {

	public LayoutInflater inflater;
	public ArrayList<FilterInfo> items = new ArrayList<>();
	public FilterAdapter adapter;
	public FilterSelectListener listener;
	public Bitmap bitmap;
	public FilterInfo selectedItem;

	public FilterLayout(Context context) {
		this(context, null);
	}

	public FilterLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FilterLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setBackgroundColor(Color.WHITE);

		int w = ResourceUtils.getDimen(R.dimen.space_10);
		// Padding is vertical only; the horizontal spacing comes from the item decoration.
		setPadding(0, w, 0, w);
		inflater = LayoutInflater.from(context);

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		setLayoutManager(layoutManager);

		int itemSpacing = ResourceUtils.getDimen(R.dimen.space_8);
		addItemDecoration(new FilterSpacingDecoration(itemSpacing));

		adapter = new FilterAdapter();
		setAdapter(adapter);
	}

	/**
	 * A repeat of the current item is ignored, so the listener fires only when the choice changes.
	 */
	public final void selectItem(FilterInfo item) {
		if (selectedItem == item) {
			return;
		}

		// All flags are cleared before the new one is set because each row's check mark is driven
		// by its own flag.
		Iterator<FilterInfo> iterator = items.iterator();
		while (iterator.hasNext()) {
			FilterInfo next = iterator.next();
			next.selected = false;
		}
		item.selected = true;
		selectedItem = item;
		adapter.notifyDataSetChanged();

		if (listener != null) {
			listener.onSelected(item);
		}
	}

	/**
	 * Matches the current filter by id rather than by reference, so a new list holding different
	 * FilterInfo objects with the same id still finds it. Unlike selectItem, this does not call
	 * the listener, and setting selectedItem here makes a later tap on that same item a no-op.
	 */
	public void updateItems(FilterInfo current, ArrayList<FilterInfo> items) {
		if (items.isEmpty()) {
			return;
		}

		selectedItem = null;
		int selectedIndex = 0;

		if (current != null) {
			for (int i = 0; i < items.size(); i++) {
				FilterInfo info = items.get(i);
				if (info.id == current.id) {
					selectedItem = info;
					info.selected = true;
					selectedIndex = i;
					break;
				}
			}
		}

		// If there is no match or current is null, the first entry is used; selectedIndex stays 0,
		// so the strip scrolls to the start.
		if (selectedItem == null) {
			FilterInfo info = items.get(0);
			selectedItem = info;
			info.selected = true;
		}

		this.items.clear();
		this.items.addAll(items);
		adapter.notifyDataSetChanged();

		// Brings the chosen entry into view; for example, a match at index 5 scrolls to position
		// 5.
		scrollToPosition(selectedIndex);
	}

	@Override
	public boolean handlesChange() {
		return false;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof FilterInfo) {
			selectItem((FilterInfo) tag);
		}
	}

	/**
	 * One bitmap is shared by every row, so replacing it rebinds the whole list.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		adapter.notifyDataSetChanged();
	}

	public void setListener(FilterSelectListener listener) {
		this.listener = listener;
	}

	public void setStyle(FilterStyle style) {
		// Any style other than Pink falls back to white.
		if (style == FilterStyle.Pink) {
			setBackgroundColor(ResourceUtils.getColor(2131034394));
		} else {
			setBackgroundColor(Color.WHITE);
		}
	}

	public class FilterAdapter extends Adapter<FilterHolder> {

		@Override
		public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
			holder.bind(items.get(position), bitmap, FilterLayout.this);
		}

		@NonNull
		@Override
		public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// FilterHolder looks up its icon, label and check views by id in this inflated row, so
			// the row layout must define all three.
			View view = inflater.inflate(2131427384, parent, false);
			return new FilterHolder(view);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	public static class FilterHolder extends RecyclerView.ViewHolder {

		public ImageView icon;
		public TextView label;
		public ImageView check;

		public FilterHolder(View itemView) {
			super(itemView);
			icon = itemView.findViewById(R.id.iconView_pinkStyleItem);
			label = itemView.findViewById(R.id.labelView_filterItem);
			check = itemView.findViewById(R.id.flagView_filterItem);
		}

		public void bind(FilterInfo info, Bitmap bitmap, View.OnClickListener listener) {
			itemView.setTag(info);
			itemView.setOnClickListener(listener);
			icon.setImageBitmap(bitmap);
			// A null matrix means the filter has no color transform. The filter is then cleared so
			// a recycled row does not keep the previous entry's tint.
			float[] matrix = FilterMatrices.getMatrix(info.id);
			if (matrix != null) {
				ColorMatrix colorMatrix = new ColorMatrix();
				colorMatrix.set(matrix);
				icon.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
			} else {
				icon.setColorFilter(null);
			}
			label.setText(info.name);
			label.setBackgroundColor(info.color);
			check.setBackgroundColor(info.color);
			// INVISIBLE rather than GONE keeps the check's space in the row while it is hidden.
			check.setVisibility(info.selected ? VISIBLE : INVISIBLE);
		}
	}

	public interface FilterSelectListener {
		void onSelected(FilterInfo info);
	}

	public class FilterSpacingDecoration extends ItemDecoration {

		public int spacing;

		public FilterSpacingDecoration(int spacing) {
			this.spacing = spacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
			// Each entry gets a left gap only, so the first is inset and the last ends flush with
			// the strip's right edge.
			outRect.left = spacing;
		}
	}
}
