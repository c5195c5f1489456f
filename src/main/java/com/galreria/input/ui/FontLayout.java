/*
 * Shows a four-column vertical grid of font choices and reports the chosen font to a
 * FontSelectListener. A tap on a cell reaches onClick through the FontItem stored as the cell's
 * tag and goes on to selectFont. selectFont reports default or available fonts at once; otherwise
 * it opens a LoadingDialog and starts a FontManager download with this view as the
 * DownloadListener. The download callbacks update the dialog, report the matching font on success,
 * and close the dialog after a short delay, and the dialog's dismiss callback clears the dialog
 * field.
 */
package com.galreria.input.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.input.R;

import app.decor.GridSpacingDecoration;
import app.dialog.DialogListener;
import font.DownloadListener;
import font.FontItem;
import font.FontManager;
import font.LoadingDialog;
import app.image.request.ImageRequestBuilder;
import resource.ResourceUtils;
import app.util.ScreenInfo;

import java.util.ArrayList;

public class FontLayout extends RecyclerView implements View.OnClickListener, DownloadListener, DialogListener {

  /**
   * Backing list for the adapter; its order is the grid order, and setFontList replaces its
   * contents wholesale.
   */
  public final ArrayList<FontItem> fonts = new ArrayList<>();
  public final FontAdapter adapter = new FontAdapter();
  /**
   * Cell width in pixels is the screen width minus the spacing around and between the four
   * columns, divided by four; the cell height is two thirds of that width.
   */
  public final int itemWidth;
  public final int itemHeight;
  // callback for result
  public FontSelectListener listener;
  /**
   * Dialog for the download in progress; it is reset to null by onDismiss, and while it is showing
   * selectFont starts no second download.
   */
  public LoadingDialog dialog;

  public FontLayout(Context context) {
    this(context, null);
  }

  public FontLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FontLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    int spanCount = 4;
    GridLayoutManager manager = new GridLayoutManager(context, spanCount);
    manager.setOrientation(RecyclerView.VERTICAL);
    setLayoutManager(manager);
    int space = ResourceUtils.getDimension(R.dimen.space_10);
    // If the screen is 1080 px wide and the spacing resolves to 10 px, this gives (1080 - 10 * 5)
    // / 4 = 257 px wide and 257 * 2 / 3 = 171 px high.
    itemWidth = (ScreenInfo.realWidth - space * (spanCount + 1)) / spanCount;
    itemHeight = itemWidth * 2 / 3;
    GridSpacingDecoration decoration = new GridSpacingDecoration(spanCount);
    decoration.setSpacing(space);
    addItemDecoration(decoration);
    setAdapter(adapter);
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onProgress(String tag, int progress) {
    if (dialog != null) {
      dialog.setProgress(progress);
    }
  }

  @Override
  public void onFail(String tag, int errorCode) {
    if (dialog != null) {
      dialog.showFailed();
      // The failed state stays visible for 1.5 seconds before the dialog closes; the null check
      // runs again later because onDismiss may already have cleared the field.
      postDelayed(new Runnable() {
        @Override
        public void run() {
          if (dialog != null) {
            dialog.dismiss();
          }
        }
      }, 1500L);
    }
    // Rebinds every cell so that each download icon matches the current state of its font.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onSuccess(String tag, String filePath) {
    // download finish
    for (FontItem item : fonts) {
      // The tag is the font name that selectFont passed to download, so only the first font with
      // that name is reported.
      if (item.matchesName(tag)) {
        if (listener != null) {
          listener.onFontSelected(item);
        }
        break;
      }
    }
    adapter.notifyDataSetChanged();
    if (dialog != null) {
      dialog.showSuccess();
      postDelayed(new Runnable() {
        @Override
        public void run() {
          if (dialog != null) {
            dialog.dismiss();
          }
        }
      }, 1500L);
    }
  }

  @Override
  public void onCancel(String tag) {
    // do nothing
  }

  @Override
  public void onShow() {
    // do nothing
  }

  @Override
  public void onDismiss() {
    dialog = null;
  }

