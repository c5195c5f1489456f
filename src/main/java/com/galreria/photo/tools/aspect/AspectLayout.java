/*
 * A horizontal RecyclerView of square aspect-ratio icons with single selection. The selection is
 * held both in the selected field and in each item's enabled flag. setupLayout copies the items,
 * picks the first enabled item or else the first item, selects it, and scrolls its position to the
 * center. Each icon carries its AspectRatio as a tag, so a click on it ends in select. select
 * notifies the AspectListener only when the selection moves to a different item. isLocked always
 * returns false.
 */
package com.galreria.photo.tools.aspect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.EdgeSpacingDecoration;
import app.ratio.AspectRatio;
import app.ratio.AspectListener;
import app.util.RecyclerViewUtils;
import com.galreria.framework.LockableHost;
import com.galreria.umeng.R;
import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * 画布比例选择布局
 */
@SuppressLint("NotifyDataSetChanged")
public class AspectLayout extends RecyclerView implements View.OnClickListener, LockableHost {
	public AspectListener listener;
	public AspectRatio selected;
	public final ArrayList<AspectRatio> items = new ArrayList<>();
	public final AspectAdapter adapter;
	/**
	 * Read only in onCreateViewHolder. Icon views that already exist keep the size they were
	 * created with; only views created afterwards use a new value.
	 */
	public int itemSize = ResourceUtils.getDimensionPixelSize(R.dimen.space_40);

	public AspectLayout(Context context) {
		this(context, null);
	}

	public AspectLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AspectLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBackgroundColor(-1);
		int paddingY = ResourceUtils.getDimensionPixelSize(R.dimen.space_20);
		setPadding(0, paddingY, 0, paddingY);
		adapter = new AspectAdapter();
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(RecyclerView.HORIZONTAL);
		setLayoutManager(manager);
		int spacing = ResourceUtils.getDimensionPixelSize(R.dimen.space_12);
		addItemDecoration(new EdgeSpacingDecoration(spacing));
		setAdapter(adapter);
	}

	/**
	 * Selecting the current item refreshes the flags and the view, but the listener is not notified
	 * again.
	 */
	public final void select(AspectRatio item) {
		// Computed before the field changes. It compares by reference, so an equal but distinct
		// AspectRatio object counts as a change.
		boolean changed = selected != item;
		// Clears every flag, so afterwards only the chosen item is enabled. If the item is not in
		// items, it is still marked enabled and stored.
		for (AspectRatio tmp : items) {
			tmp.enabled = false;
		}
		item.enabled = true;
		selected = item;
		// 所有的内容改变了
		adapter.notifyDataSetChanged();
		// 通知选中
		if (changed && listener != null) {
			listener.onAspectSelected(item);
		}
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof AspectRatio) {
			select((AspectRatio) tag);
		}
	}

	public void setItemSize(int itemSize) {
		this.itemSize = itemSize;
		adapter.notifyDataSetChanged();
	}

	public void setListener(AspectListener listener) {
		this.listener = listener;
	}

	public void setupLayout(ArrayList<AspectRatio> items) {
		// An empty list returns early, leaving the previous items and selection in place.
		if (items.isEmpty()) {
			return;
		}
		this.items.clear();
		this.items.addAll(items);
		int index = 0;
		// 观察是否有默认选中项
		AspectRatio selected = null;
		// The first enabled item wins. For example, with [a, b enabled, c enabled] this picks b at
		// index 1, and select then clears c.
		for (int i = 0, len = items.size(); i < len; i++) {
			AspectRatio item = items.get(i);
			if (!item.enabled) {
				continue;
			}
			selected = item;
			index = i;
			break;
		}
		// 没有则默认选中第一个
		if (selected == null) {
			selected = items.get(0);
			selected.enabled = true;
		}
		// The local selected shadows the field. If the chosen item is already the selected one
		// from an earlier setup, the listener is not called.
		select(selected);
		// 居中显示
		RecyclerViewUtils.scrollToCenter(this, index);
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	public static class AspectHolder extends RecyclerView.ViewHolder {
		public final ImageView icon;
		public AspectHolder(@NonNull View itemView) {
			super(itemView);
			icon = (ImageView) itemView;
		}

		public void bind(AspectRatio item, View.OnClickListener listener) {
			icon.setTag(item);
			icon.setOnClickListener(listener);
			icon.setImageResource(item.iconRes);
			// Mirrors the enabled flag into the view's selected state, which drives
			// state-dependent drawing such as the tint.
			icon.setSelected(item.enabled);
		}
	}

	public class AspectAdapter extends RecyclerView.Adapter<AspectHolder> {
		@Override
		public void onBindViewHolder(@NonNull AspectHolder holder, int position) {
			// Passes the enclosing layout as the listener, so every click goes to
			// AspectLayout.onClick.
			holder.bind(items.get(position), AspectLayout.this);
		}

		@NonNull
		@Override
		public AspectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			ImageView icon = new ImageView(getContext());
			icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			icon.setImageTintList(ResourceUtils.createColorStateList(R.color.black_ll, R.color.pink));
			// Width and height both come from itemSize, which keeps each icon square.
			RecyclerView.MarginLayoutParams params = new MarginLayoutParams(itemSize, itemSize);
			icon.setLayoutParams(params);
			return new AspectHolder(icon);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}
}
