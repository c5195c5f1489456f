/*
 * Horizontal RecyclerView that lists AdjustItems and turns taps into AdjustListener calls. A row
 * tap marks the item primary through selectItem and reports onItemChanged; a tap on the row's
 * check icon reports onItemAdded. Each bind redraws the icon, label and check from primary and
 * hasChanges, so owners call refreshItems after changing values. setLayoutRes must come before the
 * first rows are created to take effect.
 */
package com.galreria.photo.beauty.adjust;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import adjust.AdjustItem;
import adjust.AdjustListener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.EdgeSpacingDecoration;
import app.util.RecyclerViewUtils;

import com.galreria.framework.LockableHost;
import com.galreria.umeng.R;

import java.util.ArrayList;

import resource.ResourceUtils;

@SuppressLint("NotifyDataSetChanged")
public class AdjustListLayout extends RecyclerView implements View.OnClickListener, LockableHost {
	public final LayoutInflater inflater;
	public final AdjustListAdapter adapter;
	/**
	 * setupLayout replaces the contents; the entries are the caller's own objects, so flag changes
	 * are seen by the caller.
	 */
	public final ArrayList<AdjustItem> items = new ArrayList<>();
	public AdjustListener listener;
	public int layoutRes;

	public AdjustListLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdjustListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflater = LayoutInflater.from(context);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(RecyclerView.HORIZONTAL);
		setLayoutManager(layoutManager);
		setAdapter(adapter = new AdjustListAdapter());
		int space = ResourceUtils.getDimen(R.dimen.space_4);
		addItemDecoration(new EdgeSpacingDecoration(space));
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	private void scrollToIndex(int position) {
		RecyclerViewUtils.scrollToCenter(this, position);
	}

	/**
	 * 选中条目并通知监听
	 * @param item 选择项
	 */
	public final void selectItem(AdjustItem item) {
		// Clears primary on every item in this.items first. A non-resettable item leaves none
		// primary, yet the listener is still told about it.
		for (AdjustItem adjustItem : items) {
			adjustItem.primary = false;
		}
		if (item.resettable) {
			item.primary = true;
		}
		// Rebinding every row updates the look of both the old and the new selection.
		adapter.notifyDataSetChanged();
		if (listener != null) {
			listener.onItemChanged(item);
		}
	}

	public void refreshItems() {
		adapter.notifyDataSetChanged();
	}

	public void setLayoutRes(int layoutRes) {
		this.layoutRes = layoutRes;
	}

	public void setListener(AdjustListener listener) {
		this.listener = listener;
	}

	/**
	 * Empty input leaves the list and the selection untouched.
	 */
	public void setupLayout(ArrayList<AdjustItem> items) {
		if (items.isEmpty())
			return;
		final int len = items.size();
		// index stays 0 when nothing is primary, which matches the fallback to the first item, so
		// the scroll targets the selected row.
		int index = 0;
		// 查找选中的条目
		AdjustItem selected = null;
		for (int i = 0; i < len; ++i) {
			AdjustItem item = items.get(i);
			if (item.primary) {
				selected = item;
				index = i;
				break;
			}
		}
		if (selected == null) {
			selected = items.get(0);
		}

		// selectItem runs before this.items is replaced, so its clearing loop covers the
		// previously shown items; primary flags on the new list stay as the caller set them, apart
		// from the one set here.
		selectItem(selected);

		this.items.clear();
		this.items.addAll(items);
		this.adapter.notifyDataSetChanged();

		final int position = index;
		// Centring runs 100 ms later through the view's message queue.
		postDelayed(() -> scrollToIndex(position), 100);
	}

	/**
	 * Rows and check icons share this listener and are told apart by view id; each carries its
	 * AdjustItem as the tag set in bind. A check tap leaves the selection unchanged.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.layout_item) {
			Object target = v.getTag();
			if (target instanceof AdjustItem) {
				AdjustItem item = (AdjustItem) target;
				selectItem(item);
			}
		} else if (v.getId() == R.id.adjust_check) {
			Object target = v.getTag();
			if (target instanceof AdjustItem) {
				AdjustItem item = (AdjustItem) target;
				if (listener != null) {
					listener.onItemAdded(item);
				}
			}
		}
	}

	public static class AdjustItemHolder extends RecyclerView.ViewHolder {
		public final ImageView icon;
		public final TextView label;
		public final ImageView checkIcon;

		public AdjustItemHolder(@NonNull View itemView) {
			super(itemView);
			icon = itemView.findViewById(R.id.adjust_icon);
			label = itemView.findViewById(R.id.adjust_label);
			checkIcon = itemView.findViewById(R.id.adjust_check);
			icon.setImageTintList(ResourceUtils.getColorStateList(R.color.text_color, R.color.pink));
			checkIcon.setImageTintList(ResourceUtils.getColorStateList(R.color.text_color, R.color.pink));
		}

		/**
		 * Listeners and tags are reset on every bind, so recycled views point at their new item.
		 * INVISIBLE rather than GONE keeps the row width fixed when hasChanges is false.
		 */
		public void bind(AdjustItem item, View.OnClickListener listener) {
			itemView.setOnClickListener(listener);
			itemView.setTag(item);
			checkIcon.setOnClickListener(listener);
			checkIcon.setTag(item);
			icon.setImageResource(item.iconRes);
			icon.setSelected(item.primary);
			label.setText(item.labelRes);
			label.setSelected(item.primary);
			checkIcon.setVisibility(item.hasChanges() ? View.VISIBLE : View.INVISIBLE);
			checkIcon.setSelected(item.primary);
		}
	}

	public class AdjustListAdapter extends RecyclerView.Adapter<AdjustItemHolder> {
		@Override
		public void onBindViewHolder(@NonNull AdjustItemHolder holder, int position) {
			holder.bind(items.get(position), AdjustListLayout.this);
		}

		@NonNull
		@Override
		public AdjustItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// Without setLayoutRes a default row layout is stored and then reused for later rows.
			if (layoutRes == 0) {
				layoutRes = 2131427363;
			}
			View root = inflater.inflate(layoutRes, parent, false);
			return new AdjustItemHolder(root);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}
}
