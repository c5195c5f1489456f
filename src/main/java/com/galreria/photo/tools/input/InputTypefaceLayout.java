/*
 * Shows a vertical list of typeface entries, with one selected at a time. setupLayout loads a list
 * and makes sure at least one entry is flagged: the first one already flagged, or else the first
 * entry. Each row is an InputTypefaceView tagged with its item. A click reads the tag and calls
 * selectTypeface, which moves the flag, rebinds the rows and notifies the listener. setupLayout
 * itself never notifies the listener.
 */
package com.galreria.photo.tools.input;

import lib.core.photo.tools.input.TypefaceItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class InputTypefaceLayout extends RecyclerView implements View.OnClickListener {

	public TypefaceAdapter adapter;
	public ArrayList<TypefaceItem> typefaces = new ArrayList<>();
	public TypefaceItem selectedTypeface;
	public OnTypefaceSelectedListener listener;

	public static class TypefaceViewHolder extends ViewHolder {
		public InputTypefaceView view;

		public TypefaceViewHolder(View itemView) {
			super(itemView);
			view = (InputTypefaceView) itemView;
		}

		public void bind(TypefaceItem item, OnClickListener clickListener) {
			// The tag is how onClick gets the item back from the clicked row.
			view.setTag(item);
			view.setOnClickListener(clickListener);
			view.setTypefaceInfo(item);
			view.setSelected(item.selected);
		}
	}

	public class TypefaceAdapter extends RecyclerView.Adapter<TypefaceViewHolder> {
		@NonNull
		@Override
		public TypefaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			InputTypefaceView view = new InputTypefaceView(getContext());
			// Rows fill the list's width, and their height wraps their content.
			view.setLayoutParams(new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT,
					MarginLayoutParams.WRAP_CONTENT));
			return new TypefaceViewHolder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull TypefaceViewHolder holder, int position) {
			holder.bind(typefaces.get(position), InputTypefaceLayout.this);
		}

		@Override
		public int getItemCount() {
			return typefaces.size();
		}
	}

	public interface OnTypefaceSelectedListener {
		void onTypefaceSelected(TypefaceItem typeface);
	}

	public InputTypefaceLayout(Context context) {
		this(context, null);
	}

	public InputTypefaceLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InputTypefaceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		setLayoutManager(layoutManager);
		adapter = new TypefaceAdapter();
		setAdapter(adapter);
	}

	public void setupLayout(ArrayList<TypefaceItem> items) {
		// An empty list is ignored, and the previous entries and selection stay as they were.
		if (items.isEmpty()) {
			return;
		}

		// The first incoming item already flagged as selected wins. selectedTypeface is
		// cleared beforehand, so a value from an earlier call does not carry over.
		selectedTypeface = null;
		for (TypefaceItem item : items) {
			if (item.selected) {
				selectedTypeface = item;
				break;
			}
		}
		// If no item is flagged, the first one becomes the selection; for example, three unflagged
		// items make items.get(0) selected.
		if (selectedTypeface == null) {
			selectedTypeface = items.get(0);
			selectedTypeface.selected = true;
		}
		typefaces.clear();
		typefaces.addAll(items);
		adapter.notifyDataSetChanged();
	}

	public final void selectTypeface(TypefaceItem item) {
		// Choosing the current typeface again does nothing and sends no callback; the test
		// compares identity.
		if (selectedTypeface == item) {
			return;
		}
		// Clearing every flag first leaves only the chosen item marked among typefaces.
		for (TypefaceItem other : typefaces) {
			other.selected = false;
		}
		item.selected = true;
		selectedTypeface = item;

		adapter.notifyDataSetChanged();
		if (listener != null) {
			listener.onTypefaceSelected(item);
		}
	}

	public void setListener(OnTypefaceSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof TypefaceItem) {
			selectTypeface((TypefaceItem) tag);
		}
	}
}
