/*
 * Builds the settings list in code. initItems adds one SettingLayout per entry to itemContainer,
 * and the order of the calls sets the display order. onSettingClick routes each id to a policy
 * page, the rating flow, cache clearing or a message for another handler. The cache size is
 * computed through loadCacheSize and shown on the clear cache row. The image quality row rereads
 * preferences on state 2, so a choice made on the image quality page shows on return.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galreria.umeng.R;
import com.galreria.widget.SettingLayout;

import page.BasePage;
import page.DialogCallback;

import app.policy.PolicyPages;
import app.rating.AppRating;
import resource.ResourceUtils;
import app.common.StoragePaths;
import app.info.AppInfo;
import app.util.AppUtils;
import app.util.CachedImage;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import app.fileutil.FileUtils;

import app.message.MessageCodes;

/**
 * 设置列表
 */
@SuppressLint("ViewConstructor")
public class SettingsPage extends BasePage implements SettingLayout.OnSettingClickListener {
    /**
     * Static fields initialise in textual order, so the ids below become 1 through 9, from
     * privacyPolicyId 1 to adId 9. If idCounter were declared below them, they would start at 0
     * and idCounter would then be reset to 1.
     */
    public static int idCounter = 1;
    public static final int privacyPolicyId = nextId();
    public static final int servicePolicyId = nextId();
    public static final int feedbackId = nextId();
    public static final int clearCacheId = nextId();
    public static final int ratingId = nextId();
    public static final int versionId = nextId();
    public static final int imageQualityId = nextId();
    public static final int aboutId = nextId();
    public static final int adId = nextId();

    public final LinearLayout itemContainer;
    public SettingLayout clearCacheItem;
    public SettingLayout imageQualityItem;

    public SettingsPage(Context context, DialogCallback callback) {
        super(context, callback, true);
        setEnableSwipeGesture(false);

        View root = View.inflate(context, R.layout.page_settings, null);
        setContentView(root);
        setTitleView((TextView) root.findViewById(R.id.avp_name));

        // itemContainer must be set before initItems, because every addItem call adds its row to
        // it.
        itemContainer = root.findViewById(R.id.item_container);
        initItems();
    }

    public static int nextId() {
        return idCounter++;
    }

    @Override
    public int getBgColor() {
        return Color.TRANSPARENT;
    }

    private void fillCacheSize(CachedImage values) {
        // CachedImage serves only as a holder here: its timestamp field carries the byte total
        // from the computing runnable to the displaying runnable.
        values.timestamp = computeCacheSize();
    }

    private void showCacheSize(CachedImage values) {
        String text = AppUtils.formatFileSize(values.timestamp);
        clearCacheItem.setRightText(text);
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        // On state 2 the quality text is reread from preferences, so a choice made on the separate
        // image quality page is reflected here.
        if (state == 2) {
            updateImageQualityText();
        }
    }

    public final SettingLayout addItem(int id, int titleId, int iconId) {
        return addItemWithRight(id, titleId, iconId, 0, 0);
    }

