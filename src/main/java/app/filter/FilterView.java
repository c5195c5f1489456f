/*
 * Full-screen page that previews filters on the task's bitmap and hands the chosen result back
 * through the task's callback. Items come in three kinds. Kind one is a color filter set on the
 * view. Kind three is produced by a background StylizeEngine run, and kind two by a RenderEngine
 * request. Both background paths always start from originBitmap, and their output becomes
 * currentBitmap. The view is built in the constructor, bindTask then supplies data, and group and
 * item selections flow in through accept and onItemApplied. Unlocking sends a REQUEST_UNLOCK
 * message tagged with windowId, and the answer comes back as an UNLOCK_RESULT event handled by
 * handleUnlockEvent.
 */
package app.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galreria.ads.AdManager;
import com.galreria.ads.RequestState;
import com.galreria.doodle.core.DoodleView;
import com.galreria.filter.R;
import com.galreria.filter.ui.FilterListLayout;
import com.galreria.filter.ui.GroupLayout;
import com.galreria.unlock.UnlockLayout;
import com.galreria.widget.SeekBar;
import com.galreria.widget.loading.LoadingLayout;

import adslot.AdVisibility;
import page.BasePage;
import page.DialogCallback;
import app.colorfilter.ColorFilterFactory;
import app.doodle.item.ViewListener;
import app.listener.DoodleItemListener;
import app.listener.ItemSelectListener;
import app.message.EventType;
import app.message.MessageCodes;
import app.message.MessageData;
import unlock.PrefUtils;
import unlock.UnlockMessage;
import app.render.RenderEngine;
import app.render.RenderRequest;
import app.stylize.StylizeEngine;
import app.util.ToastUtils;
import filter.FilterEffect;
import filter.FilterGroup;
import filter.FilterItem;
import filter.FilterRegistry;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class FilterView extends BasePage implements
        View.OnClickListener, ItemSelectListener, DoodleItemListener, ViewListener {

    /**
     * Taken once when the class loads. Unlock results carrying any other request code are ignored.
     */
    public static final int windowId = AdManager.nextRequestCode();

    public TextView filterNameText;
    public DoodleView doodleView;
    public ImageView compareButton;

    public UnlockLayout unlockLayout;
    public SeekBar seekBar;
    public LoadingLayout loadingLayout;
    public GroupLayout groupLayout;
    public FilterListLayout filterListLayout;

    public FilterItem currentFilter;

    /**
     * originBitmap stays the task's input. currentBitmap holds the latest stylize or render output
     * and is compared by reference with originBitmap to decide compare-button visibility and
     * whether to deliver a result.
     */
    public FilterTask task;
    public LayoutBackdrop bitmapListener;
    public Bitmap originBitmap;
    public Bitmap currentBitmap;

    /**
     * filterIndex is the group last chosen in accept. appliedIndex copies it when unlock is
     * requested, so the unlock applies to that group even if the user switches groups before the
     * answer arrives.
     */
    public int appliedIndex;
    public int filterIndex;

    /**
     * -1 marks no touch point. Both values are cleared on every newly applied item and passed into
     * each render request.
     */
    public int touchX = -1;
    public int touchY = -1;

    public StylizeEngine colorTask;
    public RenderEngine renderTask;

    /**
     * Holds the view's color filter while compare mode shows the unfiltered image, and is restored
     * on release.
     */
    public ColorFilter savedColorFilter;

    /**
     * Views are built here because bindTask dereferences them. Subscribing to UNLOCK_RESULT is
     * what routes unlock answers into onMessageData.
     */
    public FilterView(Context context, DialogCallback callback) {
        super(context, callback, true);
        setEnableSwipeGesture(false);
        listenEvent(EventType.UNLOCK_RESULT);
        initViews(context);
    }

    /**
     * Must follow construction. The same input bitmap goes to the preview and to the filter list,
     * and the groups are taken from the registry according to the task's enabled flag.
     */
    public void bindTask(FilterTask dt) {
        task = dt;
        originBitmap = currentBitmap = dt.bitmap;
        bitmapListener = dt.callback;
        doodleView.setBitmap(dt.bitmap);
        filterListLayout.setBitmap(dt.bitmap);

        int width = dt.width;
        groupLayout.updateGroups(FilterRegistry.getGroups(dt.enabled), width);
    }

    @Override
    public void onAttachView(DoodleView doodle) {

    }

    @Override
    public void setInteractive(boolean pause) {

    }

    /**
     * While a background run is loading, back cancels the stylize run and hides the spinner,
     * consuming the press instead of closing the page.
     */
    @Override
    public boolean onBackPressed() {
        if (loadingLayout.isShowing()) {
            cancelColorTask();
            loadingLayout.hide();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onEvent(int eventNo) {
        super.onEvent(eventNo);
        // For event 13, registry caches are dropped and both engines are released. The start
        // methods recreate the engines lazily when they are next needed.
        if (eventNo == 13) {
            FilterRegistry.clearCache();
            releaseColorTask();
            releaseRender();
        }
    }

    @Override
    public void onMessageData(MessageData mmd) {
        if (mmd.what == EventType.UNLOCK_RESULT) {
            if (mmd.obj instanceof RequestState) {
                handleUnlockEvent((RequestState) mmd.obj);
            }
        }
    }

    @Override
    public void onViewSizeChanged(DoodleView doodle, int w, int h) {
        // The incoming width and height are converted to view coordinates and stored as the touch
        // point.
        touchX = (int) doodleView.toViewX(w);
        touchY = (int) doodleView.toViewY(h);

        // Only render-kind items that use the touch point are re-rendered, passing finished as
        // true.
        if (isRenderFilter() && currentFilter.usesTouchPoint) {
            applyPreview(getSeekValue(), true);
        }
    }

    @Override
    public void accept(FilterGroup group) {
        filterIndex = group.id;
        ArrayList<FilterItem> list = FilterRegistry.getItems(filterIndex);

        // A non-negative task.height is consumed once as the preselected index and then reset. For
        // example, height 2 selects item 2 in the first group loaded, and later groups start with
        // -1.
        int idx = -1;
        if (task.height >= 0) {
            idx = task.height;
            task.height = -1;
        }

        filterListLayout.updateFilters(list, idx);
    }

    @Override
    public void onItemApplied(FilterItem item) {
        touchX = touchY = -1;
        currentFilter = item;
        filterNameText.setText(item.title);

        updateSeekBar(item);
        updateUnlockLayout();

        // Kind one is a view color filter over the original bitmap, so no background task is
        // needed and any stylize run or render is cancelled.
        if (item.isKindOne()) {
            loadingLayout.hide();
            cancelColorTask();
            releaseRender();
            ColorFilter f = ColorFilterFactory.createDefault(item);
            doodleView.setColorFilter(f);
            doodleView.setBitmap(originBitmap);
        } else if (item.isKindThree()) {
            // Kind three drops any render engine, then stylizes with the item's value truncated to
            // an int.
            releaseRender();
            startColorTask(item.groupIndex, (int) item.value);
        } else if (item.isKindTwo()) {
            // Kind two cancels a running stylize job and requests a render with finished false.
            cancelColorTask();
            startRenderTask(item, item.value, false);
        }
        updateCompareButton();
        // Every kind other than three destroys the stylize engine. For kinds one and two this
        // comes after the cancel above.
        if (!item.isKindThree()) {
            releaseColorTask();
        }
    }

    /**
     * The item's value is mapped to a percent of its min..max range for the bar.
     * Notify-after-tracking is set and then cleared again for kind one, so only the other kinds
     * keep it.
     */
    public final void updateSeekBar(FilterItem item) {
        if (!item.visible) {
            seekBar.setVisibility(View.INVISIBLE);
        } else {
            float precent = FilterEffect.percentOf(item.value, item.minValue, item.maxValue);
            seekBar.setCurValue(precent);
            seekBar.setNotifyChangeAfterTracking(true);
            seekBar.setVisibility(View.VISIBLE);

            if (item.isKindOne()) {
                seekBar.setNotifyChangeAfterTracking(false);
            }
        }
    }

    /**
     * The unlock layout and the ad slot are shown together only when the current item's loaded
     * flag is set, and both are hidden when no item is selected.
     */
    public void updateUnlockLayout() {
        if (currentFilter == null) {
            unlockLayout.setVisibility(View.INVISIBLE);
            AdVisibility.hide();
        } else {
            if (currentFilter.loaded) {
                AdVisibility.show();
                unlockLayout.setVisibility(View.VISIBLE);
            } else {
                AdVisibility.hide();
                unlockLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void handleUnlockEvent(RequestState requestState) {
        // Filters out results addressed to other windows.
        if (requestState.requestCode != windowId) {
            return;
        }
        if (!requestState.success) {
            PrefUtils.onUnlockFailed();
            return;
        }

        PrefUtils.onUnlockSucceeded();
        // On success, the items of the group recorded at request time are unlocked, then the list
        // and the layout are refreshed so they reflect it.
        FilterRegistry.unlockItems(appliedIndex);

        filterListLayout.refresh();
        updateUnlockLayout();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.filter_confirm_button) {
            confirmFilter();
        } else if (id == R.id.filter_close_button) {
            dismiss();
        } else if (id == R.id.filter_none_filter) {
            resetFilter();
        }
    }

    /**
     * Press shows the unfiltered image and release or cancel restores the effect. Returning true
     * consumes the gesture so the up event arrives here.
     */
    private boolean onCompareTouch(View v, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            compareButton.setPressed(false);
            setCompareMode(false);
        } else if (action == MotionEvent.ACTION_DOWN) {
            compareButton.setPressed(true);
            setCompareMode(true);
        }
        return true;
    }

    private void onSeekChanged(float percent, boolean finish) {
        // Only the end of a change triggers a preview, so background work is not started for
        // intermediate values.
        if (finish) {
            applyPreview(getSeekValue(), false);
        }
    }

    /**
     * Returns to the unfiltered input and clears the selection. Afterwards confirm delivers
     * nothing, because currentBitmap is again originBitmap.
     */
    public final void resetFilter() {
        currentFilter = null;
        currentBitmap = originBitmap;
        filterNameText.setText(R.string.filter_orig);
        doodleView.setBitmap(originBitmap);
        doodleView.setColorFilter(null);
        filterListLayout.clearSelection();
        seekBar.setVisibility(View.INVISIBLE);
        updateCompareButton();
        updateUnlockLayout();
        appliedIndex = 0;
    }

    public final void confirmFilter() {
        // a locked filter has to be unlocked before it can be applied
        if (currentFilter != null && currentFilter.loaded) {
            requestUnlock();
            return;
        }

        // A kind one effect exists only on the view, so the displayed image is exported to bake it
        // into a bitmap.
        if (isColorFilter()) {
            currentBitmap = doodleView.exportBitmap();
        }
        // Nothing is delivered when the result is the same object as the input.
        if (currentBitmap != originBitmap && bitmapListener != null) {
            bitmapListener.onResult(currentBitmap);
        }
        dismiss();
    }

    /**
     * Kind one always shows the button because its effect sits over the original. Other kinds show
     * it only once a produced bitmap differs from the input.
     */
    public final void updateCompareButton() {
        if (isColorFilter()) {
            compareButton.setVisibility(View.VISIBLE);
        } else {
            if (currentBitmap != originBitmap) {
                compareButton.setVisibility(View.VISIBLE);
            } else {
                compareButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final boolean isColorFilter() {
        return currentFilter != null && currentFilter.isKindOne();
    }

    public final boolean isBitmapFilter() {
        return currentFilter != null && currentFilter.isKindThree();
    }

    public final boolean isRenderFilter() {
        return currentFilter != null && currentFilter.isKindTwo();
    }

    /**
     * Color filters are toggled on the view, while other kinds swap the displayed bitmap. On
     * release the seek bar reappears only if the current item is marked visible.
     */
    public final void setCompareMode(boolean b) {
        if (b) {
            seekBar.setVisibility(View.INVISIBLE);
            if (isColorFilter()) {
                savedColorFilter = doodleView.getColorFilter();
                doodleView.setColorFilter(null);
            } else {
                doodleView.setBitmap(originBitmap);
            }
        } else {
            seekBar.setVisibility(currentFilter != null && currentFilter.visible ? View.VISIBLE : View.INVISIBLE);
            if (isColorFilter()) {
                doodleView.setColorFilter(savedColorFilter);
            } else {
                doodleView.setBitmap(currentBitmap);
            }
        }
    }

    /**
     * Dispatches by the current item's kind. Kind one receives the raw bar percent, and the other
     * kinds receive a value in the item's range (see getSeekValue).
     */
    public final void applyPreview(float value, boolean finished) {
        if (isColorFilter()) {
            ColorFilter f = ColorFilterFactory.create(value, currentFilter);
            doodleView.setColorFilter(f);
        } else if (isBitmapFilter()) {
            int groupIndex = currentFilter.groupIndex;
            startColorTask(groupIndex, value);
        } else if (isRenderFilter()) {
            startRenderTask(currentFilter, value, finished);
        }
    }

    public final void startRenderTask(FilterItem item, float percent, boolean finished) {
        // A render request may follow a finished one or replace a pending one, so the spinner is
        // shown only if not already visible.
        if (!loadingLayout.isShowing()) {
            loadingLayout.show();
        }
        // A single engine is reused, and any previous render is cancelled before the new request
        // is sent.
        if (renderTask == null) {
            renderTask = new RenderEngine();
        } else {
            renderTask.cancel();
        }
        RenderRequest data = new RenderRequest();
        data.filterId = item.index;
        data.groupIndex = item.groupIndex;
        // The input is always originBitmap, so successive adjustments do not stack on earlier
        // output.
        data.bitmap = this.originBitmap;
        data.minValue = item.minValue;
        data.maxValue = item.maxValue;
        data.percent = percent;
        data.finished = finished;
        data.x = touchX;
        data.y = touchY;
        data.callback = this::onRenderResult;
        renderTask.render(data);
    }

    /**
     * On null, an error toast is shown and currentBitmap keeps its previous value. On success, any
     * color filter is cleared so it does not layer over the rendered pixels.
     */
    public final void onRenderResult(Bitmap bitmap) {
        loadingLayout.hide();
        if (bitmap == null) {
            ToastUtils.showResource(R.string.filter_error);
        } else {
            currentBitmap = bitmap;
            doodleView.setColorFilter(null);
            doodleView.setBitmap(bitmap);
        }
        updateCompareButton();
    }

    public final void startColorTask(int groupIndex, float percent) {
        if (!loadingLayout.isShowing()) {
            loadingLayout.show();
        }
        // Created lazily with a maximum size of 720 and reused across runs until releaseColorTask.
        if (colorTask == null) {
            colorTask = new StylizeEngine(getContext());
            colorTask.setMaxSize(720);
        }
        // The percent is truncated, so 37.8 becomes 37.
        colorTask.stylize(originBitmap, groupIndex, (int)percent, this::onColorResult);
    }

    public final void onColorResult(Bitmap bitmap) {
        loadingLayout.hide();
        if (bitmap == null) {
            ToastUtils.showResource(R.string.filter_error);
        } else {
            currentBitmap = bitmap;
            doodleView.setColorFilter(null);
            doodleView.setBitmap(bitmap);
        }
        updateCompareButton();
    }

    /**
     * Release frees the engine entirely, and startRenderTask builds a new one afterwards.
     */
    public final void releaseRender() {
        if (renderTask != null) {
            renderTask.release();
        }
        renderTask = null;
    }

    /**
     * Cancel keeps the engine for reuse. releaseColorTask below destroys it instead.
     */
    public final void cancelColorTask() {
        if (colorTask != null) {
            colorTask.cancelCurrentTask();
        }
    }

    public final void releaseColorTask() {
        if (colorTask != null) {
            colorTask.destroy();
        }
        colorTask = null;
    }

    public final float getSeekValue() {
        // The bar ranges from 0 to 100, as set in initViews.
        float percent = seekBar.getCurValue();
        // Non-kind-one values are mapped into the item's min..max, so a current filter is required
        // on this path.
        if (!isColorFilter()) {
            percent = FilterEffect.interpolate(percent, currentFilter.minValue, currentFilter.maxValue);
        }
        return percent;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(Context context) {
        View contentView = View.inflate(context, R.layout.filter_window_layout, null);
        setContentView(contentView);

        doodleView = contentView.findViewById(R.id.filter_doodle_view);
        doodleView.setScaleType(2);
        doodleView.setViewListener(this);

        loadingLayout = contentView.findViewById(R.id.filter_loading_layout);

        groupLayout = contentView.findViewById(R.id.filter_group_layout);
        groupLayout.setListener(this);

        filterListLayout = contentView.findViewById(R.id.filter_list_layout);
        filterListLayout.setListener(this);

        filterNameText = contentView.findViewById(R.id.filter_filter_name);

        // Close, confirm and no-filter clicks all go to onClick, which tells them apart by id.
        contentView.findViewById(R.id.filter_close_button).setOnClickListener(this);
        contentView.findViewById(R.id.filter_confirm_button).setOnClickListener(this);
        contentView.findViewById(R.id.filter_none_filter).setOnClickListener(this);

        compareButton = contentView.findViewById(R.id.filter_compare_button);
        compareButton.setOnTouchListener(this::onCompareTouch);

        seekBar = contentView.findViewById(R.id.filter_seek_bar);
        seekBar.setMinValue(0f);
        seekBar.setMaxValue(100f);
        seekBar.setListener(this::onSeekChanged);

        unlockLayout = contentView.findViewById(R.id.filter_unlock_layout);
        // Tapping the unlock layout starts the same request as confirming a flagged item.
        unlockLayout.setListener(this::requestUnlock);
        setUnlockLayout(unlockLayout);
    }

    public final void requestUnlock() {
        appliedIndex = filterIndex;
        UnlockMessage mmd = new UnlockMessage();
        mmd.requestCode = windowId;

        // The request code lets handleUnlockEvent match the answer to this window.
        Message message = Message.obtain();
        message.what = MessageCodes.REQUEST_UNLOCK;
        message.obj = mmd;
        sendMessage(message);
    }
}
