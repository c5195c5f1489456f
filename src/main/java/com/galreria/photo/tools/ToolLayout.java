/*
 * A vertical RecyclerView that lists tool blocks, each drawn by its own ToolBlockLayout with side
 * margins. setupLayout copies the given blocks into items and refreshes the inner adapter. That
 * adapter is a non-static inner class, so it reads the outer view's items and listener directly.
 * On bind, each block view receives the current listener and then its block. A listener set later
 * reaches block views only when they are rebound.
 */
package com.galreria.photo.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.VerticalSpacingDecoration;
import com.galreria.umeng.R;
import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * 工具区块列表布局
 */
@SuppressLint("NotifyDataSetChanged")
class ToolLayout extends RecyclerView {
	public final ArrayList<ToolBlock> items = new ArrayList<>();
	public ToolSelectListener listener;
	public final ToolLayoutAdapter adapter;

	public ToolLayout(@NonNull Context context) {
		this(context, null);
	}

	public ToolLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ToolLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		setLayoutManager(manager);
		int spacing = ResourceUtils.getDimensionPixelSize(R.dimen.space_10);
		addItemDecoration(new VerticalSpacingDecoration(spacing));
		adapter = new ToolLayoutAdapter();
		setAdapter(adapter);
	}

	public void setListener(ToolSelectListener listener) {
		this.listener = listener;
	}

	public void setupLayout(ArrayList<ToolBlock> blocks) {
		// Copies the blocks, so the caller's list can change without affecting what is shown until
		// the next setupLayout.
		items.clear();
		items.addAll(blocks);
		adapter.notifyDataSetChanged();
	}

	public static class ToolLayoutHolder extends RecyclerView.ViewHolder {
		public final ToolBlockLayout blockView;
		public ToolLayoutHolder(@NonNull View itemView) {
			super(itemView);
			// The cast relies on onCreateViewHolder creating a ToolBlockLayout for every holder.
			blockView = (ToolBlockLayout) itemView;
		}

		public void bind(ToolBlock block, ToolSelectListener listener) {
			// The listener is set before binding, so a click right after binding already has a
			// target.
			blockView.setListener(listener);
			blockView.bindBlock(block);
		}
	}

	/**
	 * ToolLayout 适配器
	 */
	public class ToolLayoutAdapter extends RecyclerView.Adapter<ToolLayoutHolder> {
		@Override
		public void onBindViewHolder(@NonNull ToolLayoutHolder holder, int position) {
			holder.bind(items.get(position), listener);
		}

		@NonNull
		@Override
		public ToolLayoutHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			LinearLayout view = new ToolBlockLayout(getContext());
			int margin = ResourceUtils.getDimensionPixelSize(R.dimen.space_16);
			// Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT), with equal left and right
			// margins.
			MarginLayoutParams params = new MarginLayoutParams(-1, -2);
			params.leftMargin = params.rightMargin = margin;
			view.setLayoutParams(params);
			return new ToolLayoutHolder(view);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}
}