    /**
     * Each row is full width and setting_item_height tall, with space_8 side margins and space_4
     * below. addItem passes 0 for the right text and icon when a row has neither.
     */
    public final SettingLayout addItemWithRight(int id, int titleId, int iconId, int rightTextId, int rightIconId) {
        SettingLayout layout = new SettingLayout(getContext());
        layout.setSettingId(id);
        layout.setListener(this);
        layout.setLeftText(titleId);
        layout.setLeftIcon(iconId);
        layout.setRightText(rightTextId);
        layout.setRightIcon(rightIconId);
        layout.setRoundRadius(ResourceUtils.getDimension(R.dimen.space_10));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtils.getDimension(R.dimen.setting_item_height));
        lp.leftMargin = lp.rightMargin = ResourceUtils.getDimension(R.dimen.space_8);
        lp.bottomMargin = ResourceUtils.getDimension(R.dimen.space_4);
        itemContainer.addView(layout, lp);
        return layout;
    }

    public final void initItems() {
        // updateImageQualityText at the end needs imageQualityItem, and loadCacheSize's display
        // step needs clearCacheItem, so both must be assigned before those calls.
        imageQualityItem = addItem(imageQualityId, R.string.image_quality, R.drawable.icon_image_quality);
        SettingLayout versionItem = addItem(versionId, R.string.version, R.drawable.icon_version);
        versionItem.setRightText(AppInfo.getVersionName());
        clearCacheItem = addItem(clearCacheId, R.string.setting_clear_cache, R.drawable.icon_setting_brush);
        addItem(feedbackId, R.string.feedback, R.drawable.icon_feedback);
        addItem(ratingId, R.string.setting_rating_us, R.drawable.icon_setting_rating);
        addItem(aboutId, R.string.setting_about_us, R.drawable.icon_setting_about);
        addItem(privacyPolicyId, R.string.privacy_policy, R.drawable.icon_setting_privacy);
        addItem(servicePolicyId, R.string.service_policy, R.drawable.icon_use_policy);
        addItem(adId, R.string.setting_ad, R.drawable.icon_setting_ad);
        updateImageQualityText();
        loadCacheSize();
    }

    public final long computeCacheSize() {
        String[] paths = StoragePaths.getCacheDirs();
        long totalSize = 0;
        for (String path : paths) {
            // sizeOf receives the running total, and its result replaces it. For example, with
            // 3072 and 5120 bytes added in turn, the total goes 0 → 3072 → 8192.
            totalSize = FileUtils.sizeOf(path, totalSize);
        }
        return totalSize;
    }

    public final void clearCache() {
        // The row text and the toast report success at once; the files are deleted afterwards
        // through thread 1, so the shown size does not wait for deletion.
        clearCacheItem.setRightText("0 K");
        ToastUtils.showResource(R.string.setting_clear_cache_success);
        ThreadUtils.postOnThread(1, new Runnable() {
            @Override
            public void run() {
                deleteCacheFiles();
            }
        });
    }

    public final void deleteCacheFiles() {
        // Deletes from the same StoragePaths list that computeCacheSize measures.
        String[] paths = StoragePaths.getCacheDirs();
        for (String path : paths) {
            FileUtils.delete(path, false);
        }
    }

    public final void loadCacheSize() {
        CachedImage values = new CachedImage();
        // The second runnable displays the total that the first one stored into values.
        ThreadUtils.postOnThreadWithCallback(1, new Runnable() {
            @Override
            public void run() {
                fillCacheSize(values);
            }
        }, new Runnable() {
            @Override
            public void run() {
                showCacheSize(values);
            }
        });
    }

    public final void updateImageQualityText() {
        boolean high = ImageQualitySettings.isHighQuality();
        // Any stored value other than 1 shows the low label.
        int resId = high ? R.string.iq_high : R.string.iq_low;
        imageQualityItem.setRightText(resId);
    }

    @Override
    public void onSettingClick(int settingId) {
        // The image quality, about, ad and feedback ids go out as messages for other handlers; the
        // remaining ids are acted on here.
        if (settingId == imageQualityId) {
            sendMessage(app.photo.edit.MessageCodes.OPEN_IMAGE_QUALITY);
        } else if (settingId == privacyPolicyId) {
            PolicyPages.openPrivacyPolicy();
        } else if (settingId == servicePolicyId) {
            PolicyPages.openServicePolicy();
        } else if (settingId == aboutId) {
            sendMessage(MessageCodes.OPEN_ABOUT);
        } else if (settingId == adId) {
            sendMessage(MessageCodes.SHOW_AD_INFO);
        } else if (settingId == clearCacheId) {
            clearCache();
        } else if (settingId == ratingId) {
            AppRating.rate(getContext());
        } else if (settingId == feedbackId) {
            sendMessage(MessageCodes.OPEN_FEEDBACK);
        }
    }
}
