/*
 * Lets the user pick high or low image quality. The two rows carry ids 1 and 2. A click moves the
 * pink check mark to the clicked row and stores that id as the preference value. The constructor
 * places the first check from the stored setting.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.galreria.umeng.R;
import com.galreria.widget.SettingLayout;

import page.BasePage;
import page.DialogCallback;

import resource.ResourceUtils;

@SuppressLint("ViewConstructor")
public class ImageQualityPage extends BasePage implements SettingLayout.OnSettingClickListener {
    public final SettingLayout highQualityItem;
    public final SettingLayout lowQualityItem;

    public ImageQualityPage(Context context, DialogCallback callback) {
        super(context, callback);
        setTitle(R.string.image_quality);

        View root = View.inflate(context, R.layout.settings_image_quality, null);
        setContentView(root);

        highQualityItem = root.findViewById(R.id.iq_high_quality);
        highQualityItem.setListener(this);
        // Id 1 is also the stored value and matches ImageQualitySettings.VALUE_HIGH_QUALITY; id 2
        // is stored as it is and reads back as low.
        highQualityItem.setSettingId(1);
        highQualityItem.setLeftText(R.string.iq_high_quality);
        highQualityItem.setRoundRadius(ResourceUtils.getDimension(R.dimen.space_8));

        lowQualityItem = root.findViewById(R.id.iq_low_quality);
        lowQualityItem.setListener(this);
        lowQualityItem.setSettingId(2);
        lowQualityItem.setLeftText(R.string.iq_low_quality);
        lowQualityItem.setRoundRadius(ResourceUtils.getDimension(R.dimen.space_8));

        boolean high = ImageQualitySettings.isHighQuality();
        updateQualityChecks(high);
    }

    public final void updateQualityChecks(boolean high) {
        // Exactly one row gets the check icon, and the other gets icon 0.
        lowQualityItem.setRightIcon(high ? 0 : R.drawable.icon_check_pink);
        highQualityItem.setRightIcon(high ? R.drawable.icon_check_pink : 0);
    }

    @Override
    public void onSettingClick(int settingId) {
        // ID 和图片质量的对应关系: 1 -> high quality; 2 -> low quality
        if (settingId == 2) {
            updateQualityChecks(false);
        } else if (settingId == 1) {
            updateQualityChecks(true);
        }
        // Stores the clicked id directly, so changing a row id changes what ends up in
        // preferences.
        ImageQualitySettings.setImageQuality(settingId);
    }
}
