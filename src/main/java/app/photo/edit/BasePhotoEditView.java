/*
 * Builds on-demand editing panels (color, border, blur, alpha and aspect) for a tool bar, and
 * routes the other tools (crop, mosaic, image pickers) to a host by sending Android Messages whose
 * obj carries parameters plus a callback that brings the result back here. Images added by the
 * user are decoded on a background thread and handed to onBitmapsApplied. The constructor
 * subscribes to unlock results; onEventReceived filters them by request code and then updates
 * PrefUtils, the unlock flag and the unlock layout. Cached bitmaps (blurCurBitmap,
 * processedBitmap, tempBitmap) and the open-panel references (seekGroupLayout, blurLayout) are
 * shared state that onToolClosed, onReset and clearCachedBitmaps clear. Most hooks here are empty
 * or return defaults that subclasses can override.
 */
package app.photo.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adslot.AdVisibility;
import page.DialogCallback;
import app.colorpanel.ColorPickerPanel;
import app.colorpanel.ColorSelection;
import app.colorpanel.ColorTabs;
import app.colorpanel.SelectionListener;
import app.crop.CropParams;
import app.doodle.item.ItemListener;
import app.doodle.item.ViewListener;
import app.image.BitmapCallback;
import app.image.request.ImageRequestBuilder;
import app.image.request.SampleStrategy;
import app.message.EventType;
import app.message.MessageData;
import app.doodle.DoodleSession;
import photo.ClickEvent;
import app.ratio.AspectListener;
import app.ratio.AspectRatio;
import app.ratio.AspectRatioProvider;
import resource.ResourceUtils;
import app.toolbar.ToolBarCallback;
import unlock.PrefUtils;
import unlock.UnlockMessage;
import app.util.BitmapBlurrer;
import app.util.ScreenInfo;
import app.util.ThreadUtils;

import colorpicker.ColorItem;
import colorpicker.ColorPresets;
import colorpicker.OnColorSelectedListener;

import com.galreria.ads.RequestState;
import com.galreria.color.color.ColorListLayout;
import com.galreria.color.pattern.PatternManager;
import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.doodle.core.DoodleView;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.photo.tools.aspect.AspectLayout;
import com.galreria.photo.tools.bar.ToolBarEditLayout;
import com.galreria.photo.tools.bar.ToolBarLayout;
import com.galreria.photo.tools.blur.BlurLayout;
import com.galreria.photo.tools.seekbar.SeekGroupLayout;
import com.galreria.photo.widget.TabLayout;
import com.galreria.unlock.UnlockLayout;
import com.galreria.widget.BorderStyle;

import main.MessageIds;

import photo.PhotoSelection;

import seekbar.SeekListener;
import seekbar.SeekState;

import java.util.ArrayList;

/**
 * One instance is the listener for every panel it creates, so each panel reports back through the
 * matching interface method below.
 */
