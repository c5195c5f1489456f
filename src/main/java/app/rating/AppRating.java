package app.rating;

import android.content.Context;

import com.galreria.umeng.R;

import app.common.PrefUtil;
import app.dialog.CommonDialog;
import app.dialog.TextDialog;
import app.util.AppUtils;

/**
 * Rating the app in the market. tryShow asks once (the first time the user tries to leave the
 * home screen): the prompt's confirm button opens the market page.
 */
public class AppRating {

    public static final String KEY_ASKED = "rating_asked";

    public final Context context;

    public AppRating(Context context) {
        this.context = context;
    }

    public static void rate(Context context) {
        AppUtils.openMarket(context, context.getPackageName());
    }

    /** Shows the rating prompt if it was never shown; true when shown. */
    public boolean tryShow() {
        if (PrefUtil.getInt(KEY_ASKED, 0) == 1) {
            return false;
        }
        PrefUtil.putInt(KEY_ASKED, 1);
        TextDialog dialog = new TextDialog(context);
        dialog.setTitleRes(R.string.setting_rating_us);
        dialog.addDefaultButtons();
        dialog.setButtonInterceptor(id -> {
            if (id == CommonDialog.confirmButtonId) {
                rate(context);
            }
            return false;
        });
        dialog.show();
        return true;
    }
}
