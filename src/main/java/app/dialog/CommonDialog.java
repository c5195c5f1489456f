/*
 * Builds a styled dialog whose content is a vertical LinearLayout, filled in the order calls are
 * made: an optional title, a content view, then buttons. Each button click goes through
 * handleButtonClick. There, an optional ButtonInterceptor can keep the dialog open by returning
 * true; otherwise the dialog is dismissed. The inner DialogWindow passes show and dismiss on to
 * the DialogListener. It turns a full back-key press into a call to interceptBackPress and then to
 * the listener's onBackPressed. Margins depend on what was added earlier, so call setTitle before
 * setContentView, and add the content view before any buttons.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.galreria.framework.R;

import resource.ResourceUtils;

/**
 * 通用对话框
 */

public class CommonDialog {

    /**
     * The ids are generated once per process, so they do not clash with ids from XML layouts.
     * createButton styles the cancel id gray and every other id pink.
     */
    public static final int confirmButtonId = ViewCompat.generateViewId();
    public static final int cancelButtonId = ViewCompat.generateViewId();

    public Context context;
    public DialogWindow dialog;
    public LinearLayout contentLayout;
    public TextView titleView;

    public View customView;

    public DialogListener listener;
    public ButtonInterceptor buttonInterceptor;

    /**
     * The window and the content layout exist from construction on, so every setter below can be
     * called before show.
     */
    public CommonDialog(Context context) {
        this.context = context;

        dialog = new DialogWindow(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundResource(R.drawable.dialog_bg);

        ViewGroup.LayoutParams params = createDialogParams();
        dialog.setContentView(contentLayout, params);

    }

    /**
     * All three click handlers send the clicked view's id down the same path. They differ only in
     * which views they are attached to.
     */
    private void onCustomButtonClicked(View v) {
        handleButtonClick(v.getId());
    }

    private void onConfirmClicked(View v) {
        handleButtonClick(v.getId());
    }

    private void onCancelClicked(View v) {
        handleButtonClick(v.getId());
    }

    /**
     * With no interceptor, any button closes the dialog. With one, a true return keeps the dialog
     * open and false falls through to dismiss.
     */
    private void handleButtonClick(int id) {
        if (buttonInterceptor == null) {
            dismiss();
            return;
        }
        if (buttonInterceptor.onButtonClick(id)) {
            // 拦截处理
            return;
        }
        dismiss();
    }

    /**
     * Subclasses can override this to return true and consume a back press before the listener
     * sees it. Returning false leaves the decision to the listener, and after that to the default
     * Dialog handling.
     */
    public boolean interceptBackPress() {
        return false;
    }

    // ==============================================================================
    // 窗口内部类
    // ==============================================================================
    public class DialogWindow extends Dialog {

        /**
         * Set on back-key down and cleared on up, so an up event whose down was never seen by this
         * window is not treated as a press.
         */
        public boolean backPressed = false;

        public DialogWindow(Context context) {
            super(context, R.style.CommonDialogTheme);

            // Touching outside cancels by default. The outer setCanceledOnTouchOutside changes
            // this.
            setCanceledOnTouchOutside(true);

            Window window = getWindow();
            if (window != null) {
                // Zero decor padding plus MATCH_PARENT width let the content layout span the
                // screen, less the side margins from createDialogParams.
                window.getDecorView().setPadding(0, 0, 0, 0);

                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);

                // An almost fully transparent color stops the decor view from drawing a visible
                // background, so only the content layout's drawable shows.
                window.getDecorView().setBackgroundColor(0x01000000);
            }
        }

        public void setDimAmount(float amount) {
            Window window = getWindow();
            if (window != null) {
                window.setDimAmount(amount);
            }
        }

        @Override
        public void show() {
            // The listener is told after the window is actually shown.
            super.show();
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void dismiss() {
            // Dialog.cancel goes through dismiss, so onDismiss also fires for a back press and for
            // a touch outside, not only for button clicks.
            super.dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                backPressed = true;
            }
            // The hooks run in a fixed order: interceptBackPress first, then the listener. Only if
            // neither consumes the press does the event reach Dialog.
            if (backPressed &&
                    event.getAction() == KeyEvent.ACTION_UP &&
                    event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                backPressed = false;

                boolean handled = interceptBackPress();
                if (handled) {
                    return true;
                }

                if (listener != null) {
                    handled = listener.onBackPressed();
                    if (handled) {
                        // 拦截处理
                        return true;
                    }
                }
            }
            // Dialog cancels itself on an unconsumed back key, which ends up in the overridden
            // dismiss above.
            return super.dispatchKeyEvent(event);
        }
    }

    // ==============================================================================
    // 其它界面调用
    // ==============================================================================

