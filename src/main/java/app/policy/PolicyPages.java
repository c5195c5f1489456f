package app.policy;

import android.os.Message;

import com.galreria.umeng.R;

import app.common.PrefUtil;
import app.message.MessageCodes;
import app.message.MessageDispatcher;
import app.web.WebPageRequest;
import resource.ResourceUtils;

/**
 * The privacy and service policies: the user's agreement, and the web pages that show them.
 */
public class PolicyPages {

    /** Whether the user agreed to the privacy policy; nothing that needs consent runs before. */
    public static boolean isAccepted() {
        return PrefUtil.prefs().getBoolean("policy_accepted", false);
    }

    public static void setAccepted(boolean accepted) {
        PrefUtil.prefs().edit().putBoolean("policy_accepted", accepted).apply();
    }

    public static void openPrivacyPolicy() {
        open(R.string.privacy_policy, R.string.privacy_policy_url);
    }

    public static void openServicePolicy() {
        open(R.string.service_policy, R.string.service_policy_url);
    }

    private static void open(int titleId, int urlId) {
        WebPageRequest request = new WebPageRequest();
        request.title = ResourceUtils.getString(titleId);
        request.url = ResourceUtils.getString(urlId);
        Message msg = Message.obtain();
        msg.what = MessageCodes.OPEN_WEB_PAGE;
        msg.obj = request;
        MessageDispatcher.getInstance().sendMessage(msg);
    }
}
