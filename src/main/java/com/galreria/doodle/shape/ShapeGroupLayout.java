/*
 * Shows the shape tool's option tabs as a horizontally scrolling list of text views and keeps
 * exactly one option marked as selected. setupLayout loads the options and picks the starting tab.
 * Taps reach onClick through the tag set in bind, and select clears every flag, marks the new
 * option, rebinds the rows and tells the listener. The selected flag lives on the ShapeOption
 * objects themselves, so the adapter reads it again on every bind.
 */
package com.galreria.doodle.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.doodle.R;
import com.galreria.framework.LockableHost;

import resource.ResourceUtils;

import shape2.OnOptionSelectListener;
import shape2.ShapeOption;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class ShapeGroupLayout extends RecyclerView
    implements View.OnClickListener, LockableHost {
  public final ArrayList<ShapeOption> items = new ArrayList<>();
  public final ItemAdapter adapter;
  public OnOptionSelectListener listener;
  public ShapeOption selectedOption;

  public ShapeGroupLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShapeGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(RecyclerView.HORIZONTAL);
    setLayoutManager(manager);
    int space = ResourceUtils.getDimen(R.dimen.space_10);
    addItemDecoration(new SpaceItemDecoration(space));
    adapter = new ItemAdapter();
    setAdapter(adapter);
  }

  public void setListener(OnOptionSelectListener listener) {
    this.listener = listener;
  }

  /**
   * An empty list is ignored and the current tabs stay. Otherwise the first option already flagged
   * as selected wins, or else the first option gets flagged.
   */
  public void setupLayout(ArrayList<ShapeOption> options) {
    if (options.isEmpty()) {
      return;
    }
    ShapeOption selected = null;
    for (ShapeOption item : options) {
      if (item.selected) {
        selected = item;
        break;
      }
    }
    if (selected == null) {
      // 选择第一个
      selected = options.get(0);
      selected.selected = true;
    }
    items.clear();
    items.addAll(options);
    adapter.notifyDataSetChanged();
    scrollToPosition(0);
    // If this option is already selectedOption, select returns early and the listener is not
    // called again.
    select(selected);
  }

  public final void select(ShapeOption selected) {
    // This identity check ignores repeat taps on the active tab, so the listener only fires on a
    // real change.
    if (selectedOption == selected) {
      return;
    }
    // Every flag is cleared first so that only one tab stays selected, even if several options
    // arrived flagged.
    for (ShapeOption item : items) {
      item.selected = false;
    }
    selected.selected = true;
    selectedOption = selected;
    adapter.notifyDataSetChanged();
    if (listener != null) {
      listener.onOptionSelected(selected);
    }
  }

  @Override
  public void onClick(View v) {
    Object tag = v.getTag();
    if (tag instanceof ShapeOption) {
      ShapeOption option = (ShapeOption) tag;
      select(option);
    }
  }

  @Override
  public boolean isLocked() {
    // Always reports unlocked.
    return false;
  }

  public static class TypeViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TypeViewHolder(@NonNull View itemView) {
      super(itemView);
      textView = (TextView) itemView;
    }

    public void bind(ShapeOption item, View.OnClickListener listener) {
      textView.setTag(item);
      textView.setText(item.title);
      textView.setOnClickListener(listener);
      textView.setSelected(item.selected);
    }
  }

  public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpaceItemDecoration(int space) {
      this.spacing = space;
    }

    @Override
    public void getItemOffsets(
        @NonNull Rect outRect,
        @NonNull View view,
        @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
      // 综合排版的间距处理
      outRect.right = spacing;
      // Every item gets spacing on its right and only the first item also gets it on its left, so
      // all gaps are equal; with spacing 10 and three tabs the row reads 10, A, 10, B, 10, C, 10.
      int pos = parent.getChildAdapterPosition(view);
      if (pos == 0) {
        outRect.left = spacing;
      } else {
        outRect.left = 0;
      }
    }
  }

  public class ItemAdapter extends RecyclerView.Adapter<TypeViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
      // The layout itself is the click listener for every row.
      holder.bind(items.get(position), ShapeGroupLayout.this);
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Rows are plain text views built in code; setSelected in bind lets the color state list
      // show the selected tab differently.
      TextView textView = new TextView(getContext());
      textView.setTextColor(
          ResourceUtils.getColorStateList(R.color.title_text_color, R.color.pink));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_14));
      int space = ResourceUtils.getDimen(R.dimen.space_5);
      int spaceX = ResourceUtils.getDimen(R.dimen.space_12);
      textView.setBackgroundResource(R.drawable.round_pink_lll_100);
      textView.setPadding(spaceX, space, spaceX, space);
      return new TypeViewHolder(textView);
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }
}
