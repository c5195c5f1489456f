/*
 * Shows font loading in a dialog that ignores outside touches, with a progress percent and a
 * message that later give way to a success or failure image. show restores the loading layout.
 * showSuccess and showFailed replace it and relabel the cancel button. Pressing that button calls
 * the listener's onCancel and then dismisses the dialog.
 */
package font;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galreria.framework.R;
import com.galreria.widget.loading.LoadingProgress;

import app.dialog.CommonDialog;
import resource.ResourceUtils;

public class LoadingDialog extends CommonDialog
{
    public final LoadingProgress progressBar;
    public final TextView progressText;
    public final TextView messageText;
    public final ImageView resultImage;
    public final TextView cancelButton;
    /**
     * The button's original label, read from the layout, so show can restore it after showSuccess
     * or showFailed has changed the text.
     */
    private final CharSequence cancelText;

    public Listener listener;

    public interface Listener
    {
        void onCancel();
    }

    public LoadingDialog(Context context)
    {
        super(context);

        setCanceledOnTouchOutside(false);

        View layout = View.inflate(context, R.layout.font_load_dialog_layout, null);
        LinearLayout.LayoutParams params = createContentParams();
        params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.space_36);
        params.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.space_26);
        addContentView(layout, params);

        progressBar = (LoadingProgress) layout.findViewById(R.id.font_load_dialog_progress_bar);
        progressText = (TextView) layout.findViewById(R.id.font_load_dialog_progress_view);
        messageText = (TextView) layout.findViewById(R.id.font_load_dialog_text_view);
        resultImage = (ImageView) layout.findViewById(R.id.font_load_dialog_result_image_view);
        cancelButton = (TextView) layout.findViewById(R.id.font_load_dialog_cancel_button);
        cancelText = cancelButton.getText();
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onCancelClicked(LoadingDialog.this);
            }
        });
    }

    public static void onCancelClicked(LoadingDialog dialog)
    {
        dialog.cancelLoading();
    }

    @Override
    public void show()
    {
        // Every show restores the loading state, so a dialog reused after success or failure
        // starts again with progress visible and the button clickable.
        super.show();

        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        resultImage.setVisibility(View.INVISIBLE);
        cancelButton.setClickable(true);
        cancelButton.setText(cancelText);
    }

    /**
     * The listener runs before dismiss and is skipped when none is set.
     */
    public final void cancelLoading()
    {
        if (listener != null)
        {
            listener.onCancel();
        }
        dismiss();
    }

    public void showFailed()
    {
        progressBar.setVisibility(View.INVISIBLE);
        progressText.setVisibility(View.INVISIBLE);
        messageText.setVisibility(View.INVISIBLE);
        resultImage.setVisibility(View.VISIBLE);
        resultImage.setImageResource(R.drawable.service_load_failed);
        // The button stays clickable after a failure, so pressing it still goes through
        // cancelLoading and calls onCancel.
        cancelButton.setClickable(true);
        cancelButton.setText(R.string.font_loading_failed);
    }

    public void setCancelListener(Listener listener)
    {
        this.listener = listener;
    }

    public void showSuccess()
    {
        progressBar.setVisibility(View.INVISIBLE);
        progressText.setVisibility(View.INVISIBLE);
        messageText.setVisibility(View.INVISIBLE);
        resultImage.setVisibility(View.VISIBLE);
        resultImage.setImageResource(R.drawable.service_load_success);
        // After success the button cannot be clicked and serves only as a label.
        cancelButton.setClickable(false);
        cancelButton.setText(R.string.font_loading_success);
    }

    public void setProgress(int progress)
    {
        // Only the upper end is clamped: 130 shows as 100%, while values below zero are shown
        // unchanged.
        if (progress > 100)
        {
            progress = 100;
        }
        progressText.setText(progress + "%");
    }

    @Override
    public boolean interceptBackPress()
    {
        return true;
    }
}
