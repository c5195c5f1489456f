/*
 * Abstract base page for editors that record each edit as a step: a subclass supplies the layout
 * through createView, and this class binds the standard buttons by id and keeps an undo history
 * and a redo list of EditStep objects. A new result goes through addStep, which shows the loading
 * overlay and saves the bitmap off the calling thread via StepUtils. The save callback then
 * records the step, clears redo, refreshes the step controls and hands the step to the onStepReady
 * hook. The empty public methods are hooks for subclasses, and clicks on the bound buttons are
 * routed to them through onClick.
 */
package app.photo.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galreria.umeng.R;
import com.galreria.widget.loading.LoadingLayout;

import page.BasePage;
import page.DialogCallback;

import app.image.request.ImageRequestBuilder;
import app.image.request.SampleStrategy;

import app.message.MessageCodes;

import media.save.SaveResult;

import history.EditStep;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class StepEditorView extends BasePage implements View.OnClickListener {
    public LoadingLayout loadingLayout;
    /**
     * True while the hold button is held down, between a down event and an up or cancel event.
     */
    public boolean pressed = false;
    public View rootView;
    public ImageView stepBackButton;
    public ImageView stepForwardButton;
    public View stepLayout;
    public ImageView holdButton;
    public ImageView preview;
    /**
     * Saved steps in order. The first entry is the starting image, so undo is only offered once
     * there are at least two entries.
     */
    public LinkedList<EditStep> history;
    /**
     * Emptied whenever a new step is recorded.
     */
    public LinkedList<EditStep> redoList;
    /**
     * The back key sends EXIT_PAGE only while both this flag and exitPending are true.
     */
    public boolean backEnabled = true;
    public boolean exitPending = false;

    public StepEditorView(Context context, DialogCallback callback) {
        super(context, callback, true);
        this.history = new LinkedList<>();
        this.redoList = new LinkedList<>();
        // initViews, and through it the abstract createView, runs from this constructor, so it
        // runs before any subclass field initializers or constructor body.
        initViews(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context) {
        rootView = createView(context);
        rootView.setOnClickListener(this::handleRootClick);
        setContentView(rootView);
        setTopBar(rootView.findViewById(R.id.top_bar));
        View button = rootView.findViewById(R.id.back_button);
        if (button != null) {
            button.setOnClickListener(this);
        }
        TextView menuButton = rootView.findViewById(R.id.menu);
        if (menuButton != null) {
            menuButton.setOnClickListener(this);
        }
        preview = rootView.findViewById(R.id.preview);
        stepLayout = rootView.findViewById(R.id.step_layout);
        if (stepLayout != null) {
            // Step controls start hidden until updateStepButtons finds something to undo or redo.
            stepLayout.setVisibility(View.INVISIBLE);
        }
        stepBackButton = rootView.findViewById(R.id.step_back_button);
        if (stepBackButton != null) {
            stepBackButton.setOnClickListener(this);
        }
        stepForwardButton = rootView.findViewById(R.id.step_forward_button);
        if (stepForwardButton != null) {
            stepForwardButton.setOnClickListener(this);
            // Redo starts empty, so forward starts disabled.
            stepForwardButton.setEnabled(false);
        }
        holdButton = rootView.findViewById(R.id.hold_button);
        if (holdButton != null) {
            holdButton.setVisibility(View.INVISIBLE);
            holdButton.setOnTouchListener(this::onHoldTouch);
        }
        loadingLayout = rootView.findViewById(R.id.loading_layout);
    }

    @Override
    public View getTopBar() {
        return null;
    }

    public abstract View createView(Context context);

    private void handleRootClick(View view) {
        onRootTapped();
    }

    public void onRootTapped() {

    }

    /**
     * Returns true for every event, consuming the touch so the hold button gets no normal click
     * handling. MOVE events change nothing.
     */
    private boolean onHoldTouch(View v, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = true;
            holdButton.setPressed(true);
            onHoldChanged(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pressed = false;
            holdButton.setPressed(false);
            onHoldChanged(false);
        }
        return true;
    }

    public void onHoldChanged(boolean pressed) {

    }

    public void onStepReady(EditStep step, Bitmap bitmap) {

    }

    public void onConfirmClicked() {

    }

    /**
     * If the save failed, with no result or no path, the step is neither recorded nor allowed to
     * clear redo, but onStepReady is still called with a step whose path is unset. Overrides must
     * handle that case.
     */
    private void onStepLoaded(Bitmap bitmap, SaveResult info) {
        hideLoading();
        EditStep step = new EditStep();
        if (info != null && info.path != null) {
            step.path = info.path;
            history.add(step);
            redoList.clear();
            updateStepButtons();
            onStepReady(step, bitmap);
        } else {
            onStepReady(step, bitmap);
        }
    }

    /**
     * A non-null bitmap hides the preview view. A null bitmap keeps the preview visible and shows
     * the load-failure toast.
     */
    public void setupWindow(Bitmap bitmap) {
        if (bitmap != null) {
            if (preview != null) {
                preview.setVisibility(View.INVISIBLE);
            }
        } else {
            if (preview != null) {
                preview.setVisibility(View.VISIBLE);
            }
            StepUtils.showLoadFailedToast();
        }
    }

    public void setupWindow(ArrayList<Uri> imageUris) {

    }

    @Override
    public boolean onBackPressed() {
        return cancelLoading();
    }

    public void onBackClicked() {

    }

    public void onCancelClicked() {
        finishPage();
    }

    public void onForwardClicked() {

    }

    @Override
    public void onKeyDown(int keyCode) {
        super.onKeyDown(keyCode);
        // 4 is KeyEvent.KEYCODE_BACK
        if (keyCode == 4 && backEnabled && exitPending) {
            dispatchMessage(MessageCodes.EXIT_PAGE);
        }
    }

    /**
     * The overlay is shown for every step except the first, while history is still empty. A null
     * bitmap makes saveStepAsync call back at once with no result.
     */
    public void addStep(Bitmap bitmap) {
        if (!history.isEmpty()) {
            stopLoading();
        }
        StepUtils.saveStepAsync(bitmap, info -> {
            onStepLoaded(bitmap, info);
        });
    }

    /**
     * When unbounded is true, both dimensions are Integer.MIN_VALUE. Otherwise they come from the
     * builder's preferred width and height, and mWidth holds the height.
     */
    public ImageRequestBuilder<Bitmap> createRequestOptions(boolean unbounded) {
        int maxWidth = unbounded ? Integer.MIN_VALUE : ImageRequestBuilder.getPreferredWidth();
        int mWidth = !unbounded ? ImageRequestBuilder.getPreferredHeight() : Integer.MIN_VALUE;
        ImageRequestBuilder<Bitmap> options = new ImageRequestBuilder<Bitmap>(Bitmap.class);
        options.setOnlyRetrieveFromCache(false)
                .setSkipMemoryCache(false)
                .setPreserveAspectRatio(false)
                .setBitmapConfig(2)
                .setStrategy(SampleStrategy.ADJUST_LONG)
                .setSize(maxWidth, mWidth);
        return options;
    }

    /**
     * Returns true only if the overlay was showing and has now been hidden with the flag set to
     * true.
     */
    public boolean cancelLoading() {
        if (loadingLayout != null && loadingLayout.isShowing()) {
            loadingLayout.hide(true);
            return true;
        }
        return false;
    }

    public void hideLoading() {
        setLoading(false);
    }

    /**
     * Despite its name, this always hides the overlay and passes the flag straight to hide.
     * hideLoading passes false.
     */
    public void setLoading(boolean animated) {
        if (loadingLayout != null) {
            loadingLayout.hide(animated);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on the root view bypass this method and go through handleRootClick.
        int id = view.getId();
        if (id == R.id.back_button) {
            onCancelClicked();
        } else if (id == R.id.menu) {
            onConfirmClicked();
        } else if (id == R.id.step_forward_button) {
            onForwardClicked();
        } else if (id == R.id.step_back_button) {
            onBackClicked();
        }
    }

    /**
     * Despite its name, this shows the loading overlay.
     */
    public void stopLoading() {
        if (loadingLayout != null) {
            loadingLayout.show();
        }
    }

    /**
     * Example: one history entry and no redo leaves the controls hidden. Two entries show them,
     * with back enabled and forward disabled. When step_layout exists, the back and forward
     * buttons are dereferenced without null checks, so such layouts must contain both.
     */
    public void updateStepButtons() {
        if (stepLayout == null) {
            return;
        }
        if (history.size() > 1 || !redoList.isEmpty()) {
            stepLayout.setVisibility(View.VISIBLE);
            stepBackButton.setEnabled(history.size() > 1);
            stepForwardButton.setEnabled(!redoList.isEmpty());
            if (holdButton != null) {
                holdButton.setVisibility(View.VISIBLE);
            }
        } else {
            stepLayout.setVisibility(View.INVISIBLE);
            if (holdButton != null) {
                holdButton.setVisibility(View.INVISIBLE);
            }
        }
    }

}
