/*
 * Runs an editing page that blurs a source bitmap either as a whole or with a sharp region in a
 * chosen shape. setupWindow supplies the bitmap and result callback and opens the blur tab. Each
 * pick from the list arrives in onInfoPicked, which sets up the seek bars and then either submits
 * a BlurRenderTask to the RenderQueue or gives the shape's mode and range to the BlurView. Render
 * results return through onBlurResult into the view's preview. blurMode decides how seek-bar
 * changes are applied, and applyAndClose passes the view's exported bitmap to the callback.
 */
package com.galreria.photo.beauty.blur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.galreria.umeng.R;
import com.galreria.widget.LineTextView;
import com.galreria.widget.SeekBar;
import com.galreria.widget.SeekBarLayout;
import com.galreria.widget.loading.LoadingLayout;

import beauty.EffectRegistry;
import beauty.FaceLevel;
import beauty.Preset;
import editor.BackgroundResultListener;
import editor.EditorWindowParams;
import page.BasePage;
import page.DialogCallback;
import render.BlurRenderTask;
import render.RenderQueue;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * 模糊页面
 */
@SuppressLint("ViewConstructor")
public class BlurPanel extends BasePage implements View.OnClickListener, BlurListLayout.OnInfoPickListener {

    /**
     * 模糊工具集合，可对图像模糊处理
     */
    public final RenderQueue tasks;

    /**
     * 显示模糊预览图的视图
     */
    public final BlurView blurView;

    /**
     * 模糊页面加载指示器，用于用户阻止其他操作
     */
    public final LoadingLayout loadingView;

    /**
     * tab，点击后显示不同的模糊列表
     */
    public final LineTextView blurTab;
    public final LineTextView shapeTab;
    public final BlurListLayout listView;

    //和模糊视图的控件集合
    public final SeekBarLayout strengthSeekBar;
    public final SeekBarLayout sizeSeekBar;
    public final ImageView compareButton;

    //原图和结果回调，用于更新数据
    public Bitmap sourceBitmap;
    /**
     * Receives the exported bitmap on apply; when null, applying just closes the page.
     */
    public BackgroundResultListener callback;

    //是否为模糊类型选项（true），否则为形状类型选项（false）
    public boolean blurMode = true;

    //整体模糊相关参数,模糊度，模糊强度等
    public Preset blurInfo;
    /**
     * Picked shape level; its softness and defaultStrength are the inner and outer ratios handed
     * to BlurView.setRange.
     */
    public FaceLevel shapeInfo;

    /**
     * Builds the page from layout_blur_panel and wires each control back to this panel; nothing
     * renders until setupWindow supplies a bitmap.
     */
    @SuppressLint("ClickableViewAccessibility")
    public BlurPanel(Context context, DialogCallback callback) {
        super(context, callback, true);
        setEnableSwipeGesture(false);

        tasks = new RenderQueue();

        View root = View.inflate(context, R.layout.layout_blur_panel, null);
        setContentLayout(root);

        //模糊加载指示器
        loadingView = root.findViewById(R.id.loading);

        //模糊局部视图
        blurView = root.findViewById(R.id.blurView);
        blurView.setScaleType(2);

        //顶部分类的tab控件
        blurTab = root.findViewById(R.id.blur_tab);
        blurTab.setOnClickListener(this);
        shapeTab = root.findViewById(R.id.shape_tab);
        shapeTab.setOnClickListener(this);

        //子类的列表控件
        listView = root.findViewById(R.id.listView);
        listView.setListener(this);

        //确定、取消按钮及比较按钮
        root.findViewById(R.id.action_discard).setOnClickListener(this);
        root.findViewById(R.id.action_apply).setOnClickListener(this);
        compareButton = root.findViewById(R.id.action_compare);
        // A touch listener rather than a click listener, so the comparison lasts exactly as long
        // as the finger is down.
        compareButton.setOnTouchListener(this::onCompareTouch);

        //模糊强度、模糊半径及局部模糊范围控件
        strengthSeekBar = root.findViewById(R.id.strength_bar);
        strengthSeekBar.setListener(this::onStrengthChanged);
        // While either bar is dragged the view keeps its region marked; both highlight methods do
        // nothing in blur mode.
        strengthSeekBar.setStateListener(new SeekBar.StateListener() {
            @Override
            public void onStartTracking() {
                setStrengthHighlight(true);
            }

            @Override
            public void onStopTracking() {
                setStrengthHighlight(false);
            }
        });
        sizeSeekBar = root.findViewById(R.id.size_bar);
        sizeSeekBar.setListener(this::onSizeChanged);
        sizeSeekBar.setStateListener(new SeekBar.StateListener() {
            @Override
            public void onStartTracking() {
                setSizeHighlight(true);
            }

            @Override
            public void onStopTracking() {
                setSizeHighlight(false);
            }
        });
    }

