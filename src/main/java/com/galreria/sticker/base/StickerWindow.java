/*
 * Hosts an image-editing page that shows the bitmap from StickerData in a DoodleView, where the
 * user either places stickers or, in Eraser mode, draws with a brush path; Eraser mode is allowed
 * only while a sticker is picked. The two tool panels share one bottom container. setupWindow must
 * run after construction, because prepareStickerMode and onConfirm read the data field. Brush
 * settings travel from EraserLayout through onStateChanged into the shared state field, which
 * builds the brush path and drives the tips preview. DoodleView item callbacks refresh the
 * undo/redo, compare and unlock controls, and confirming either sends an unlock request message or
 * hands the exported result to the data callback and closes.
 */
package com.galreria.sticker.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galreria.ads.RequestState;
import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.doodle.core.DoodleView;
import com.galreria.sticker.R;
import com.galreria.sticker.eraser.EraserLayout;
import com.galreria.sticker.eraser.EraserTipsView;
import com.galreria.unlock.UnlockLayout;
import com.galreria.widget.LineTextView;

import app.doodle.item.ItemListener;
import app.doodle.item.ViewListener;

import app.sticker.StickerData;

import eraser.EraserListener;
import eraser.EraserState;

import app.message.EventType;
import app.message.MessageCodes;
import app.message.MessageData;

import adslot.AdVisibility;
import page.BasePage;
import page.DialogCallback;

import shape.BrushPathImpl;
import shape.DoodlePath;

import sticker.config.StickerConfig;
import sticker.config.StickerInfo;
import sticker.config.StickerProvider;

import unlock.PrefUtils;
import unlock.UnlockMessage;