public abstract class BasePhotoEditView extends StepEditorView implements
        ToolBarCallback, TabLayout.TabSelectListener, SeekListener, OnColorSelectedListener,
        SelectionListener, ViewListener, ItemListener, AspectListener, BitmapCallback {

    /**
     * Starts as white, is replaced by onColorSelected, and is passed to createColorLayout as the
     * initial selection.
     */
    public int color = Color.WHITE;
    /**
     * The default lies inside the blur range getBlurMin 1 to getBlurMax 25. It seeds the blur seek
     * bar and is replayed by onToolSelected.
     */
    public float blurValue = 18.0F;
    public Bitmap bitmap;
    /**
     * Filled lazily from getBitmap by getBlurCurBitmap and dropped by clearCachedBitmaps.
     */
    public Bitmap blurCurBitmap;
    /**
     * Only tested for null in onToolSelected, where null makes a blur progress pass run.
     */
    public Bitmap tempBitmap;
    /**
     * Set by onBlurBitmapReady. When the blur tool closes it is dropped, unless it is the same
     * object as blurCurBitmap.
     */
    public Bitmap processedBitmap;
    public BitmapBlurrer blurrer;
    public final TabLayout tabLayout;
    public final ToolBarLayout toolBarLayout;
    public final ToolBarEditLayout toolBarEditLayout;
    /**
     * May be null if the inflated layout lacks the view, so every use checks for null first.
     */
    public UnlockLayout unlockLayout;
    /**
     * Follows ColorSelection.isWithAlpha in onSelected and is reset to false by resetUnlockState.
     */
    public boolean unlocked = false;

    /**
     * Held only while the blur panel is open; onToolClosed nulls it, so onBlurBitmapReady then
     * skips the panel refresh.
     */
    public BlurLayout blurLayout;
    /**
     * Held only while the alpha panel is open; onToolClosed and onReset null it, which turns
     * setSeekValue into a no-op.
     */
    public SeekGroupLayout seekGroupLayout;

    /**
     * findViewById may return null for any of these views, so each listener is attached only when
     * its view exists.
     */
    public BasePhotoEditView(Context context, DialogCallback callback) {
        super(context, callback);
        subscribe(EventType.UNLOCK_RESULT);

        toolBarLayout = findViewById(R.id.tool_bar);
        if (toolBarLayout != null) {
            toolBarLayout.setListener(this);
        }
        toolBarEditLayout = findViewById(R.id.tool_bar_edit);
        if (toolBarEditLayout != null) {
            toolBarEditLayout.setListener(this);
        }
        tabLayout = findViewById(R.id.tab_layout);
        unlockLayout = findViewById(R.id.layout_unlock);
        if (unlockLayout != null) {
            unlockLayout.setText(com.galreria.umeng.R.string.unlock_ads_all);
            unlockLayout.setListener(this::requestUnlock);
        }
        // Created once here. It is released by onTrimMemory and clearCachedBitmaps but never
        // reassigned in this class.
        blurrer = new BitmapBlurrer(context);
    }

    // 解锁有结果
    private void onUnlockEvent(RequestState state) {
        // Results whose request code differs from the one requestUnlock sends are ignored.
        if (state.requestCode != getUnlockRequestCode()) {
            return;
        }
        // On failure only the failure is recorded, and local state is left unchanged.
        if (!state.success) {
            PrefUtils.onUnlockFailed();
            return;
        }
        PrefUtils.onUnlockSucceeded();
        // On success the unlock flag is reset to false, so updateUnlockVisibility then hides the
        // unlock layout if it is shown.
        resetUnlockState();
        updateUnlockVisibility();
    }

    /**
     * Runs on the worker thread and decodes each uri synchronously. Null results are skipped, so
     * the list can be shorter than uriList or even empty. The size argument is ignored by this
     * class's createImageRequest.
     */
    private void loadBitmaps(ArrayList<Uri> uriList, ArrayList<Bitmap> bitmapList) {
        int size = uriList.size();
        for (Uri uri : uriList) {
            Bitmap bitmap = createImageRequest(size).setModel(uri).submit();
            if (bitmap != null) {
                bitmapList.add(bitmap);
            }
        }
    }

    private void onBitmapsLoaded(ArrayList<Bitmap> bitmapList) {
        // Runs in the completion callback and hides the loading indicator before the subclass
        // applies the bitmaps.
        hideLoading();
        onBitmapsApplied(bitmapList);
    }

    public View createAlphaSeekLayout() {
        SeekGroupLayout result = new SeekGroupLayout(getContext());
        seekGroupLayout = result;
        // 编辑工具栏显示时，使用面板背景色
        if (toolBarEditLayout != null && toolBarEditLayout.isShowing()) {
            result.setBackgroundColor(ResourceUtils.getColor(R.color.bg_panel));
        }
        result.setListener(this);
        final ArrayList<SeekState> items = new ArrayList<>();
        SeekState state = new SeekState();
        items.add(state);
        // Order 7 is the id that setSeekValue later passes to updateValue, so the two must stay
        // equal.
        state.order = 7;
        // The range is 0.2 to 1.0, and the initial value comes from getAlphaValue (1.0 by default,
        // the top of the range).
        state.minValue = 0.2F;
        state.maxValue = 1.0F;
        state.value = getAlphaValue();
        state.kind = R.drawable.ic_seek_alpha;
        state.displayMode = BorderStyle.Progress;
        result.setupLayout(items);
        return result;
    }

    /**
     * Create the aspect ratio selection layout
     */
    public View createAspectLayout() {
        AspectLayout result = new AspectLayout(getContext());
        result.setListener(this);
        // 宽高比列表
        ArrayList<AspectRatio> ratios = getAspectList();
        result.setupLayout(ratios);
        return result;
    }

    /**
     * Create the background blur selection layout
     */
    public BlurLayout createBlurLayout() {
        // The cast requires the root of layout_blur to be a BlurLayout. By default the panel gets
        // min 1, max 25, value 18, a null bitmap list and the lazily cached current bitmap.
        BlurLayout layout = (BlurLayout) View.inflate(getContext(), R.layout.layout_blur, null);
        blurLayout = layout;
        layout.setListener(this);
        layout.setSeekBarMax(getBlurMax());
        layout.setSeekBarMin(getBlurMin());
        layout.setSeekBarValue(getBlurValue());
        layout.setBitmaps(getBlurBitmapList(), getBlurCurBitmap());
        return layout;
    }

    public View createBorderLayout() {
        SeekGroupLayout result = new SeekGroupLayout(getContext());
        result.setListener(this);
        // getBorderList returns null in this class, and the result goes straight to setupLayout.
        ArrayList<SeekState> items = getBorderList();
        result.setupLayout(items);
        return result;
    }

    /**
     * A white panel with the alpha slider disabled; it starts on getColor and reports picks to
     * onColorSelected.
     */
    public ColorListLayout createColorLayout() {
        ColorListLayout colorLayout = new ColorListLayout(getContext());
        colorLayout.setBackgroundColor(Color.WHITE);
        int padding = ResourceUtils.getDimenPixel(com.galreria.umeng.R.dimen.space_20);
        colorLayout.setPadding(0, padding, 0, padding);
        colorLayout.setListener(this);
        colorLayout.setShape(true);
        colorLayout.setEnableAlphaSlider(false);
        ArrayList<ColorItem> items = new ArrayList<>();
        ColorPresets.fillColors(false, items);
        colorLayout.setColors(getColor(), items);
        return colorLayout;
    }

    public ImageRequestBuilder<Bitmap> createImageRequest(int size) {
        // The requested count is ignored, so every image gets the same request options.
        return createRequestOptions(false);
    }

    public void addImages(ArrayList<Uri> uriList) {
        // Null or empty input returns before any loading state is touched.
        if (uriList == null || uriList.isEmpty()) {
            return;
        }
        stopLoading();
        final int size = uriList.size();
        final ArrayList<Bitmap> bitmapList = new ArrayList<>(size);
        // 在后台线程加载图片，完成后回到回调中应用
        ThreadUtils.postOnThreadWithCallback(1, () -> {
            loadBitmaps(uriList, bitmapList);
        }, () -> {
            onBitmapsLoaded(bitmapList);
        });
    }

    /**
     * Only COLOR, BORDER, BLUR, ALPHA and ASPECT return a panel view. Every other tool, including
     * unknown kinds, starts its own flow or does nothing and returns null.
     */
    @Override
    public View createToolView(int kind) {
        if (kind == ToolItem2.CROP) {
            openCropTool();
        } else if (kind == ToolItem2.MOSAIC) {
            openMosaicTool();
        } else if (kind == ToolItem2.COLOR) {
            return createColorLayout();
        } else if (kind == ToolItem2.BORDER) {
            return createBorderLayout();
        } else if (kind == ToolItem2.BLUR) {
            return createBlurLayout();
        } else if (kind == ToolItem2.COLLAGE) {
            pickImagesForCollage();
        } else if (kind == ToolItem2.ADD_IMAGE) {
            pickAddImages();
        } else if (kind == ToolItem2.COLOR_PICKER) {
            openColorPicker();
        } else if (kind == ToolItem2.FRAME) {
            openFrameTool();
        } else if (kind == ToolItem2.FILTER) {
            openFilterTool();
        } else if (kind == ToolItem2.TEXT) {
            openTextTool();
        } else if (kind == ToolItem2.ALPHA) {
            return createAlphaSeekLayout();
        } else if (kind == ToolItem2.STICKER) {
            openStickerTool();
        } else if (kind == ToolItem2.ASPECT) {
            return createAspectLayout();
        }
        return null;
    }

    public void openColorPicker() {
        ColorPickerPanel colorPanel = new ColorPickerPanel(getContext());
        // The panel takes a third of the real screen height; for example, 2400 pixels gives 800.
        // The alpha option follows isAddEnabled, which is false by default.
        colorPanel.setHeight(ScreenInfo.realHeight / 3);
        colorPanel.setListener(this);
        colorPanel.setAlphaEnabled(isAddEnabled());
        colorPanel.refresh();
        colorPanel.show();
    }

    public void onImagesForCollage(ArrayList<Uri> uris) {
        if (uris == null || uris.isEmpty()) {
            return;
        }
        ImageRequestBuilder<Bitmap> request = new ImageRequestBuilder<>(Bitmap.class);
        // Only the first uri is used. It is decoded near 720x1280 with its aspect ratio kept, and
        // the result goes to onBlurBitmapReady.
        request.setOnlyRetrieveFromCache(false)
                .setSkipMemoryCache(false)
                .setPreserveAspectRatio(true)
                .setBitmapConfig(2)
                .setStrategy(SampleStrategy.CLOSE_TO)
                .setSize(720, 1280);
        request.setModel(uris.get(0)).intoTarget(this::onBlurBitmapReady);
    }

    /**
     * Each press is handled in order: the loading overlay is dismissed, then a tool is popped from
     * the tool bar, then a tool is popped from the edit bar or the edit bar is hidden. True means
     * the press was consumed.
     */
    @Override
    public boolean handleBackPress() {
        if (loadingLayout.isShowing()) {
            loadingLayout.hide();
            return true;
        }
        if (toolBarLayout != null && toolBarLayout.popTool()) {
            return true;
        }
        if (toolBarEditLayout != null) {
            return toolBarEditLayout.popTool() || toolBarEditLayout.hide();
        }
        return false;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The blurrer, color tabs and aspect-ratio cache are released only when level equals 4;
        // other levels do only the superclass work.
        if (level == 4) {
            if (blurrer != null) {
                blurrer.release();
            }
            ColorTabs.resetAll();
            AspectRatioProvider.clearCache();
        }
    }

    public float getAlphaValue() {
        return 1.0F;
    }

    /**
     * getAddMaxNum
     *
     * @return the maximum image count when adding
     */
    public int getAddMaxNum() {
        return 1;
    }

    /**
     * Get aspect ratio selection list
     * @return return aspect ratio list
     */
    public ArrayList<AspectRatio> getAspectList() {
        return AspectRatioProvider.getRatios();
    }

    public ArrayList<Bitmap> getBlurBitmapList() {
        return null;
    }

    /**
     * The first call copies getBitmap, and later calls return the cache until clearCachedBitmaps
     * runs. If the bitmap is still null, the lookup is retried on the next call.
     */
    public Bitmap getBlurCurBitmap() {
        if (blurCurBitmap == null) {
            blurCurBitmap = getBitmap();
        }
        return blurCurBitmap;
    }

    // 最大模糊值
    public float getBlurMax() {
        return 25.0F;
    }

    // 最小模糊值
    public float getBlurMin() {
        return 1.0F;
    }

    // 获取当前模糊值
    public float getBlurValue() {
        return blurValue;
    }

    public ArrayList<SeekState> getBorderList() {
        return null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getColor() {
        return color;
    }

    public int getUnlockRequestCode() {
        return PatternManager.adsFlag;
    }

    public boolean isAddEnabled() {
        return false;
    }

    public boolean isMultiSelectEnabled() {
        return true;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    /**
     * Receives the decoded bitmaps from addImages, which may be an empty list when every decode
     * fails.
     */
    public void onBitmapsApplied(ArrayList<Bitmap> bitmapList) {

    }

    @Override
    public void onProgress(float progress, boolean fromUser) {

    }

    public void onMaskBitmapReady(Bitmap bitmap) {
    }

    public void onCropBitmapReady(Bitmap bitmap) {
    }

    public void onPickedBitmapReady(Bitmap bitmap) {
    }

    public void openStickerTool() {
    }

    /**
     * Passes the current bitmap to the mosaic screen. Its callback ignores the mode and forwards
     * only the bitmap to onMaskBitmapReady.
     */
    public void openMosaicTool() {
        DoodleSession params = new DoodleSession();
        params.bitmap = getBitmap();
        params.mode = DoodleMode.MOSAIC;
        params.callback = (bitmap, mode) -> onMaskBitmapReady(bitmap);
        Message message = Message.obtain();
        message.what = EditMessageIds.OPEN_MOSAIC;
        message.obj = params;
        sendMessage(message);
    }

    public void openFilterTool() {
    }

    public void openTextTool() {
    }

    public void openFrameTool() {
    }

    /**
     * Passes the current bitmap to the crop screen, which returns its result through
     * onCropBitmapReady.
     */
    public void openCropTool() {
        CropParams params = new CropParams();
        params.bitmap = getBitmap();
        params.callback = this::onCropBitmapReady;
        Message message = Message.obtain();
        message.what = MessageIds.OPEN_CROP;
        message.obj = params;
        sendMessage(message);
    }

    /**
     * reversed and tightLayout are always true, and revertSize only sets transparentBg. For
     * example, applySingleBitmap(b) sends a 1x1 grid with transparentBg false, and
     * applyBitmapsWithSize(2, 3, list) sends a 2x3 grid with transparentBg false.
     */
    public void applyBitmaps(int rows, int columns, ArrayList<Bitmap> bitmaps, boolean revertSize) {
        PhotoSelection selection = new PhotoSelection();
        selection.rows = rows;
        selection.columns = columns;
        selection.bitmaps.addAll(bitmaps);
        selection.reversed = true;
        selection.tightLayout = true;
        selection.transparentBg = revertSize;
        Message message = Message.obtain();
        message.what = EditMessageIds.APPLY_PHOTOS;
        message.obj = selection;
        sendMessage(message);
    }

    public void applyBitmapList(Bitmap bitmap, boolean transparentBg) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>(1);
        bitmaps.add(bitmap);
        applyBitmaps(1, 1, bitmaps, transparentBg);
    }

    public void applySingleBitmap(Bitmap bitmap) {
        applyBitmapList(bitmap, false);
    }

    public void applyBitmapsWithSize(int rows, int columns, ArrayList<Bitmap> bitmaps) {
        applyBitmaps(rows, columns, bitmaps, false);
    }

    @Override
    public void onColorSelected(ColorItem item) {
        this.color = item.color;
    }

    @Override
    public void onSelected(ColorSelection selection) {
        // Choosing a color with alpha sets unlocked and shows the unlock layout. The cached
        // bitmaps are then dropped and the blurrer is released on every selection.
        unlocked = selection.isWithAlpha();
        updateUnlockVisibility();
        clearCachedBitmaps();
    }

    @Override
    public void onTabSelected(int tab) {
    }

    @Override
    public void onAspectSelected(AspectRatio ratio) {
    }

    @Override
    public void onToolClosed(int kind) {
        // close this tab, release resource.
        if (ToolItem2.ALPHA == kind || kind < 0) {
            seekGroupLayout = null;
        }
        if (ToolItem2.BLUR == kind || kind < 0) {
            blurLayout = null;
            // This is a reference comparison; the processed bitmap survives only when it is the
            // very object used as the current blur bitmap.
            if (blurCurBitmap != processedBitmap) {
                processedBitmap = null;
            }
        }
    }

    @Override
    public void onToolSelected(int kind) {
        // Opening blur with no temp bitmap replays blurValue through onProgress as if the user had
        // set it; onProgress is empty in this class.
        if (ToolItem2.BLUR == kind && tempBitmap == null) {
            onProgress(blurValue, true);
        }
    }

    @Override
    public void onValueChanged(SeekState state) {
    }

    @Override
    public void onViewSizeChanged(DoodleView doodleView, int width, int height) {

    }

    @Override
    public void onAttachView(DoodleView doodleView) {

    }

    @Override
    public void onItemSelected(@Nullable DoodleItem doodleItem) {

    }

    @Override
    public void onItemMoved(@NonNull DoodleItem doodleItem) {

    }

    @Override
    public void onItemChanged(@NonNull DoodleItem doodleItem) {

    }

    @Override
    public void onItemDeleted(@NonNull DoodleItem doodleItem) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

    }

    // 收到模糊背景已经就绪的消息
    public void onBlurBitmapReady(Bitmap bitmap) {
        // Stores the result and then refreshes the blur panel only if it is still open.
        processedBitmap = bitmap;
        onBitmapLoaded(bitmap);
        if (blurLayout != null) {
            blurLayout.setBitmaps(getBlurBitmapList(), getBlurCurBitmap());
        }
    }

    @Override
    public void onEventReceived(MessageData msgData) {
        // Other event types are ignored, and a payload that is not a RequestState is dropped
        // silently.
        if (msgData.what != EventType.UNLOCK_RESULT) {
            return;
        }
        Object obj = msgData.obj;
        if (obj instanceof RequestState) {
            onUnlockEvent((RequestState) obj);
        }
    }

    @Override
    public void onReset() {
        // Only the alpha panel reference is cleared; blurLayout and the cached bitmaps stay.
        seekGroupLayout = null;
    }

    public void resetUnlockState() {
        unlocked = false;
        // Also clears the lock state held in PatternManager, outside this view.
        PatternManager.clearLock();
    }

    /**
     * 清除缓存的图片，并释放模糊处理器的资源。
     */
    public void clearCachedBitmaps() {
        // The blurrer is used here without a null check, unlike in onTrimMemory.
        processedBitmap = null;
        blurCurBitmap = null;
        tempBitmap = null;
        blurrer.release();
    }

    public void pickAddImages() {
        ClickEvent event = new ClickEvent();
        event.minCount = 1;
        // The picker allows from 1 up to getAddMaxNum images, and the chosen uris go to addImages.
        event.maxCount = getAddMaxNum();
        if (event.maxCount <= 0) {
            return;
        }
        event.callback = this::addImages;
        Message message = Message.obtain();
        message.what = MessageIds.OPEN_IMAGE_PICKER;
        message.obj = event;
        sendMessage(message);
    }

    /**
     * Allows exactly one image, which replaceWithImages decodes for onPickedBitmapReady.
     */
    public void pickImagesForCollage() {
        ClickEvent event = new ClickEvent();
        event.minCount = 1;
        event.maxCount = 1;
        event.callback = this::replaceWithImages;
        Message message = Message.obtain();
        message.what = MessageIds.OPEN_IMAGE_PICKER;
        message.obj = event;
        sendMessage(message);
    }

    /**
     * Only the first uri is decoded; the rest are ignored.
     */
    public final void replaceWithImages(ArrayList<Uri> uriArrayList) {
        if (uriArrayList == null || uriArrayList.isEmpty()) {
            return;
        }
        createRequestOptions(false)
                .setModel(uriArrayList.get(0))
                .intoTarget(this::onPickedBitmapReady);
    }

    @Override
    public void setupWindow(ArrayList<Uri> uriList) {
        // An empty list still sets up the window, with a null bitmap. Otherwise the first uri is
        // decoded asynchronously and fed to the Bitmap overload.
        if (uriList.size() <= 0) {
            setupWindow((Bitmap) null);
        } else {
            ImageRequestBuilder<Bitmap> request = createRequestOptions(false);
            request.setModel(uriList.get(0)).intoTarget(this::setupWindow);
        }
    }

    /**
     * Does nothing while the blur panel is closed.
     */
    public void setBlurCurrentBitmap(Bitmap bitmap) {
        if (blurLayout != null) {
            blurLayout.setCurrentBitmap(bitmap);
        }
    }

    @Override
    public void setInteractive(boolean interact) {
        // Only switching to interactive pops a tool; passing false changes nothing.
        if (interact && toolBarLayout != null) {
            toolBarLayout.popTool();
        }
    }

    public void setSeekValue(float value) {
        if (seekGroupLayout == null) {
            return;
        }
        // The id 7 matches the order given to the single SeekState in createAlphaSeekLayout.
        seekGroupLayout.updateValue(7, value);
    }

    /**
     * isShown guards each branch, so AdVisibility is toggled only when visibility actually
     * changes. Hiding uses INVISIBLE, so the layout keeps its space.
     */
    public void updateUnlockVisibility() {
        if (unlockLayout == null) {
            return;
        }
        if (isUnlocked()) {
            if (!unlockLayout.isShown()) {
                AdVisibility.show();
                unlockLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (unlockLayout.isShown()) {
                AdVisibility.hide();
                unlockLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onRootTapped() {
        if (toolBarLayout != null && toolBarLayout.popTool()) {
            return;
        }
        if (toolBarEditLayout != null && !toolBarEditLayout.popTool()) {
            toolBarEditLayout.hide();
        }
    }

    @Override
    public void onComplete() {
        // 选择一张图片作为模糊背景
        ClickEvent event = new ClickEvent();
        event.minCount = 1;
        event.maxCount = 1;
        event.callback = this::onImagesForCollage;
        Message message = Message.obtain();
        message.what = MessageIds.OPEN_IMAGE_PICKER;
        message.obj = event;
        sendMessage(message);
    }

    public void requestUnlock() {
        UnlockMessage message = new UnlockMessage();
        // This is the same code that onUnlockEvent compares against, so the matching result is
        // accepted.
        message.requestCode = getUnlockRequestCode();
        Message msg = Message.obtain();
        msg.what = MessageCodes.REQUEST_UNLOCK;
        msg.obj = message;
        sendMessage(msg);
    }
}
