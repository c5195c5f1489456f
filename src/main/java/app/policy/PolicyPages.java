package app.policy;

import android.os.Message;

import com.galreria.umeng.R;

import app.common.PrefUtil;
import app.message.MessageCodes;
import app.message.MessageDispatcher;
import app.net.BaseUrl;
import app.web.WebPageRequest;
import resource.ResourceUtils;

/**
 * The privacy and service policy pages (web pages on the app's server) and whether the user has
 * agreed to them (pref "privacy_agreed", 1 = agreed).
 */
public class PolicyPages {

    public static final String KEY_AGREED = "privacy_agreed";

    public static boolean isAgreed() {
        return PrefUtil.getInt(KEY_AGREED, 0) == 1;
    }

    public static boolean isAccepted() {
        return isAgreed();
    }

    public static void openPrivacyPolicy() {
        open(R.string.privacy_policy, "privacy.html");
    }

    public static void openServicePolicy() {
        open(R.string.service_policy, "service.html");
    }

    private static void open(int titleId, String page) {
        Message message = Message.obtain();
        message.what = MessageCodes.OPEN_WEB_PAGE;
        message.obj = new WebPageRequest(ResourceUtils.getString(titleId), BaseUrl.getUrl() + page);
        MessageDispatcher.getInstance().sendMessage(message);
    }
}