import app.util.ToastUtils;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public abstract class StickerWindow extends BasePage implements View.OnClickListener,
    StickerProvider, EraserListener, ViewListener, ItemListener {

  /**
   * Eraser is set by the constructor and again by initViews, so the first switchMode(Sticker) from
   * setupWindow passes the same-mode check and really builds the sticker panel.
   */
  public enum ToolMode {Sticker, Eraser}

  /**
   * Brush size and feather last reported by the eraser panel, filled via copyFrom rather than by
   * sharing that panel's object; it seeds both the brush path and EraserLayout.setupLayout each
   * time Eraser mode is entered.
   */
  public final EraserState state = new EraserState();
  /**
   * Set by setInteractive; while true, updateStepButtons and updateCompareButton keep their
   * controls invisible.
   */
  public boolean locked;
  public DoodleView doodleView;
  public EraserTipsView eraserTipsView;
  public FrameLayout contentContainer;
  public LineTextView stickerButton;
  public LineTextView eraserButton;
  public ToolMode mode;
  /**
   * Both panels are created lazily on the first switch to their mode and then reused.
   */
  public EraserLayout eraserLayout;
  public StickerLayout stickerLayout;

  public View stepLayout;
  public ImageView stepBackButton;
  public ImageView stepForwardButton;
  public ImageView compareButton;
  public UnlockLayout unlockLayout;

  /**
   * Assigned only by setupWindow and null before it.
   */
  public StickerData data;

  /**
   * Swipe gestures are turned off and AD_UNLOCK_RESULT is subscribed before the views are built,
   * so onEvent can receive unlock outcomes for this window.
   */
  public StickerWindow(@NonNull Context context, DialogCallback callback) {
    super(context, callback, true);
    setEnableSwipeGesture(false);
    mode = ToolMode.Eraser;
    registerEvent(EventType.AD_UNLOCK_RESULT);
    initViews(context);
  }

  /**
   * Inflated without a parent; switchMode attaches it to the container, and this window receives
   * its size, feather and tips callbacks.
   */
  public EraserLayout createEraserLayout() {
    EraserLayout layout = (EraserLayout)View.inflate(getContext(), R.layout.sticker_eraser_layout, null);
    layout.setListener(this);
    return layout;
  }

  /**
   * The sticker groups are read once, at creation; later changes reach the panel only through
   * refreshStickerLayout.
   */
  public StickerLayout createStickerLayout() {
    StickerLayout layout = (StickerLayout)View.inflate(getContext(), R.layout.sticker_sticker_layout, null);
    layout.setListener(this);
    layout.setupLayout(getStickerGroupList());
    return layout;
  }

  public abstract ArrayList<StickerInfo> getStickerGroupList();

  /**
   * Uses data.mode as the doodle type, drops any brush path, turns zoom off and hides the
   * undo/redo bar.
   */
  public void prepareStickerMode() {
    doodleView.setType(data.mode);
    doodleView.setPath(null);
    doodleView.setEnableZoomer(false);
    stepLayout.setVisibility(View.INVISIBLE);
  }

  /**
   * Tag sent with each unlock request and checked on each result, so a window reacts only to
   * answers for its own code; subclasses can override the default 0.
   */
  public int getUnlockRequestCode() {
    return 0;
  }

  @Override
  public void onEvent(MessageData event) {
    if (event.what == EventType.AD_UNLOCK_RESULT) {
      if (event.obj instanceof RequestState) {
        onUnlockResult((RequestState) event.obj);
      }
    }
  }

  /**
   * Example: with code 0, a result carrying requestCode 3 returns at once. On success PrefUtils
   * records the outcome and the hook runs before the banner and sticker panel are refreshed, so
   * those refreshes see whatever the hook changed.
   */
  public final void onUnlockResult(RequestState result) {
    if (result.requestCode != getUnlockRequestCode()) {
      return;
    }
    if (!result.success) {
      PrefUtils.onUnlockFailed();
    } else {
      PrefUtils.onUnlockSucceeded();
      onUnlockSucceeded();
      updateUnlockLayout();
      refreshStickerLayout();
    }
  }

  /**
   * Empty hook, run only for a successful result with a matching request code.
   */
  public void onUnlockSucceeded() {

  }

  @Override
  public void onStateChanged(EraserState state) {
    this.state.copyFrom(state);
    eraserTipsView.fadeIn();
    eraserTipsView.applyBrushState(state);
    prepareEraserMode();
  }

  @Override
  public void onSettingsChanged() {
    eraserTipsView.fadeIn();
    eraserTipsView.applyBrushState(state);
  }

  // true hides the doodle items so the original picture shows
  public void setDoodleItemsEnabled(boolean enable) {
    // The flag is inverted before it reaches DoodleView; onCompareTouch passes true on press and
    // false on release.
    doodleView.setEnableDoodleItems(!enable);
  }

  @Override
  public void setInteractive(boolean interactive) {
    // Stores the flag in locked and re-evaluates the two controls whose visibility depends on it.
    locked = interactive;
    updateStepButtons();
    updateCompareButton();
  }

  /**
   * An unlock request replaces confirming only when isUnlocked is false and a flagged sticker is
   * present, and the window then stays open. With no doodle items the original bitmap is kept, so
   * the callback is skipped and the window just closes. Otherwise the exported bitmap and
   * data.mode go to the callback if one is set and the bitmap differs from the original.
   */
  public void onConfirm() {
    if (!isUnlocked() && hasLockedSticker()) {
      requestUnlock();
      return;
    }

    Bitmap res = data.bitmap;
    if (doodleView.hasAnyItems()) {
      res = doodleView.exportBitmap();
    }
    if (res != data.bitmap && data.callback != null) {
      data.callback.onResult(res, data.mode);
    }
    closeWindow();
  }

  public final void requestUnlock() {
    // The answer is expected back through onEvent as AD_UNLOCK_RESULT and is matched by this code;
    // the unlock banner's tap calls this too.
    UnlockMessage msg = new UnlockMessage();
    msg.requestCode = getUnlockRequestCode();
    Message event = Message.obtain();
    event.what = MessageCodes.REQUEST_UNLOCK;
    event.obj = msg;
    sendMessage(event);
  }

  /**
   * Returns true as soon as any sticker item carries a StickerConfig whose flipped flag is set;
   * items with other or no data are skipped, and an empty list gives false.
   */
  public boolean hasLockedSticker() {
    for (DoodleItem item : doodleView.getStickerList()) {
      // This local data is the item's payload, not the StickerData field of the window.
      Object data = item.getData();
      if (data instanceof StickerConfig) {
        if (((StickerConfig) data).flipped) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Always true here, so unless a subclass overrides it, onConfirm never asks for an unlock and
   * updateUnlockLayout keeps the banner hidden.
   */
  public boolean isUnlocked() {
    return true;
  }

  @SuppressLint("ClickableViewAccessibility")
  public final void initViews(Context context) {
    View rootView = View.inflate(context, R.layout.sticker_window_layout, null);
    setContentLayout(rootView);

    View button = rootView.findViewById(R.id.sticker_bottom_close_button);
    button.setOnClickListener(this);

    button = rootView.findViewById(R.id.sticker_bottom_confirm_button);
    button.setOnClickListener(this);

    doodleView = (DoodleView) rootView.findViewById(R.id.sticker_doodle_view);
    doodleView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); //非硬件加速
    doodleView.setScaleType(2);
    doodleView.setViewListener(this);
    doodleView.setItemListener(this);
    doodleView.setEnableLongPress(false);

    stickerButton = (LineTextView)rootView.findViewById(R.id.sticker_bottom_sticker_button);
    stickerButton.setOnClickListener(this);

    eraserButton = (LineTextView)rootView.findViewById(R.id.sticker_bottom_sticker_eraser);
    eraserButton.setOnClickListener(this);

    contentContainer = (FrameLayout) rootView.findViewById(R.id.sticker_bottom_content_container);
    eraserTipsView = (EraserTipsView) rootView.findViewById(R.id.sticker_eraser_tips_view);
    eraserTipsView.setVisibility(View.INVISIBLE);
    stepLayout = rootView.findViewById(R.id.step_layout);
    stepLayout.setVisibility(View.INVISIBLE);

    stepBackButton = (ImageView) rootView.findViewById(R.id.step_back_button);
    stepForwardButton = (ImageView) rootView.findViewById(R.id.step_forward_button);
    stepBackButton.setOnClickListener(this);
    stepForwardButton.setOnClickListener(this);

    compareButton = (ImageView) rootView.findViewById(R.id.compare_button);
    // A touch listener instead of a click, so the comparison lasts exactly as long as the finger
    // is down.
    compareButton.setOnTouchListener((v, event) -> onCompareTouch(v, event));

    unlockLayout = (UnlockLayout) rootView.findViewById(R.id.sticker_unlock_layout);
    unlockLayout.setListener(() -> requestUnlock());
    unlockLayout.setText(R.string.unlock_ads_all);
    // The unlock banner is added through addItem, and its tap sends the same request that
    // confirming would.
    addItem(unlockLayout);

    mode = ToolMode.Eraser;
  }

  private boolean onCompareTouch(View v, MotionEvent event) {
    // Press hides the doodle items; release or cancel restores them. Returning true claims the
    // whole gesture, so the UP or CANCEL that ends it is delivered here, while other actions
    // change nothing.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        compareButton.setPressed(false);
        setDoodleItemsEnabled(false);
        break;
      case MotionEvent.ACTION_DOWN:
        compareButton.setPressed(true);
        setDoodleItemsEnabled(true);
        break;
    }
    return true;
  }

  @Override
  public void onClick(View v) {
    // Ids not listed are ignored; after undo or redo the step buttons are refreshed because the
    // history has changed.
    final int id = v.getId();

    if (id == R.id.sticker_bottom_close_button) {
      closeWindow();
    } else if (id == R.id.sticker_bottom_confirm_button) {
      onConfirm();
    } else if (id == R.id.sticker_bottom_sticker_eraser) {
      // switchMode may refuse this when no sticker is picked.
      switchMode(ToolMode.Eraser);
    } else if (id == R.id.sticker_bottom_sticker_button) {
      switchMode(ToolMode.Sticker);
    } else if (id == R.id.step_back_button) {
      doodleView.undo();
      updateStepButtons();
    } else if (id == R.id.step_forward_button) {
      doodleView.redo();
      updateStepButtons();
    }
  }

  /**
   * A new brush path is built from state on every call, so a changed size or feather replaces the
   * old path; zoom is on here and turned off again by prepareStickerMode.
   */
  public void prepareEraserMode() {
    doodleView.setType(DoodleMode.EDIT);
    doodleView.setEnableZoomer(true);
    DoodlePath path = new BrushPathImpl();
    path.setSize(state.size);
    path.setFeather(state.feather);
    path.setColor(Color.RED);
    doodleView.setPath(path);
  }

  public void setupWindow(StickerData data) {
    // Stores data, shows its bitmap, opens the sticker panel and then sets the banner from the
    // stickers present.
    this.data = data;
    doodleView.setBitmap(data.bitmap);
    switchMode(ToolMode.Sticker);
    updateUnlockLayout();
  }

  public void refreshStickerLayout() {
    // Does nothing until the sticker panel has been created.
    if (stickerLayout != null) {
      stickerLayout.refresh();
    }
  }

  public void updateCompareButton() {
    // Visible only when stickers exist and locked is false.
    if (doodleView.hasStickers() && !locked) {
      compareButton.setVisibility(View.VISIBLE);
    } else {
      compareButton.setVisibility(View.INVISIBLE);
    }
  }

  public void switchMode(ToolMode mode) {
    // A repeat tap on the current mode returns at once, so nothing is rebuilt.
    if (mode == this.mode) {
      return;
    }

    // Example: tapping the eraser with nothing picked shows a toast and leaves mode, button
    // highlights and panel unchanged.
    if (mode == ToolMode.Eraser && !doodleView.hasPickedSticker()) {
      ToastUtils.showResource(R.string.sticker_eraser_tips);
      return;
    }

    this.mode = mode;
    stickerButton.setSelected(this.mode == ToolMode.Sticker);
    eraserButton.setSelected(this.mode == ToolMode.Eraser);
    contentContainer.removeAllViews();

    View layout = null;
    if (this.mode == ToolMode.Sticker) {
      prepareStickerMode();
      if (stickerLayout == null) {
        stickerLayout = createStickerLayout();
      }
      layout = stickerLayout;
    } else {
      prepareEraserMode();
      if (eraserLayout == null) {
        eraserLayout = createEraserLayout();
      }
      // The eraser panel is reloaded from state every time it is shown, not just when it is
      // created.
      eraserLayout.setupLayout(state);
      layout = eraserLayout;
    }

    // A reused panel may still have a parent, and ViewGroup.addView throws for a view that already
    // has one, so it is detached first.
    if (layout.getParent() != null) {
      ((ViewGroup)layout.getParent()).removeView(layout);
    }
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    contentContainer.addView(layout, lp);
  }

  public void updateStepButtons() {
    // Each button's enabled flag follows canUndo or canRedo; the bar shows only when at least one
    // is possible and locked is false. Example: canUndo false and canRedo true enables only the
    // forward button and keeps the bar visible.
    boolean show = false;
    if (doodleView.canUndo()) {
      stepBackButton.setEnabled(true);
      show = true;
    } else {
      stepBackButton.setEnabled(false);
    }

    if (doodleView.canRedo()) {
      stepForwardButton.setEnabled(true);
      show = true;
    } else {
      stepForwardButton.setEnabled(false);
    }

    if (show && !locked) {
      stepLayout.setVisibility(View.VISIBLE);
    } else {
      stepLayout.setVisibility(View.INVISIBLE);
    }
  }

  public void updateUnlockLayout() {
    // When unlocked, AdVisibility is told and the banner hidden only if it is currently shown, so
    // repeated calls do not report again; when locked, every call reports shown or hidden
    // depending on whether a flagged sticker is present.
    if (isUnlocked()) {
      if (unlockLayout.isShown()) {
        AdVisibility.onUnlockHidden();
        unlockLayout.setVisibility(View.INVISIBLE);
      }
      return;
    }

    if (hasLockedSticker()) {
      AdVisibility.onUnlockShown();
      unlockLayout.setVisibility(View.VISIBLE);
    } else {
      AdVisibility.onUnlockHidden();
      unlockLayout.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void hideTips() {
    eraserTipsView.fadeOut();
  }

  @Override
  public void onAttachView(DoodleView doodleView) {

  }

  @Override
  public void onViewSizeChanged(DoodleView doodleView, int w, int h) {

  }

  @Override
  public void onItemSelected(@Nullable DoodleItem item) {
    // a sticker just placed is picked: a locked one brings up the unlock banner
    updateUnlockLayout();
  }

  @Override
  public void onItemMoved(@NonNull DoodleItem item) {

  }

  @Override
  public void onItemChanged(@NonNull DoodleItem item) {
    updateCompareButton();
    updateStepButtons();
    updateUnlockLayout();
  }

  @Override
  public void onItemDeleted(@NonNull DoodleItem item) {
    updateCompareButton();
    updateStepButtons();
    updateUnlockLayout();
  }

}
