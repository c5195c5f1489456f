/*
 * Registers four message codes and turns three of them into UI. Two open a page through openPage,
 * for image quality or about, and one shows a text dialog about ads. Each page gets this handler
 * as its DialogCallback.
 */
package app.settings;

import android.os.Message;
import android.view.Gravity;

import com.galreria.umeng.R;

import app.base.BaseMessageHandler;
import app.dialog.CommonDialog;
import app.dialog.TextDialog;
import app.message.MessageCodes;

public class SettingsMessageHandler extends BaseMessageHandler {
    public SettingsMessageHandler() {
        registerCode(MessageCodes.OPEN_SETTINGS);
        // This code comes from the photo edit MessageCodes, not app.message, and must be the same
        // constant SettingsPage sends.
        registerCode(app.photo.edit.MessageCodes.OPEN_IMAGE_QUALITY);
        registerCode(MessageCodes.OPEN_ABOUT);
        registerCode(MessageCodes.SHOW_AD_INFO);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what == app.photo.edit.MessageCodes.OPEN_IMAGE_QUALITY) {
            openImageQualityPage();
        } else if (what == MessageCodes.OPEN_ABOUT) {
            openAboutPage();
        } else if (what == MessageCodes.SHOW_AD_INFO) {
            showAdDialog();
        }
    }

    public final void showAdDialog() {
        TextDialog dialog = new TextDialog(context);
        dialog.setTitleRes(R.string.setting_ad);
        dialog.setMessageRes(R.string.setting_ad_context);
        dialog.setMessageGravity(Gravity.LEFT);
        // The only button uses the cancel id with a yes label.
        dialog.addButton(CommonDialog.cancelButtonId, R.string.yes);
        dialog.show();
    }

    public final void openAboutPage() {
        AboutPage page = new AboutPage(context, this);
        openPage(page);
    }

    public final void openImageQualityPage() {
        ImageQualityPage page = new ImageQualityPage(context, this);
        openPage(page);
    }
}
