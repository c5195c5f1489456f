/*
 * Hosts a full-screen doodle editor over a session bitmap, with two tool modes, undo/redo,
 * hold-to-compare, a color list and an unlock flow for locked items. setupWindow must run first,
 * because it stores the DoodleSession that onConfirm later reads for the source bitmap and the
 * result callback. Panel callbacks (brush defaults, eraser params, style and color picks) update
 * the shared brush state or currentColor, then call refreshPanel, which dispatches on currentMode
 * to showContentPanel or applyEraserMode. Item callbacks from the DoodleView re-evaluate the step,
 * compare and unlock controls. An unlock request goes out as a message, and its result comes back
 * through onEvent, matched by getUnlockRequestCode.
 */
package com.galreria.doodle.base;

import app.doodle.DoodleResultCallback;
import app.doodle.DoodleSession;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.doodle.item.ItemListener;
import app.doodle.item.ViewListener;
import app.message.EventType;
import app.message.MessageCodes;
import app.message.MessageData;

import colorpicker.ColorItem;
import colorpicker.ColorPresets;
import colorpicker.OnColorSelectedListener;

import com.galreria.ads.RequestState;
import com.galreria.color.color.ColorListLayout;
import com.galreria.doodle.R;
import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.doodle.core.DoodleView;
import com.galreria.doodle.eraser.EraserLayout;
import com.galreria.doodle.size.SizeTipsView;
import com.galreria.unlock.UnlockLayout;
import com.galreria.widget.SeekBar;

import adslot.AdVisibility;
import page.BasePage;
import page.DialogCallback;

import lifecycle.WindowLifecycleListener;

import brush.BrushParams;

import resource.ResourceUtils;

import unlock.PrefUtils;
import unlock.UnlockMessage;

import shape.BrushPathImpl;
import shape.DoodlePath;

import style.LayoutSelectListener;
import ui.style.VisualParams;

import java.util.ArrayList;

/**
 * 涂鸦窗口基类
 */
