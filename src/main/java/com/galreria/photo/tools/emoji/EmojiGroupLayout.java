/*
 * Shows emoji groups as a horizontal row of fixed-size icons and tracks which group is selected.
 * setupLayout copies the supplied list, picks the first item already flagged selected (or else the
 * first item) and passes it to select. A tap on an icon reaches onClick through the item stored in
 * the view's tag and also goes to select. select clears every flag, marks the chosen item, rebinds
 * all rows and reports the choice to the listener, so items, selectedItem and the selected flags
 * are shared state that select keeps in step.
 */
package com.galreria.photo.tools.emoji;

import app.core.editor.tool.emoji.EmojiGroupItem;
import resource.ResourceUtils;
import app.core.common.DoodleContracts;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.umeng.R;

import java.util.ArrayList;
import java.util.Iterator;

public class EmojiGroupLayout extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener {

	public ItemAdapter adapter;
	public EmojiGroupItem selectedItem;
	public ArrayList<EmojiGroupItem> items = new ArrayList<>();
	public OnItemSelectedListener listener;

	public EmojiGroupLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmojiGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context);

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		setLayoutManager(layoutManager);

		int itemSpacing = ResourceUtils.getDimen(R.dimen.space_10);
		addItemDecoration(new SpacingDecoration(itemSpacing));

		adapter = new ItemAdapter();
		setAdapter(adapter);
	}

	/**
	 * Returns at once when the item is already the current one, so a repeated tap neither rebinds
	 * the list nor calls the listener again.
	 */
	public final void select(EmojiGroupItem item) {
		if (selectedItem == item) {
			return;
		}

		// Every flag is cleared first because the flags, not selectedItem, decide how each row
		// looks when it is rebound.
		Iterator<EmojiGroupItem> iterator = items.iterator();
		while (iterator.hasNext()) {
			EmojiGroupItem next = iterator.next();
			next.selected = false;
		}

		item.selected = true;
		selectedItem = item;
		// A full rebind is used because both the previously selected row and the new one change.
		adapter.notifyDataSetChanged();

		if (listener != null) {
			listener.onSelected(item);
		}
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof EmojiGroupItem) {
			select((EmojiGroupItem) tag);
		}
	}

	@Override
	public boolean consumesChange() {
		return false;
	}

	public void setListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * An empty list is ignored and leaves the current icons on screen. Otherwise the element
	 * references are copied into items, so later adds or removes in the caller's list do not reach
	 * the adapter until this is called again.
	 */
	public void setupLayout(ArrayList<EmojiGroupItem> items) {
		if (items.isEmpty()) {
			return;
		}

		EmojiGroupItem selected = null;
		for (EmojiGroupItem item : items) {
			if (item.selected) {
				selected = item;
				break;
			}
		}

		// With no flagged item the first one becomes the default; for example, three unflagged
		// groups leave index 0 marked and reported.
		if (selected == null) {
			selected = items.get(0);
			selected.selected = true;
		}

		this.items.clear();
		this.items.addAll(items);
		adapter.notifyDataSetChanged();

		// Runs after the copy so that select clears flags across the new list. If this same object
		// is already selectedItem, select returns early and the listener is not called.
		select(selected);
	}

	public static class ItemHolder extends RecyclerView.ViewHolder {

		public ImageView icon;

		public ItemHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView;
		}

		/**
		 * Holders are reused for other positions, so the tag, click target, image and selected
		 * state are all reset on every bind.
		 */
		public void bind(EmojiGroupItem item, View.OnClickListener listener) {
			icon.setTag(item);
			icon.setOnClickListener(listener);
			icon.setImageResource(item.iconRes);
			icon.setSelected(item.selected);
		}
	}

	public interface OnItemSelectedListener {
		void onSelected(EmojiGroupItem item);
	}

	public class ItemAdapter extends Adapter<ItemHolder> {

		@Override
		public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
			holder.bind(items.get(position), EmojiGroupLayout.this);
		}

		@NonNull
		@Override
		public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

			int size = ResourceUtils.getDimen(R.dimen.space_50);
			int paddingH = ResourceUtils.getDimen(R.dimen.space_6);
			int paddingV = ResourceUtils.getDimen(R.dimen.space_6);
			imageView.setBackgroundResource(R.drawable.round_white_2);
			imageView.setPadding(paddingH, paddingV, paddingH, paddingV);
			ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(size, size);
			imageView.setLayoutParams(lp);

			return new ItemHolder(imageView);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	public class SpacingDecoration extends ItemDecoration {

		public int spacing;

		public SpacingDecoration(int spacing) {
			this.spacing = spacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
			// Only a right gap is set, so every icon, including the last, is followed by the
			// spacing and the first starts flush left.
			outRect.right = spacing;
		}
	}
}
