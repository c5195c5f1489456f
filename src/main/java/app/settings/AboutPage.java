/*
 * Shows the about screen. Three setting rows report to onSettingClick by id: two open the privacy
 * or service policy, and one runs an update check. A text view shows the version name. The update
 * check only shows the loading layout for 1500 ms and then a toast saying the app is the latest
 * version. No request is made in this code.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galreria.umeng.R;
import com.galreria.widget.SettingLayout;
import com.galreria.widget.loading.LoadingLayout;

import page.BasePage;
import page.DialogCallback;

import app.policy.PolicyPages;
import app.info.AppInfo;
import resource.ResourceUtils;
import app.util.ToastUtils;

/**
 * 关于我们
 */
@SuppressLint("ViewConstructor")
public class AboutPage extends BasePage implements SettingLayout.OnSettingClickListener {
    public LoadingLayout loadingLayout;

    public AboutPage(Context context, DialogCallback callback) {
        super(context, callback);
        setTitle(R.string.setting_about_us);

        View root = View.inflate(context, R.layout.settings_about_us, null);
        setContentView(root);
        loadingLayout = root.findViewById(R.id.loading_layout);

        SettingLayout update = root.findViewById(R.id.update_layout);
        update.setListener(this);
        // Ids 1 to 3 set here are the values onSettingClick branches on, so the two places must
        // change together.
        update.setSettingId(3);

        SettingLayout policy = root.findViewById(R.id.about_policy);
        policy.setListener(this);
        policy.setSettingId(1);

        SettingLayout service = root.findViewById(R.id.about_service);
        service.setListener(this);
        service.setSettingId(2);

        TextView versionCode = root.findViewById(R.id.about_version_code);
        versionCode.setText(ResourceUtils.getString(R.string.setting_version) + " " + AppInfo.getVersionName());
    }

    @Override
    public boolean onBackPressed() {
        // While loading is visible, back closes only the loading layout and consumes the event
        // instead of leaving the page.
        if (loadingLayout.isShowing()) {
            loadingLayout.hide();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onSettingClick(int settingId) {
        if (settingId == 1) {
            PolicyPages.openPrivacyPolicy();
        } else if (settingId == 2) {
            PolicyPages.openServicePolicy();
        } else if (settingId == 3) {
            loadingLayout.showLoading();
            postDelayed(() -> {
                showLatestVersionToast();
            }, 1500);
        }
    }

    /**
     * Runs 1500 ms after the update row is clicked, ending the loading state that onSettingClick
     * started.
     */
    private void showLatestVersionToast() {
        loadingLayout.hide();
        ToastUtils.showResource(R.string.setting_update_latest);
    }
}