@SuppressLint("ViewConstructor")
public abstract class DoodleWindow extends BasePage implements View.OnClickListener,
        ViewListener, ItemListener, OnColorSelectedListener, SeekBar.StateListener,
        LayoutSelectListener, WindowLifecycleListener {

    // 涂鸦参数（原图、回调）
    public DoodleSession doodleSession;
    // 内容编辑面板
    public BaseContent contentPanel;
    // 擦除模式面板
    public EraserLayout eraserPanel;
    // 选择的涂鸦对象
    public VisualParams selectedItem;
    // 颜色选择
    public ColorListLayout colorList;
    public int currentColor = -319456;
    // 画板
    public DoodleView doodleView;
    // 内容编辑和擦除模式的参数各自独立
    public final BrushParams contentBrush = new BrushParams();
    /**
     * The constructor overwrites this brush's min, max and default size with the eraser constants
     * before any panel exists, so the eraser panel is set up from these values the first time it
     * is shown.
     */
    public final BrushParams eraserBrush = new BrushParams();
    // 撤销、重做、涂鸦内容透视
    public View stepLayout;
    public ImageView stepBackButton;
    public ImageView stepForwardButton;
    public ImageView compareButton;
    // 内容编辑和擦除模式的选择按钮
    public TextView contentButton;
    public TextView eraserButton;
    // 显示内容（内容编辑模式、擦除模式等）
    public FrameLayout contentContainer;
    // 解锁按钮
    public UnlockLayout unlockLayout;
    // 尺寸提示
    public SizeTipsView sizeTipsView;
    /**
     * Set by setInteractive; while true, updateStepButtons and updateCompareButton keep the step
     * layout and compare button invisible whatever the undo or redo state is.
     */
    public boolean overlayVisible = false;

    /**
     * Subscribes to UNLOCK_RESULT so that onEvent receives unlock replies, and disables the swipe
     * gesture so drawing strokes are not taken as page swipes.
     */
    public DoodleWindow(Context context, DialogCallback callback) {
        super(context, callback, true);
        registerEvent(EventType.UNLOCK_RESULT);
        setEnableSwipeGesture(false);

        eraserBrush.minSize = BrushParams.ERASER_MIN_SIZE;
        eraserBrush.maxSize = BrushParams.ERASER_MAX_SIZE;
        eraserBrush.size = BrushParams.ERASER_SIZE;
        contentBrush.blur = 0f;

        // initViews runs last, after the eraser limits and content blur are set, because it calls
        // switchMode and refreshPanel, which read the brush state.
        initViews(context);
    }

    /**
     * Sends a REQUEST_UNLOCK message tagged with getUnlockRequestCode; the reply is accepted in
     * onUnlockResult only if it carries the same code, so a subclass must return a stable value.
     */
    private void requestUnlock() {
        UnlockMessage msg =
                new UnlockMessage();
        msg.requestCode = getUnlockRequestCode();
        Message message = Message.obtain();
        message.what = MessageCodes.REQUEST_UNLOCK;
        message.obj = msg;
        sendMessage(message);
    }

    /**
     * Wires every control to this window. It then forces currentMode to Eraser just before
     * switchMode(Content), because switchMode returns early when the mode is unchanged and the
     * field already starts as Content; without this step the content panel would never be created
     * or attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context) {
        View layout = inflateWindowLayout(context);
        setContentLayout(layout);

        // bottom bar
        layout.findViewById(R.id.doodle_bottom_close_button).setOnClickListener(this);
        layout.findViewById(R.id.doodle_bottom_confirm_button).setOnClickListener(this);

        // doodle view
        doodleView = layout.findViewById(R.id.doodle_doodle_view);
        doodleView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        doodleView.setScaleType(2);
        doodleView.setViewListener(this);
        doodleView.setItemListener(this);
        doodleView.setEnableLongPress(false);
        doodleView.setEnableZoomer(true);

        // 切换编辑和擦除模式
        contentButton = layout.findViewById(R.id.doodle_bottom_content_button);
        contentButton.setOnClickListener(this);
        eraserButton = layout.findViewById(R.id.doodle_bottom_eraser_button);
        eraserButton.setOnClickListener(this);
        // 显示内容编辑容器
        contentContainer = layout.findViewById(R.id.doodle_content_container);
        sizeTipsView = layout.findViewById(R.id.doodle_size_tips_view);

        // step layout
        stepLayout = layout.findViewById(R.id.step_layout);
        // Starts hidden; updateStepButtons shows it only once undo or redo becomes available.
        stepLayout.setVisibility(View.INVISIBLE);
        // back button
        stepBackButton = layout.findViewById(R.id.step_back_button);
        // forward button
        stepForwardButton = layout.findViewById(R.id.step_forward_button);
        stepBackButton.setOnClickListener(this);
        stepForwardButton.setOnClickListener(this);
        // compare button
        compareButton = layout.findViewById(R.id.compare_button);
        // The compare button uses raw touch instead of a click so the comparison lasts only while
        // the finger is down.
        compareButton.setOnTouchListener((view, event) -> onCompareTouch(view, event));
        // color list
        colorList = layout.findViewById(R.id.doodle_color_layout);
        colorList.setListener(this);
        colorList.setItemSize(ResourceUtils.getDimension(R.dimen.space_30));
        colorList.setEnableAlphaSlider(false);
        colorList.setShape(true);
        // unlock view
        unlockLayout = layout.findViewById(R.id.doodle_unlock_layout);
        unlockLayout.setText(R.string.unlock_ads_all);
        // Tapping the unlock view goes through the same message path as a blocked confirm.
        unlockLayout.setListener(() -> requestUnlock());
        // 广告占位图
        setAdPlaceholder(unlockLayout);

        // 默认擦除模式（方便首次切换操作）
        currentMode = ToolMode.Eraser;
        // 切换到编辑模式，显示 content 相关页面
        switchMode(ToolMode.Content);
    }

    /**
     * On down it passes false to doodleView.setEnableDoodleItems, through setDoodleItemsEnabled's
     * inversion, and on up or cancel it passes true. It returns true for every action so the view
     * keeps receiving the matching up or cancel.
     */
    private boolean onCompareTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                compareButton.setPressed(false);
                setDoodleItemsEnabled(false);
                break;
            case MotionEvent.ACTION_DOWN:
                compareButton.setPressed(true);
                setDoodleItemsEnabled(true);
                break;
            default :
                break;
        }
        return true;
    }

    /**
     * Eraser panel changes are copied into eraserBrush, mirrored on the size tip with a white dot,
     * and then reapplied through refreshPanel, which rebuilds the eraser path while in eraser
     * mode.
     */
    @Override
    public void onEraserParamsChanged(BrushParams params) {
        eraserBrush.copyFrom(params);
        sizeTipsView.setTipSize(params.maxSize);
        sizeTipsView.setTipColor(Color.WHITE);
        sizeTipsView.setSizeAndBlur(params.size, params.blur);
        sizeTipsView.setDotAlpha(params.alpha);
        refreshPanel();
    }

    /**
     * Copies the content defaults and pushes size and alpha into the currently selected style, if
     * there is one, so the next refresh uses them.
     */
    @Override
    public void onDefaultsChanged(BrushParams params) {
        contentBrush.copyFrom(params);
        if (selectedItem != null) {
            selectedItem.size = params.size;
            selectedItem.alpha = params.alpha;
        }
        sizeTipsView.setTipSize(params.maxSize);
        sizeTipsView.setSizeAndBlur(params.size, params.blur);
        sizeTipsView.setDotAlpha(params.alpha);
        refreshPanel();
    }

    /**
     * Seek bar drag start and stop (onStopTracking) show and hide the size tip view for the
     * duration of the drag.
     */
    @Override
    public void onStartTracking() {
        sizeTipsView.show();
    }

    /**
     * Super runs first; only event code 13 additionally clears the shared ColorPresets list.
     */
    @Override
    public void onWindowEvent(int event) {
        super.onWindowEvent(event);
        if (event == 13) {
            // 清空颜色选择列表
            ColorPresets.clear();
        }
    }

    /**
     * Besides recording the flag, it re-evaluates both overlay-sensitive controls immediately and
     * always hides the color list.
     */
    @Override
    public void setInteractive(boolean active) {
        overlayVisible = active;
        updateStepButtons();
        updateCompareButton();
        colorList.setVisibility(View.INVISIBLE);
    }

    /**
     * The argument is inverted before it reaches the view, so true disables doodle items and false
     * enables them.
     */
    public void setDoodleItemsEnabled(boolean enabled) {
        doodleView.setEnableDoodleItems(!enabled);
    }

    @Override
    public void onItemSelected(@Nullable DoodleItem item) {

    }

    /**
     * Deleting or changing an item can alter undo history, the back-path list and locked contents,
     * so all three dependent controls are recomputed.
     */
    @Override
    public void onItemDeleted(@NonNull DoodleItem item) {
        updateCompareButton();
        updateStepButtons();
        updateUnlockButton();
    }

    @Override
    public void onItemChanged(@NonNull DoodleItem item) {
        updateCompareButton();
        updateStepButtons();
        updateUnlockButton();
    }

    @Override
    public void onItemMoved(@NonNull DoodleItem item) {

    }

    /**
     * Only UNLOCK_RESULT messages whose payload is a RequestState are handled; anything else is
     * ignored.
     */
    @Override
    public void onEvent(MessageData msg) {
        if (msg.what == EventType.UNLOCK_RESULT && msg.obj instanceof RequestState) {
            onUnlockResult((RequestState) msg.obj);
        }
    }

    /**
     * Assigns currentMode directly instead of calling switchMode, so the mode buttons and the
     * attached panel are not swapped here. changeItem is true only when the same VisualParams
     * instance is applied again.
     */
    @Override
    public void onStyleApplied(VisualParams params) {
        // 当选择一个涂鸦对象时，切换到编辑模式
        currentMode = ToolMode.Content;
        // is selected item
        boolean changeItem = selectedItem == params;
        selectedItem = params;
        // is color item
        if (params.enabled) {
            // 如果选择的是同一个颜色 item，则显示或隐藏颜色选择面板
            if (changeItem && colorList.isShown()) {
                // Applying the same enabled style again while the list is open toggles the list
                // closed and lets the step buttons reappear if applicable.
                colorList.setVisibility(View.INVISIBLE);
                updateStepButtons();
            } else {
                // Otherwise the list opens preset to currentColor and the step layout is hidden
                // while it is shown.
                colorList.setVisibility(View.VISIBLE);
                colorList.setColor(currentColor);
                stepLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            colorList.setVisibility(View.INVISIBLE);
        }
        refreshPanel();
    }

    public enum ToolMode {
        Content,
        Eraser
    }

    // 当前编辑模式
    public ToolMode currentMode = ToolMode.Content;

    // create content layout
    public BaseContent createContentPanel() {
        // The inflated root is cast to ContentLayout, so the content layout resource must have
        // that class as its root; this window becomes both its listener and its seek bar state
        // listener.
        ContentLayout layout =
                (ContentLayout) View.inflate(getContext(), R.layout.doodle_content_layout, null);
        layout.setListener(this);
        layout.setSeekBarStateListener(this);
        return layout;
    }

    // create eraser layout
    public EraserLayout createEraserPanel() {
        EraserLayout layout =
                (EraserLayout) View.inflate(getContext(), R.layout.doodle_eraser_layout, null);
        layout.setListener(this);
        layout.setSeekBarStateListener(this);
        return layout;
    }

    // 颜色选择
    @Override
    public void onColorSelected(ColorItem item) {
        // Only stores the color; refreshPanel then re-runs showContentPanel in content mode so the
        // new color can take effect.
        currentColor = item.color;
        refreshPanel();
    }

    // load bitmap
    public void setupWindow(DoodleSession session) {
        // Must be called before onConfirm, which dereferences doodleSession. When the session has
        // an assetPath, it replaces the content button's label.
        doodleSession = session;
        doodleView.setBitmap(session.bitmap);
        if (session.assetPath != null) {
            contentButton.setText(session.assetPath);
        }
        // color list
        colorList.setColors(currentColor, ColorPresets.getColors());
    }

    /**
     * Called by refreshPanel whenever content mode is active, after brush, style or color changes.
     */
    public abstract void showContentPanel();

    // 返回 true 时隐藏解锁按钮
    public boolean shouldShowUnlock() {
        // With this default of true, updateUnlockButton always hides the unlock view and never
        // shows the ad; a subclass must return false to get the locked-item check.
        return true;
    }

    // 应用擦除模式中的参数
    public void applyEraserMode() {
        // Builds a fresh path on every call, so each refresh applies the current eraserBrush size
        // and blur.
        DoodlePath path = new BrushPathImpl();
        path.setSize(eraserBrush.size);
        path.setBlur(eraserBrush.blur);
        doodleView.setType(DoodleMode.ERASER);
        doodleView.setPath(path);
    }

    /**
     * Items sent before the content panel has been created are dropped, not queued.
     */
    public void loadItems(ArrayList<VisualParams> list, int tag) {
        if (contentPanel == null) {
            return;
        }
        contentPanel.setItems(list, tag);
    }

    // 确认按钮点击
    public void onConfirm() {
        // While any locked item is on the canvas, confirming requests an unlock and leaves the
        // window open.
        if (hasLockedItem()) {
            requestUnlock();
            return;
        }
        Bitmap source = doodleSession.bitmap;
        Bitmap bitmap = source;
        // 绘制在源图片上，如果不进行任何操作则返回原始图片
        if (doodleView.hasAnyItems()) {
            bitmap = doodleView.exportBitmap();
        }

        // The bitmap differs from the source only when doodleView.hasAnyItems() was true, so an
        // untouched image dismisses without invoking the result callback.
        if (source != bitmap) {
            DoodleSession callback = doodleSession;
            DoodleResultCallback resultCallback = callback.callback;
            if (resultCallback != null) {
                resultCallback.onResult(bitmap, callback.mode);
            }
        }

        // 隐藏窗口
        dismiss();
    }

    // 是否存在被锁定的 item
    public boolean hasLockedItem() {
        // An item counts as locked when its data is a VisualParams with focused set; other data
        // types are skipped.
        for (DoodleItem item : doodleView.getPathsBack()) {
            Object obj = item.getData();
            if (obj instanceof VisualParams &&
                    ((VisualParams) obj).focused) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by requestUnlock and onUnlockResult; replies carrying a different code are ignored.
     */
    public int getUnlockRequestCode() {
        return 0;
    }

    /**
     * Hook run only on a successful unlock with a matching code, before the unlock button and the
     * content panel are refreshed.
     */
    public void onUnlockGranted() {

    }

    /**
     * A mismatched request code returns before any preference is recorded.
     */
    public final void onUnlockResult(RequestState state) {
        if (state.requestCode != getUnlockRequestCode()) {
            return;
        }
        // A failure only records the outcome through PrefUtils; the UI is left unchanged.
        if (!state.success) {
            PrefUtils.onUnlockFailed();
        } else {
            PrefUtils.onUnlockSucceeded();
            onUnlockGranted();
            updateUnlockButton();
            if (contentPanel != null) {
                contentPanel.refresh();
            }
        }
    }

    /**
     * 视图按钮点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Undo and redo are followed by updateStepButtons because either action can change canUndo
        // and canRedo.
        final int id = v.getId();
        if (id == R.id.doodle_bottom_close_button) {
            // 关闭本页面
            dismiss();
        } else if (id == R.id.doodle_bottom_confirm_button) {
            // confirm and return
            onConfirm();
        } else if (id == R.id.step_back_button) {
            // 撤销操作
            doodleView.undo();
            updateStepButtons();
        } else if (id == R.id.step_forward_button) {
            // 重做操作
            doodleView.redo();
            updateStepButtons();
        } else if (id == R.id.doodle_bottom_content_button) {
            // select content mode
            switchMode(ToolMode.Content);
        } else if (id == R.id.doodle_bottom_eraser_button) {
            // The color list is hidden before entering eraser mode; the content button path leaves
            // it as it is.
            colorList.setVisibility(View.INVISIBLE);
            // select eraser mode
            switchMode(ToolMode.Eraser);
        }
    }

    /**
     * Panels are created lazily once and reused. The eraser panel is re-seeded from eraserBrush on
     * every switch so it shows the latest values.
     */
    public void switchMode(ToolMode mode) {
        // 相同模式不做处理
        if (currentMode == mode) {
            return;
        }
        currentMode = mode;

        // 重置选择状态
        contentButton.setSelected(mode == ToolMode.Content);
        eraserButton.setSelected(mode == ToolMode.Eraser);

        View layout = null;
        // 切换界面
        if (currentMode == ToolMode.Content) {
            if (contentPanel == null) {
                contentPanel = createContentPanel();
            }
            layout = contentPanel;
        } else if (currentMode == ToolMode.Eraser) {
            if (eraserPanel == null) {
                eraserPanel = createEraserPanel();
            }
            eraserPanel.setupLayout(eraserBrush);
            layout = eraserPanel;
        }

        if (layout == null) {
            return;
        }
        // 显示新布局
        contentContainer.removeAllViews();
        // A View that still has a parent cannot be added to another ViewGroup, so a reused panel
        // is detached first.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentContainer.addView(layout, params);
        refreshPanel();
        updateStepButtons();
    }

    /**
     * Single dispatch point: content mode defers to the subclass's showContentPanel, and eraser
     * mode rebuilds the eraser path.
     */
    public final void refreshPanel() {
        if (currentMode == ToolMode.Content) {
            showContentPanel();
        } else {
            applyEraserMode();
        }
    }

    /**
     * Each button is enabled from its own flag, and the layout is shown only if at least one is
     * available and overlayVisible is false.
     */
    public void updateStepButtons() {
        boolean visible = false;
        if (doodleView.canUndo()) {
            visible = true;
            stepBackButton.setEnabled(true);
        } else {
            stepBackButton.setEnabled(false);
        }

        if (doodleView.canRedo()) {
            visible = true;
            stepForwardButton.setEnabled(true);
        } else {
            stepForwardButton.setEnabled(false);
        }

        if (!visible || overlayVisible) {
            stepLayout.setVisibility(View.INVISIBLE);
        } else {
            stepLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateUnlockButton() {
        // When shouldShowUnlock is true, the view is only hidden, and the ad is hidden too, if it
        // is currently shown; otherwise nothing is touched.
        if (shouldShowUnlock()) {
            if (unlockLayout.isShown()) {
                AdVisibility.hide();
                unlockLayout.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // Here the unlock view and the ad are shown together exactly while hasLockedItem is true,
        // and hidden together otherwise.
        if (hasLockedItem()) {
            AdVisibility.show();
            unlockLayout.setVisibility(View.VISIBLE);
        } else {
            AdVisibility.hide();
            unlockLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Compare is offered only when the view reports back paths and no overlay is active.
     */
    public void updateCompareButton() {
        if (!doodleView.hasPathsBack() || overlayVisible) {
            compareButton.setVisibility(View.INVISIBLE);
        } else {
            compareButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewSizeChanged(DoodleView view, int w, int h) {

    }

    @Override
    public void onStopTracking() {
        sizeTipsView.hide();
    }

    /**
     * Called from the constructor through initViews, so an override runs before subclass field
     * initializers. The returned layout must contain every id that initViews looks up.
     */
    public View inflateWindowLayout(Context context) {
        return View.inflate(context, R.layout.doodle_window_layout, null);
    }

    @Override
    public void onAttachView(DoodleView view) {

    }
}
