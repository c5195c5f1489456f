/*
 * Lets the user pick a background colour from a horizontal row of swatches and set its opacity
 * with a seek bar ranging from 0 to 255. onFinishInflate finds the seek bar and the list in the
 * inflated layout, so it must run before selectColor or any use of the adapter. A swatch click
 * goes through onClick to selectColor, which moves the selected flag, redraws the rows and reports
 * the colour with the current opacity. A seek bar change reports the currently selected colour
 * with the new opacity. ColorSwatchView draws each swatch at a fixed size, with extra outlines for
 * transparent, selected and white colours.
 */
package com.galreria.photo.tools.input;

import colorpicker.ColorItem;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.photo.widget.SeekBar;
import com.galreria.umeng.R;

import java.util.ArrayList;

/**
 * 输入背景设置区域(背景色板和透明度设定)
 */
public class InputBackgroundLayout extends LinearLayout implements View.OnClickListener, SeekBar.ValueListener {
	public interface OnSwatchSelectedListener {
		void onColorSelected(ColorItem colorItem, int opacity);
	}

	public ArrayList<ColorItem> colors = new ArrayList<>();
	public SwatchAdapter adapter;
	/**
	 * Null until the first selectColor, so an opacity change made before any pick reports a null
	 * colour.
	 */
	public ColorItem selectedColor;
	public OnSwatchSelectedListener listener;

	public RecyclerView swatchList;
	public SeekBar seekBar;
	/**
	 * Whole-number alpha from the seek bar, 0 to 255; it stays 0 until the bar reports a value.
	 */
	public int opacity;

	public InputBackgroundLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InputBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onValueChanged(float newValue) {
		// The float is truncated, so 127.8 becomes 127.
		opacity = (int) newValue;
		if (listener != null) {
			listener.onColorSelected(selectedColor, opacity);
		}
	}

	public final void selectColor(ColorItem item) {
		// Picking the current colour again does nothing and sends no callback; the test compares
		// identity.
		if (selectedColor == item) {
			return;
		}

		// Clearing every flag first leaves at most one colour marked selected.
		for (ColorItem other : colors) {
			other.selected = false;
		}
		item.selected = true;
		selectedColor = item;
		adapter.notifyDataSetChanged();

		if (listener != null) {
			listener.onColorSelected(item, opacity);
		}
	}

	@Override
	public void onClick(View view) {
		// Only swatch views are handled; the colour is the item that setColor stored in the view.
		if (view instanceof ColorSwatchView) {
			ColorSwatchView swatchView = (ColorSwatchView) view;
			selectColor(swatchView.getColor());
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		seekBar = findViewById(R.id.input_background_seekbar);
		seekBar.setListener(this);
		// This range matches an 8-bit alpha channel.
		seekBar.setMinValue(0);
		seekBar.setMaxValue(255);

		swatchList = findViewById(R.id.input_background_list);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		swatchList.setLayoutManager(layoutManager);
		// 设置color swatch列表
		swatchList.addItemDecoration(new BackgroundSpacingDecoration(ResourceUtils.getDimen(R.dimen.space_12)));
		adapter = new SwatchAdapter();
		swatchList.setAdapter(adapter);
	}

	public void setListener(OnSwatchSelectedListener listener) {
		this.listener = listener;
	}

	public static class SwatchViewHolder extends RecyclerView.ViewHolder {
		public ColorSwatchView swatch;

		public SwatchViewHolder(View view) {
			super(view);
			swatch = (ColorSwatchView) view;
		}

		public void bind(ColorItem color, OnClickListener listener) {
			// The listener and colour are reset on every bind because recycled swatch views are
			// reused for other items.
			swatch.setOnClickListener(listener);
			swatch.setColor(color);
		}
	}

	public class BackgroundSpacingDecoration extends RecyclerView.ItemDecoration {
		public int spacing;

		public BackgroundSpacingDecoration(int spacing) {
			this.spacing = spacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// Only the left edge is inset, so each swatch, including the first, is preceded by the
			// spacing.
			outRect.left = spacing;
		}
	}

	public class SwatchAdapter extends RecyclerView.Adapter<SwatchViewHolder> {
		@NonNull
		@Override
		public SwatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			ColorSwatchView swatch = new ColorSwatchView(getContext());
			return new SwatchViewHolder(swatch);
		}

		@Override
		public void onBindViewHolder(@NonNull SwatchViewHolder holder, int position) {
			holder.bind(colors.get(position), InputBackgroundLayout.this);
		}

		@Override
		public int getItemCount() {
			return colors.size();
		}
	}

	/**
	 * Swatch View, 显示一个color swatch
	 */
	public class ColorSwatchView extends View {
		private static final int STROKE_COLOR = Color.LTGRAY;
		public ColorItem color;
		public Paint fillPaint;
		public Paint strokePaint;
		public Rect bounds = new Rect();
		public int width;
		public int height;
		public int strokeWidth;
		public int accentColor;

		public ColorSwatchView(Context context) {
			super(context);
			// The swatch size comes from dimension resources, and onMeasure returns it whatever
			// the parent's constraints are.
			width = ResourceUtils.getDimen(R.dimen.space_64);
			height = ResourceUtils.getDimen(R.dimen.space_32);
			// The drawing rect starts at the view's origin and spans the fixed size.
			bounds.set(0, 0, width, height);
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

			strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokeWidth = ResourceUtils.getDimen(R.dimen.space_2);

			accentColor = ResourceUtils.getColor(R.color.pink);
		}

		public ColorItem getColor() {
			return color;
		}

		public void setColor(ColorItem color) {
			this.color = color;
			// This reads color.color, so the item passed in must not be null.
			fillPaint.setColor(color.color);
			invalidate();
		}

		@Override
		public void onDraw(Canvas canvas) {
			// The fill is reloaded on each draw, so it matches the item even if the item's colour
			// field changed after setColor.
			fillPaint.setColor(color.color);
			// 填充颜色
			canvas.drawRect(bounds, fillPaint);

			if (color.color == Color.TRANSPARENT) {
				// 透明，画出 ／ 标志
				strokePaint.setStrokeWidth(strokeWidth);
				strokePaint.setColor(STROKE_COLOR);
				canvas.drawRect(bounds, strokePaint);
				// The diagonal runs from the bottom-left corner to the top-right corner.
				canvas.drawLine(bounds.left, bounds.bottom, bounds.right, bounds.top, strokePaint);
			}

			// 绘制选择效果
			if (color.selected) {
				strokePaint.setStrokeWidth(strokeWidth);
				// 与强调色相同的颜色画一个黑色的边框
				if (color.color == accentColor) {
					strokePaint.setColor(Color.BLACK);
				} else {
					// 其他颜色用强调色画边框
					strokePaint.setColor(accentColor);
				}
				canvas.drawRect(bounds, strokePaint);
			} else if (color.color == Color.WHITE) {
				// 未选中的白色区域画细黑线框
				strokePaint.setStrokeWidth(1);
				strokePaint.setColor(Color.BLACK);
				canvas.drawRect(bounds, strokePaint);
			}
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Both measure specs are ignored, so layout params such as match_parent do not change
			// the swatch size.
			setMeasuredDimension(width, height);
		}
	}
}
