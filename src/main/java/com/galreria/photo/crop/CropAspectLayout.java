/*
 * Shows a crop-shape toggle (rectangle or oval) above a horizontal list of aspect icons for the
 * chosen shape, and reports shape and aspect picks to a listener. Choosing a shape reloads the
 * aspect list for it and resolves which aspect is selected. The selection is kept both in
 * selectedAspect and in each entry's selected flag, which the adapter reads when binding icons.
 */
package com.galreria.photo.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.framework.LockableHost;
import com.galreria.media.R;
import cropper.CropAspect;
import cropper.CropAspects;
import app.decor.EdgeSpacingDecoration;
import resource.ResourceUtils;

import java.util.ArrayList;

public class CropAspectLayout extends LinearLayout implements View.OnClickListener, LockableHost {

	/**
	 * Backing list for the adapter; it is replaced in place so the adapter keeps the same
	 * reference.
	 */
	public final ArrayList<CropAspect> aspects = new ArrayList<>();

	public ImageView rectShapeButton;
	public ImageView ovalShapeButton;
	public RecyclerView recyclerView;
	public AspectAdapter adapter;

	public CropShape cropShape;
	public CropAspect selectedAspect;

	public CropAspectListener listener;

	public CropAspectLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CropAspectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void setupLayout(ArrayList<CropAspect> list) {
		// An empty source list leaves the previous aspects in place.
		if (list.isEmpty()) {
			return;
		}
		aspects.clear();
		aspects.addAll(list);
		adapter.notifyDataSetChanged();
	}

	public final ImageView createItemView() {
		int padding = ResourceUtils.getDimen(R.dimen.space_2);
		ImageView imageView = new CropAspectView(getContext());
		imageView.setPadding(padding, padding, padding, padding);
		return imageView;
	}

	public final void selectAspect(CropAspect aspect) {
		// Compared by identity, so re-tapping the selected icon does nothing and does not notify
		// the listener.
		if (selectedAspect == aspect) {
			return;
		}
		// Flags are cleared on every entry so only one icon draws as selected after the refresh.
		for (CropAspect item : aspects) {
			item.selected = false;
		}
		aspect.selected = true;
		selectedAspect = aspect;
		adapter.notifyDataSetChanged();

		if (listener != null) {
			listener.onAspectSelected(aspect);
		}
	}

	public final void selectShape(boolean shapeRect) {
		if (shapeRect) {
			if (cropShape == CropShape.RECTANGLE) {
				return;
			}
			setCropShape(CropShape.RECTANGLE);
		} else {
			if (cropShape == CropShape.OVAL) {
				return;
			}
			setCropShape(CropShape.OVAL);
		}
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.photo_crop_aspect_shape_rect) {
			selectShape(true);
		} else if (id == R.id.photo_crop_aspect_shape_oval) {
			selectShape(false);
		} else {
			// Any other clicked view is treated as an aspect icon, whose CropAspect was attached
			// as its tag in bind.
			Object tag = v.getTag();
			if (tag instanceof CropAspect) {
				selectAspect((CropAspect) tag);
			}
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		rectShapeButton = findViewById(R.id.photo_crop_aspect_shape_rect);
		rectShapeButton.setOnClickListener(this);
		ovalShapeButton = findViewById(R.id.photo_crop_aspect_shape_oval);
		ovalShapeButton.setOnClickListener(this);

		recyclerView = findViewById(R.id.photo_crop_aspect_recycler_view);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(manager);

		int space = ResourceUtils.getDimen(R.dimen.space_20);
		EdgeSpacingDecoration decoration = new EdgeSpacingDecoration(space);
		recyclerView.addItemDecoration(decoration);
		// Buttons and adapter exist only after inflation, so setCropShape must not be called
		// before this runs.
		adapter = new AspectAdapter();
		recyclerView.setAdapter(adapter);
	}

	public void setCropShape(CropShape shape) {
		cropShape = shape;
		rectShapeButton.setSelected(shape == CropShape.RECTANGLE);
		ovalShapeButton.setSelected(shape == CropShape.OVAL);
		ArrayList<CropAspect> list = CropAspects.getAspects(shape == CropShape.RECTANGLE);
		setupLayout(list);

		// Adopts the first entry already flagged as selected. If none is flagged, an existing
		// selection is kept, and only when nothing was selected does it fall back to the first
		// entry, which requires a non-empty list.
		for (CropAspect aspect : list) {
			if (aspect.selected) {
				selectedAspect = aspect;
				break;
			}
		}
		if (selectedAspect == null) {
			selectedAspect = list.get(0);
		}

		// Listeners hear the shape first and then the resolved aspect.
		if (listener != null) {
			listener.onShapeSelected(shape);
		}
		if (listener != null) {
			listener.onAspectSelected(selectedAspect);
		}
	}

	public void setListener(CropAspectListener listener) {
		this.listener = listener;
	}

	public interface CropAspectListener {
		void onShapeSelected(CropShape shape);

		void onAspectSelected(CropAspect aspect);
	}

	public static class AspectViewHolder extends RecyclerView.ViewHolder {
		public final ImageView imageView;

		public AspectViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView;
		}

		public void bind(CropAspect aspect, View.OnClickListener listener) {
			// The tag lets onClick recover which aspect was tapped.
			imageView.setTag(aspect);
			imageView.setOnClickListener(listener);
			imageView.setImageResource(aspect.iconRes);
			imageView.setSelected(aspect.selected);
		}
	}

	public class AspectAdapter extends RecyclerView.Adapter<AspectViewHolder> {

		@Override
		public void onBindViewHolder(@NonNull AspectViewHolder holder, int position) {
			holder.bind(aspects.get(position), CropAspectLayout.this);
		}

		@NonNull
		@Override
		public AspectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			ImageView imageView = createItemView();
			return new AspectViewHolder(imageView);
		}

		@Override
		public int getItemCount() {
			return aspects.size();
		}
	}
}
