/*
 * Shows a feedback form page that collects the feedback text and lets the user commit it.
 * Inflating happens once in the constructor, and the commit button is routed through onClick to
 * submitFeedback. submitFeedback rejects blank text with a toast. Otherwise it shows the loading
 * layout and, 1500 ms later, runs onSubmitSuccess. That method shows the success toast, hides
 * loading and closes the page after another 400 ms.
 */
package app.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.galreria.framework.R;
import com.galreria.widget.loading.LoadingLayout;

import page.BasePage;
import page.DialogCallback;
import app.util.StringUtils;
import app.util.ToastUtils;

@SuppressLint("ViewConstructor")
public class FeedbackDialog extends BasePage implements View.OnClickListener {
    public EditText contentInput;
    public LoadingLayout loadingLayout;

    /**
     * The title and the content view are set up during construction, so contentInput and
     * loadingLayout exist before any click can reach submitFeedback.
     */
    public FeedbackDialog(Context context, DialogCallback callback) {
        super(context, callback);
        setTitle(R.string.feedback);
        initView(context);
    }

    public final void initView(Context context) {
        View view = View.inflate(context, R.layout.feedback_layout, null);
        setContent(view);
        contentInput = view.findViewById(R.id.feedback_content_view);
        EditText contactInput = view.findViewById(R.id.feedback_contacts_view);
        // This page is the click listener; onClick compares view ids, so only the commit button
        // starts a submission.
        view.findViewById(R.id.feedback_commit_bt).setOnClickListener(this);
        loadingLayout = view.findViewById(R.id.loading_layout);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_commit_bt) {
            submitFeedback();
        }
    }

    public final void submitFeedback() {
        String content = contentInput.getText().toString();
        // Empty or whitespace-only text shows the empty-content toast and returns before the
        // loading layout appears, so nothing is scheduled.
        if (StringUtils.isBlank(content)) {
            ToastUtils.showResource(R.string.feedback_content_empty);
            return;
        }
        loadingLayout.showLoading();
        // The success path is posted on this page's view, 1500 ms after loading is shown; the
        // entered text is not passed along.
        postDelayed(this::onSubmitSuccess, 1500);
    }

    private void onSubmitSuccess() {
        ToastUtils.showResource(R.string.commit_success);
        loadingLayout.hideLoading();
        // The page closes 400 ms after the loading layout is hidden and the success toast is
        // shown.
        postDelayed(this::closePage, 400);
    }
}