    public void setDimAmount(float amount) {
        dialog.setDimAmount(amount);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setButtonInterceptor(ButtonInterceptor interceptor) {
        this.buttonInterceptor = interceptor;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Null views are ignored. With no title, the content takes the dialog's top margin in place of
     * the default content top margin, so there is still a gap above it.
     */
    public void setContentView(View view) {
        if (view == null) {
            return;
        }
        LinearLayout.LayoutParams contentParams = createContentParams();
        if (titleView == null) {
            contentParams.topMargin = ResourceUtils.getDimen(R.dimen.dialog_margin_top);
        }
        addContentView(view, contentParams);
    }

    /**
     * Records the view as customView. createButtonParams checks that field, so buttons added
     * before any content view get an extra top margin.
     */
    public void addContentView(View view, LinearLayout.LayoutParams contentParams) {
        if (view == null) {
            return;
        }
        this.customView = view;
        contentLayout.addView(view, contentParams);
    }

    /**
     * Any id works, and the click still goes through handleButtonClick with that id. Missing
     * layout params, or params that are not LinearLayout ones, are replaced with the standard
     * full-width button params, because the parent is a LinearLayout.
     */
    public void addButtonView(int id, View view) {
        view.setId(id);
        view.setOnClickListener(this::onCustomButtonClicked);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = createButtonParams();
        } else if (!(params instanceof LinearLayout.LayoutParams)) {
            params = createButtonParams();
        }

        contentLayout.addView(view, params);
    }

    public void addButtonText(int id, String text) {
        addButtonView(id, createButton(id, text));
    }

    public void addButton(int id, int textId) {
        addButtonText(id, ResourceUtils.getString(textId));
    }

    /**
     * The left button gets the cancel string and the right button the yes string.
     */
    public void addDefaultButtons() {
        addButtons(R.string.cancel, R.string.yes);
    }

    public void addButtons(int leftId, int rightId) {
        addTwoButtons(ResourceUtils.getString(leftId), ResourceUtils.getString(rightId));
    }

    /**
     * Both buttons share one horizontal row, which takes the standard button params. Inside the
     * row, each button has zero width and weight 1, so they split the row equally, and the confirm
     * button is shifted right by the button margin. The left button always gets cancelButtonId and
     * the gray style.
     */
    public void addTwoButtons(String leftText, String rightText) {
        LinearLayout.LayoutParams lp;

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        lp = createButtonParams();
        contentLayout.addView(ll, lp);

        // cancel
        TextView cancelButton = createButton(cancelButtonId, leftText);
        cancelButton.setOnClickListener(this::onCancelClicked);
        lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1F;
        ll.addView(cancelButton, lp);

        // confirm
        TextView confirmButton = createButton(confirmButtonId, rightText);
        confirmButton.setOnClickListener(this::onConfirmClicked);
        lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1F;
        lp.leftMargin = ResourceUtils.getDimen(R.dimen.dialog_button_margin);
        ll.addView(confirmButton, lp);
    }

    /**
     * These are the params for the dialog window's content. Side margins of space_30 keep the
     * content off the screen edges.
     */
    public ViewGroup.LayoutParams createDialogParams() {
        ViewGroup.MarginLayoutParams params;
        params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = params.rightMargin = ResourceUtils.getDimen(R.dimen.space_30);
        return params;
    }

    /**
     * Full width and a fixed height from dialog_button_height. The top margin is added only while
     * no content view exists, because the content params already end with a bottom margin.
     */
    public LinearLayout.LayoutParams createButtonParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtils.getDimen(R.dimen.dialog_button_height));
        lp.leftMargin = lp.rightMargin = ResourceUtils.getDimen(R.dimen.dialog_button_margin);
        if (customView == null) {
            lp.topMargin = ResourceUtils.getDimen(R.dimen.space_20);
        }
        lp.bottomMargin = ResourceUtils.getDimen(R.dimen.dialog_margin_bottom);
        return lp;
    }

    /**
     * Styling depends only on the id: cancelButtonId gets the gray background and the
     * non-recommended text color, and every other id gets the pink recommended style. Text size is
     * set in pixels from a dimension, so it is not scaled a second time as sp.
     */
    public final TextView createButton(int id, String text) {
        TextView btn = new TextView(context);
        btn.setGravity(Gravity.CENTER);
        btn.setText(text);
        btn.setId(id);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_15));
        if (id == cancelButtonId) {
            btn.setBackgroundResource(R.drawable.dialog_button_gray);
            btn.setTextColor(ResourceUtils.getColor(R.color.dialog_button_no_recommend_text_color));
        } else {
            btn.setBackgroundResource(R.drawable.dialog_button_pink);
            btn.setTextColor(ResourceUtils.getColor(R.color.dialog_button_recommend_text_color));
        }
        int padding = ResourceUtils.getDimen(R.dimen.space_16);
        btn.setPadding(padding, 0, padding, 0);
        return btn;
    }

    /**
     * A height of 0 with weight 1 lets the content take the vertical space left between the title
     * and the buttons.
     */
    public LinearLayout.LayoutParams createContentParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.rightMargin = params.leftMargin = ResourceUtils.getDimen(R.dimen.dialog_margin_horizontal);
        params.topMargin = ResourceUtils.getDimen(R.dimen.space_20);
        params.bottomMargin = ResourceUtils.getDimen(R.dimen.space_30);
        params.weight = 1F;
        return params;
    }

    public void setTitleRes(int stringId) {
        setTitle(ResourceUtils.getString(stringId));
    }

    /**
     * The title view is created and added on the first call only; later calls just change its
     * text. Since it is added at that moment, a first call made after the content or buttons puts
     * the title below them.
     */
    public void setTitle(String text) {
        if (titleView == null) {
            titleView = new TextView(context);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setTextColor(ResourceUtils.getColor(R.color.dialog_title_color));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.dialog_title_size));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = ResourceUtils.getDimen(R.dimen.dialog_margin_top);
            contentLayout.addView(titleView, params);
        }
        titleView.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Goes through DialogWindow.dismiss, so the listener's onDismiss is called here too.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