    /**
     * 获取当前整体模糊的描述信息
     */
    private Preset getBlurInfo() {
        // Falls back lazily to the registry's default preset, so renderBlur has settings even
        // before any pick.
        if (blurInfo == null) {
            blurInfo = EffectRegistry.getDefaultPreset();
        }
        return blurInfo;
    }

    private FaceLevel getShapeInfo() {
        if (shapeInfo == null) {
            shapeInfo = EffectRegistry.getDefaultFaceLevel();
        }
        return shapeInfo;
    }

    /**
     * Press shows the original without seek bars, and release or cancel restores the edit.
     * Returning true consumes the gesture, so the matching up or cancel event is delivered here.
     */
    private boolean onCompareTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                compareButton.setPressed(false);
                setPreviewMode(false);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                compareButton.setPressed(true);
                setPreviewMode(true);
                break;
            }
        }
        return true;
    }

    /**
     * 整体模糊强度调节回调
     */
    private void onStrengthChanged(float value, boolean trackingTouch) {
        // Only changes made while the finger is on the bar are applied.
        if (trackingTouch) {
            setBlurStrength(value);
        }
    }

    /**
     * In blur mode the value becomes the preset's defaultValue and a new render is queued. In
     * shape mode it becomes the level's softness, the inner ratio, and is sent with the current
     * defaultStrength as the outer ratio.
     */
    public final void setBlurStrength(float value) {
        if (blurMode) {
            getBlurInfo().defaultValue = value;
            renderBlur();
        } else {
            FaceLevel faceLevel = getShapeInfo();
            faceLevel.softness = value;
            blurView.setRange(value, faceLevel.defaultStrength);
        }
    }

    public final void setStrengthHighlight(boolean enable) {
        // Only shape mode has a region to mark.
        if (!blurMode) {
            if (enable) {
                blurView.startHighlight();
            } else {
                blurView.stopHighlight();
            }
        }
    }

    /**
     * 局部调节大小回调
     */
    private void onSizeChanged(float value, boolean trackingTouch) {
        if (trackingTouch) {
            setSizeValue(value);
        }
    }

    /**
     * Writes the level's defaultStrength, the outer ratio, without checking blurMode; the size bar
     * that calls this is only made visible for shape levels.
     */
    public final void setSizeValue(float value) {
        FaceLevel faceLevel = getShapeInfo();
        faceLevel.defaultStrength = value;
        blurView.setRange(faceLevel.softness, value);
    }

    public final void setSizeHighlight(boolean enable) {
        if (!blurMode) {
            if (enable) {
                blurView.startHighlight();
            } else {
                blurView.stopHighlight();
            }
        }
    }

    @Override
    public void onWindowStateChange(int cancel) {
        super.onWindowStateChange(cancel);
        // For state value 4 only, the render queue is asked to quit and EffectRegistry is reset.
        if (cancel == 4) {
            runRenderTask();
            EffectRegistry.reset();
        }
    }

    /**
     * 模糊结果回调
     */
    public final void onBlurResult(Bitmap bitmap) {
        // Loading is hidden for both outcomes; a null result shows the error toast and keeps
        // whatever blur preview the view already had.
        loadingView.hideLoading();
        if (bitmap == null) {
            ToastUtils.showResource(R.string.error_unknown);
        } else {
            blurView.setBlurBitmap(bitmap);
        }
        updateApplyButton();
    }

    /**
     * Stores the mode, refills the list with the registry's blur presets or face levels, and marks
     * the matching tab. The list rebuild picks an item, which calls back into onInfoPicked.
     */
    public final void switchMode(boolean blurPreset) {
        blurMode = blurPreset;
        ArrayList<Preset> presets;
        if (blurPreset) {
            presets = EffectRegistry.getPresets();
        } else {
            // Copied into a fresh list so it can be typed as Preset for the list view.
            presets = new ArrayList<>(EffectRegistry.getFaceLevels());
        }
        listView.setupLayout(presets);
        updateTabs(blurPreset);
    }

    /**
     * 修改是否预览模式，预览模式取消显示seek及模糊图像，主要用于对比
     */
    public final void setPreviewMode(boolean preview) {
        if (preview) {
            strengthSeekBar.setVisibility(INVISIBLE);
            sizeSeekBar.setVisibility(INVISIBLE);
            // With blur disabled the view draws only the source bitmap.
            blurView.setEnableBlur(false);
        } else {
            // An off shape level keeps both bars hidden.
            boolean barsHidden = !blurMode && getShapeInfo().isOff();
            if (!barsHidden) {
                strengthSeekBar.setVisibility(VISIBLE);
            }
            if (!blurMode && !barsHidden) {
                sizeSeekBar.setVisibility(VISIBLE);
            }
            blurView.setEnableBlur(true);
        }
    }

    /**
     * Without a blur preview the page closes without calling the callback.
     */
    public final void applyAndClose() {
        if (blurView.hasBlurBitmap()) {
            Bitmap bitmap = blurView.exportBitmap();
            if (callback != null) {
                callback.onResult(bitmap);
            }
        }
        closeWindow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Discard closes without producing a result.
        if (id == R.id.action_discard) {
            closeWindow();
        } else if (id == R.id.action_apply) {
            applyAndClose();
        } else if (id == R.id.blur_tab) {
            switchMode(true);
        } else if (id == R.id.shape_tab) {
            switchMode(false);
        }
    }

    /**
     * Must run before any render, since renderBlur reads sourceBitmap; the page opens on the blur
     * tab.
     */
    public void setupWindow(EditorWindowParams args) {
        sourceBitmap = args.bitmap;
        callback = args.callback;
        blurView.setBitmap(sourceBitmap);
        switchMode(true);
    }

    /**
     * Passes the queue's own quit to queueEvent, so the stop request goes through the queue
     * instead of a direct call.
     */
    public final void runRenderTask() {
        tasks.queueEvent(tasks::quit);
    }

    @Override
    public void onInfoPicked(Preset info) {
        bindSeekBars(info);

        if (info instanceof FaceLevel) {
            shapeInfo = (FaceLevel) info;
            blurView.setMode(shapeInfo.type);
            blurView.setRange(shapeInfo.softness, shapeInfo.defaultStrength);
        } else {
            blurInfo = info;
            //生成模糊预览图像
            renderBlur();
        }
    }

    /**
     * 异步输出模糊信息
     */
    public final void renderBlur() {
        // Each call shows the loading view and queues a fresh task that copies the preset's value
        // range and current value; onBlurResult hides the loading view again.
        Preset info = getBlurInfo();
        loadingView.showLoading();
        BlurRenderTask task = new BlurRenderTask();
        task.bitmap = sourceBitmap;
        task.minValue = info.minValue;
        task.maxValue = info.maxValue;
        task.defaultValue = info.defaultValue;
        // The processor is looked up by the preset's id.
        task.filter = EffectRegistry.createProcessor(info.id);
        task.callback = this::onBlurResult;
        tasks.submit(task);
    }

    public final void updateTabs(boolean blurPreset) {
        blurTab.setSelected(blurPreset);
        shapeTab.setSelected(!blurPreset);
    }

    /**
     * Shows the compare button only when the view holds a blur preview, since a comparison needs
     * one.
     */
    public final void updateApplyButton() {
        if (blurView.hasBlurBitmap()) {
            compareButton.setVisibility(VISIBLE);
        } else {
            compareButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * For a shape level the strength bar spans lowBound to highBound and shows softness, and the
     * size bar spans sharpness to edgeWeight and shows defaultStrength. For a blur preset only the
     * strength bar shows, spanning minValue to maxValue at defaultValue.
     */
    public final void bindSeekBars(Preset info) {
        if (info instanceof FaceLevel) {
            FaceLevel faceLevel = (FaceLevel) info;
            // An off level hides both bars; setPreviewMode checks the same condition to keep them
            // hidden after a comparison.
            if (faceLevel.isOff()) {
                strengthSeekBar.setVisibility(INVISIBLE);
                sizeSeekBar.setVisibility(INVISIBLE);
            } else {
                //模糊强度
                strengthSeekBar.setText(R.string.blur_softness);
                strengthSeekBar.setVisibility(VISIBLE);
                strengthSeekBar.setNotifyChangeAfterTracking(false);
                strengthSeekBar.setMinValue(faceLevel.lowBound);
                strengthSeekBar.setMaxValue(faceLevel.highBound);
                strengthSeekBar.setCurValue(faceLevel.softness);

                //模糊范围
                sizeSeekBar.setText(R.string.blur_size);
                sizeSeekBar.setVisibility(VISIBLE);
                sizeSeekBar.setNotifyChangeAfterTracking(false);
                sizeSeekBar.setMinValue(faceLevel.sharpness);
                sizeSeekBar.setMaxValue(faceLevel.edgeWeight);
                sizeSeekBar.setCurValue(faceLevel.defaultStrength);
            }
        } else {
            strengthSeekBar.setMinValue(info.minValue);
            strengthSeekBar.setMaxValue(info.maxValue);
            strengthSeekBar.setCurValue(info.defaultValue);
            strengthSeekBar.setNotifyChangeAfterTracking(true);
            strengthSeekBar.setText(R.string.strength);
            strengthSeekBar.setVisibility(VISIBLE);
            sizeSeekBar.setVisibility(INVISIBLE);
        }
    }
}
