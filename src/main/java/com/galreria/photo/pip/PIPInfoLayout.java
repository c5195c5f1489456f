/*
 * Shows a horizontal, scrolling strip of background icons and keeps one entry marked as picked.
 * setupLayout copies the caller's entries into infos, which InfoAdapter reads directly, and then
 * selects one. Taps reach onClick through the BackgroundInfo stored as each icon's tag. selectInfo
 * clears every picked flag, sets the chosen one, rebinds all rows so each icon's selected state
 * follows its flag, and then notifies the PickListener.
 */
package com.galreria.photo.pip;

import app.core.common.DoodleContracts;
import base.kit.photo.pip.BackgroundInfo;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Color;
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

/**
 * layout for pip background info
 */
public class PIPInfoLayout extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener{

	/**
	 * Backing list for InfoAdapter. Positions in the adapter are indexes into this list, so it
	 * must change only together with a notify call.
	 */
	public ArrayList<BackgroundInfo> infos = new ArrayList<>();
	public PickListener listener;
	public InfoAdapter adapter;

	public PIPInfoLayout(Context context) {
		this(context, null);
	}

	public PIPInfoLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PIPInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setBackgroundColor(Color.parseColor("#ffffff"));
		// The same spacing is used at the top and bottom. No horizontal padding is set because
		// SpaceItemDecoration adds the gap before each icon.
		int space = ResourceUtils.getDimen(R.dimen.space_16);
		setPadding(0, space, 0, space);
		initLayout(context);
	}

	@Override
	public boolean consumesChange() {
		return false;
	}

	/**
	 * Each icon is a fixed square with a thin inner padding. The selector background shows the
	 * picked state once bind calls setSelected.
	 */
	public final ImageView createItemView(){
		int size = ResourceUtils.getDimen(R.dimen.space_60);
		int padding = ResourceUtils.getDimen(R.dimen.space_2);
		ImageView imageView = new ImageView(getContext());
		LayoutParams lp = new LayoutParams(size, size);
		imageView.setLayoutParams(lp);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setBackgroundResource(R.drawable.selector_image_view);
		imageView.setPadding(padding, padding, padding, padding);
		return imageView;
	}

	/**
	 * Flags are cleared on every entry first, so at most the given entry stays picked.
	 * notifyDataSetChanged rebinds all rows because the row that lost its flag is not tracked. The
	 * listener is called even when info was already picked.
	 */
	public final void selectInfo(BackgroundInfo info){
		for(BackgroundInfo e : infos){
			e.picked = false;
		}
		info.picked = true;
		adapter.notifyDataSetChanged();

		if(listener != null){
			listener.onInfoPicked(info);
		}
	}

	public final void initLayout(Context context) {
		adapter = new InfoAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(HORIZONTAL);
		setLayoutManager(layoutManager);
		int space = ResourceUtils.getDimen(R.dimen.space_8);
		addItemDecoration(new SpaceItemDecoration(space));
		setAdapter(adapter);
	}

	/**
	 * Returns the first entry with its flag set, or null when none is set or the list is empty.
	 */
	public BackgroundInfo getPickedInfo(){
		for(BackgroundInfo info : infos){
			if(info.picked){
				return info;
			}
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		// bind stores the row's BackgroundInfo as the tag, so any click from another view is
		// ignored here.
		Object tag = v.getTag();
		if(tag instanceof BackgroundInfo){
			selectInfo((BackgroundInfo) tag);
		}
	}

	public void setListener(PickListener listener) {
		this.listener = listener;
	}

	/**
	 * infos must not be empty, because with no picked entry infos.get(0) is read and an empty list
	 * throws there. For example, with flags false, true, true, index 1 is chosen because the loop
	 * stops at the first match.
	 */
	public void setupLayout(ArrayList<BackgroundInfo> infos){
		BackgroundInfo info = null;
		int index = 0;
		for(int i = 0; i < infos.size(); i++){
			BackgroundInfo backgroundInfo = infos.get(i);
			if(backgroundInfo.picked){
				index = i;
				info = backgroundInfo;
				break;
			}
		}
		if(info == null){
			info = infos.get(0);
			info.picked = true;
			index = 0;
		}
		this.infos.clear();
		// The elements are shared with the caller's list, so the picked flags set by selectInfo
		// are visible there too.
		this.infos.addAll(infos);
		selectInfo(info);
		smoothScrollToPosition(index);
	}

	public interface PickListener{
		void onInfoPicked(BackgroundInfo info);
	}

	public class SpaceItemDecoration extends ItemDecoration {
		public int spacing;

		public SpaceItemDecoration(int spacing) {
			this.spacing = spacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
			// Only the left offset is set. The first icon is also indented by spacing, and no gap
			// follows the last one.
			outRect.left = spacing;
		}
	}

	public static class InfoViewHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;

		public InfoViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView;
		}

		public void bind(BackgroundInfo info) {
			imageView.setTag(info);
			imageView.setImageResource(info.iconResId);
			imageView.setSelected(info.picked);
		}
	}

	public class InfoAdapter extends RecyclerView.Adapter<InfoViewHolder> {
		@NonNull
		@Override
		public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			ImageView itemView = createItemView();
			return new InfoViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
			holder.bind(infos.get(position));
			// The whole layout is the click handler for every row, so no per-row listener objects
			// are created.
			holder.imageView.setOnClickListener(PIPInfoLayout.this);
		}

		@Override
		public int getItemCount() {
			return infos.size();
		}
	}

}
