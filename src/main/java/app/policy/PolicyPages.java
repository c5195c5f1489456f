package app.policy;

import android.os.Message;

import com.galreria.umeng.R;

import app.common.PrefUtil;
import app.message.MessageCodes;
import app.message.MessageDispatcher;
import app.web.WebPageRequest;
import resource.ResourceUtils;

/**
 * The privacy and service policy pages (web pages at the URLs kept as string resources) and
 * whether the user has agreed to them; nothing that needs consent runs before.
 */
public class PolicyPages {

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
        Message message = Message.obtain();
        message.what = MessageCodes.OPEN_WEB_PAGE;
        message.obj = new WebPageRequest(ResourceUtils.getString(titleId), ResourceUtils.getString(urlId));
        MessageDispatcher.getInstance().sendMessage(message);
    }
}