  public final void selectFont(FontItem item) {
    // set other font not selected.
    for (FontItem f : fonts) {
      f.selected = false;
    }
    // A default font is reported without keeping the selected flag, which matches setFontList, so
    // after the reset loop no cell is drawn as selected.
    if (item.isDefault()) {
      adapter.notifyDataSetChanged();
      if (listener != null) {
        listener.onFontSelected(item);
      }
      return;
    }
    // The flag is set before any download starts, so the cell shows as chosen while the dialog is
    // open.
    item.selected = true;
    if (item.isAvailable()) {
      if (listener != null) {
        listener.onFontSelected(item);
      }
    } else {
      // Only one download dialog at a time; a tap while one is showing is ignored.
      if (dialog != null && dialog.isShowing()) {
        return;
      }
      FontManager manager = FontManager.getInstance();
      dialog = new LoadingDialog(getContext());
      dialog.setListener(this);
      // Cancelling is keyed by the URL, the key the download is registered under.
      dialog.setCancelListener(() -> manager.cancelDownload(item.url));
      dialog.show();
      manager.download(item.name, item.url, FontLayout.this);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View view) {
    // bind stores each cell's FontItem as the view tag, so a tag of any other type is ignored.
    Object tag = view.getTag();
    if (tag instanceof FontItem) {
      selectFont((FontItem) tag);
    }
  }

  public void setListener(FontSelectListener listener) {
    this.listener = listener;
  }

  public void setupLayout(String name) {
    FontManager manager = FontManager.getInstance();
    setFontList(name, manager.getFonts());
  }

  public void setFontList(String fontName, ArrayList<FontItem> fonts) {
    this.fonts.clear();
    // An empty input leaves the grid empty; the notify still runs so that cells already on screen
    // are removed.
    if (fonts.isEmpty()) {
      adapter.notifyDataSetChanged();
      return;
    }
    this.fonts.addAll(fonts);
    FontItem font = null;
    for (FontItem item : fonts) {
      // The flags are written on the given items, which are the same objects just added to
      // this.fonts; a null or unmatched name leaves every item unselected.
      if (fontName != null && fontName.equals(item.name)) {
        item.selected = true;
        font = item;
      } else {
        item.selected = false;
      }
    }
    // default set unselected
    if (font != null && font.isDefault()) {
      font.selected = false;
    }
    adapter.notifyDataSetChanged();
  }

  public static class FontViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final ImageView downloadIcon;

    public FontViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.input_font_item_image_view);
      downloadIcon = itemView.findViewById(R.id.input_font_item_download);
    }

    public void bind(FontItem item, View.OnClickListener listener) {
      itemView.setOnClickListener(listener);
      itemView.setTag(item);
      itemView.setSelected(item.selected);
      // A non-zero icon resource takes precedence; otherwise the preview is requested by file
      // name, with cache-only retrieval requested.
      if (item.iconRes != 0) {
        imageView.setImageResource(item.iconRes);
      } else {
        ImageRequestBuilder.fromModelWithSize(item.fileName, Integer.MIN_VALUE, Integer.MIN_VALUE)
            .setPreserveAspectRatio(false)
            .setOnlyRetrieveFromCache(true)
            .intoView(imageView);
      }
      // INVISIBLE rather than GONE keeps the icon's space, so the cell content does not shift
      // between states.
      if (item.isAvailable() || item.isDefault()) {
        downloadIcon.setVisibility(View.INVISIBLE);
      } else {
        downloadIcon.setVisibility(View.VISIBLE);
      }
    }
  }

  public class FontAdapter extends RecyclerView.Adapter<FontViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
      holder.bind(fonts.get(position), FontLayout.this);
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // The view is inflated without a parent, so the fixed cell size is applied through explicit
      // layout params.
      View view = View.inflate(getContext(), R.layout.input_font_item_layout, null);
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(itemWidth, itemHeight));
      return new FontViewHolder(view);
    }

    @Override
    public int getItemCount() {
      return fonts.size();
    }
  }

  public interface FontSelectListener {

    void onFontSelected(FontItem item);
  }
}
