package app.policy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galreria.umeng.R;

import app.message.EventType;
import app.message.ListenerDispatcher;
import app.message.MessageData;
import app.message.MessageDispatcher;
import message.MessageCodes;
import page.AdContainerView;
import page.DialogCallback;

/**
 * The privacy agreement window, opened at the start while PolicyPages has no agreement
 * (HomeController, on msgPrivacyRejected). The policy names in its text open the policy pages.
 */
@SuppressLint("ViewConstructor")
public class PrivacyWindow extends AdContainerView {

    public PrivacyWindow(Context context, DialogCallback listener) {
        super(context, listener, true);

        setEnableSwipeGesture(false);
        View view = View.inflate(context, R.layout.privacy_window, null);
        String privacy = context.getString(R.string.privacy_policy);
        String service = context.getString(R.string.service_policy);
        SpannableString text = new SpannableString(context.getString(R.string.privacy_window_text, privacy, service));
        link(text, privacy, PolicyPages::openPrivacyPolicy);
        link(text, service, PolicyPages::openServicePolicy);
        TextView textView = view.findViewById(R.id.privacy_text_view);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.privacy_agree_button).setOnClickListener(v -> choose(true));
        view.findViewById(R.id.privacy_disagree_button).setOnClickListener(v -> choose(false));

        setPageContent(view);
    }

    private static void link(SpannableString text, String name, Runnable open) {
        int start = text.toString().indexOf(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                open.run();
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Back leaves the choice open: the window goes only by agree or disagree. */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * The answer goes out first (HomeController keeps it; the ad SDK starts only with it). Agree
     * then closes the window and sends showPhotos; disagree exits the app.
     */
    private void choose(boolean agree) {
        ListenerDispatcher.dispatchEvent(new MessageData(EventType.privacyChanged, agree));
        if (agree) {
            close();
            ListenerDispatcher.dispatchEvent(new MessageData(EventType.showPhotos));
        } else {
            MessageDispatcher.getInstance().sendMessageSync(MessageCodes.msgExitApp);
        }
    }
}
