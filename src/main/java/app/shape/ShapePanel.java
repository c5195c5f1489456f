/*
 * Popup for picking a shape, with a category row above a grid of shapes inside a rounded root that
 * has a close button. The panel listens to the category row and fills the grid with that
 * category's items from ShapeCatalog.getShapes. The grid reports picks to the ShapeItemListener
 * passed to setItemListener. Item width and column count are fitted to the screen width, and the
 * content height is computed from three rows unless setPanelHeight supplies one.
 */
package app.shape;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galreria.photo.shape.GroupLayout;
import com.galreria.photo.shape.ShapeListLayout;
import com.galreria.umeng.R;

import app.popup.PopupWrapper;
import resource.ResourceUtils;
import app.util.ScreenInfo;

import java.util.ArrayList;

public class ShapePanel extends PopupWrapper implements CategoryListener {

	public final int sidePadding;
	public int rowCount;
	public int panelHeight = -1;

	public GroupLayout groupLayout;
	public ShapeListLayout shapeListLayout;
	public LinearLayout contentLayout;

	public ShapePanel(Context context) {
		super(context);
		setDimAmount(0);
		sidePadding = ResourceUtils.getDimension(R.dimen.space_20);
		rowCount = 3;

		FrameLayout rootLayout = new FrameLayout(context);
		rootLayout.setBackgroundResource(R.drawable.bottom_round_top_16);
		setContentView(rootLayout);

		// setup content view
		View v = createContent();
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.rightMargin = lp.leftMargin = sidePadding;
		// The top margin leaves room above the content for the close button added next.
		lp.topMargin = ResourceUtils.getDimension(R.dimen.space_40);
		rootLayout.addView(v, lp);

		// close button
		ImageView closeImage = new ImageView(context);
		closeImage.setImageResource(R.drawable.icon_close_black);
		closeImage.setBackgroundResource(R.drawable.round_black_4);
		int p = ResourceUtils.getDimension(R.dimen.space_5);
		closeImage.setPadding(p, p, p, p);
		closeImage.setOnClickListener(this::onCloseClicked);

		lp = new FrameLayout.LayoutParams(-2, -2);
		lp.rightMargin = ResourceUtils.getDimension(R.dimen.space_10);
		lp.topMargin = ResourceUtils.getDimension(R.dimen.space_10);
		// The close button is added after the content, so it is drawn on top of it in the
		// top-right corner.
		lp.gravity = Gravity.RIGHT | Gravity.TOP;
		rootLayout.addView(closeImage, lp);

		// This must run after createContent, because it reads the grid's sizes and resizes
		// contentLayout.
		adjustItemSize();
	}

	private void onCloseClicked(View v) {
		dismiss();
	}

	public final View createContent() {
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		groupLayout = new GroupLayout(context);
		// Category selections from the row come back to onCategorySelected, which fills
		// shapeListLayout.
		groupLayout.setListener(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(groupLayout, lp);

		shapeListLayout = new ShapeListLayout(context);
		shapeListLayout.setOrientation(false);
		lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = ResourceUtils.getDimension(R.dimen.space_20);
		contentLayout.addView(shapeListLayout, lp);

		ArrayList<ShapeCategory> categories = ShapeCatalog.getCategories();
		groupLayout.setupLayout(categories);

		return contentLayout;
	}

	public void setPanelHeight(int height) {
		// Non-positive heights are ignored, which keeps the row-based height that adjustItemSize
		// set in the constructor.
		if (height <= 0) return;
		panelHeight = height;
		contentLayout.getLayoutParams().height = height;
		contentLayout.requestLayout();
	}

	public void setItemListener(ShapeItemListener listener) {
		shapeListLayout.setListener(listener);
	}

	public final void adjustItemSize() {
		int width, spacing, w, span, c;
		w = shapeListLayout.getItemSize();
		spacing = shapeListLayout.getGapSize();
		width = ScreenInfo.realWidth - sidePadding * 2;
		// Example: with a 1080 px screen, 60 px padding, 200 px items and a 20 px gap, width is
		// 960, span is 940/220 = 4, and each item widens to (960 - 100)/4 = 215; a span of 0 would
		// make the next division throw ArithmeticException.
		span = (width - spacing) / (w + spacing);
		w = (width - spacing * (span + 1)) / span;
		shapeListLayout.setItemSize(w);
		shapeListLayout.setSpanCount(span);
		// 未指定高度时按行数调整高度
		if (panelHeight < 0) {
			// Continuing the example, a row step of 235 times three rows plus one gap gives a
			// content height of 725.
			c = w + spacing;
			w = c * rowCount + spacing;
			contentLayout.getLayoutParams().height = w;
			contentLayout.requestLayout();
		}
	}

	@Override
	public void onCategorySelected(ShapeCategory category) {
		// Each selection replaces the grid contents with that category's shapes, for example 26
		// items for alphabet.
		ArrayList<ShapeItem> shapeItems = ShapeCatalog.getShapes(category);
		shapeListLayout.setupLayout(shapeItems);
	}
}
