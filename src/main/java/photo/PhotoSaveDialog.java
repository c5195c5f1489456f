/*
 * Shows the selected images in a page with save and share buttons, and writes them to the gallery
 * or to temporary files. The constructor builds the action bar and body views. setupWindow must be
 * called afterwards, since it uses the image layout and badge item they create. Images arrive
 * either as ready bitmaps or as uris decoded in the background. Saving runs on a worker and fills
 * savedImages. Its completion callback clears the saving flag, hides the loader, and then either
 * shares the results or shows a toast.
 */
package photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.galreria.framework.ui.ActionItem;
import com.galreria.photo.next.NextButtonLayout;
import com.galreria.photo.next.NextImageLayout;
import com.galreria.umeng.R;
import com.galreria.widget.loading.LoadingLayout;

import page.BasePage;
import page.DialogCallback;

import app.image.request.ImageRequestBuilder;
import app.image.request.SampleStrategy;
import app.message.MessageCodes;
import app.photo.edit.StepUtils;
import app.util.AppUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import media.save.ImageSaver;
import media.save.SaveLocation;
import media.save.SaveOptions;
import media.save.SaveResult;

import resource.ResourceUtils;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class PhotoSaveDialog extends BasePage implements View.OnClickListener {
    public NextImageLayout imageLayout;
    public LoadingLayout loadingLayout;
    /**
     * Set from the number of selected sources; with more than one, the badge shows the count and
     * each saved file gets an indexed name.
     */
    public boolean multiple = false;
    public boolean reversed = false;
    public PhotoSelection selection;
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Filled by saveImages and read by share; it is cleared only when a new save starts from the
     * save button.
     */
    public final ArrayList<SaveResult> savedImages = new ArrayList<>();
    /**
     * Set after a gallery save wrote at least one file; later save clicks only repeat the success
     * toast.
     */
    public boolean saved;
    /**
     * True from saveBitmaps until onSaveFinished, blocking a second concurrent save.
     */
    private boolean saving;

    public PhotoSaveDialog(Context context, DialogCallback callback) {
        super(context, callback);
        this.setTitle(R.string.album_save_image_title);
        this.setupPage();
        this.setupActionBar(context);
        this.initViews(context);
    }

    public void setupWindow(PhotoSelection selection) {
        this.selection = selection;
        this.reversed = selection.reversed;
        this.imageLayout.setupLayoutTight(selection.tightLayout);
        this.imageLayout.setTransparentBg(selection.transparentBg);
        ArrayList<Bitmap> bitmaps = selection.bitmaps;
        // Bitmaps take priority: uris are used only when the bitmap list is empty, and if both are
        // empty nothing on the page changes.
        if (!bitmaps.isEmpty()) {
            this.bitmaps.clear();
            this.bitmaps.addAll(bitmaps);
            int size = bitmaps.size();
            this.imageLayout.setBitmaps(bitmaps, this.selection.rows, this.selection.columns);
            this.multiple = size > 1;
            // A single image passes 0 so the badge text is cleared rather than showing 1.
            if (this.multiple)
                this.updateBadge(size);
            else
                this.updateBadge(0);
        } else {
            ArrayList<Uri> uris = selection.uris;
            if (!uris.isEmpty()) {
                int size = uris.size();
                loadUris(uris);
                // Based on the uri count, not on how many bitmaps later decode successfully.
                this.multiple = size > 1;
                if (this.multiple)
                    this.updateBadge(size);
                else
                    this.updateBadge(0);
            }
        }
    }

    public final void setupActionBar(Context context) {
        // 状态
        final ActionItem stateItem = new ActionItem(this.getContext());
        stateItem.setCanRipple(false);
        // Id 110 is looked up again by updateBadge to set its text.
        stateItem.setItemId(110);
        stateItem.setText("");
        getActionBar().addItem(stateItem);
        // 主页
        final ActionItem homeItem = new ActionItem(context);
        homeItem.setItemId(100);
        homeItem.setDrawable(R.drawable.home_black);
        getActionBar().addItem(homeItem);
    }

    public final void initViews(Context context) {
        @SuppressLint("InflateParams")
        View bodyView = View.inflate(context, R.layout.album_image_title, null);
        setBodyView(bodyView);
        this.imageLayout = bodyView.findViewById(R.id.image_layout);
        this.loadingLayout = bodyView.findViewById(R.id.loading_layout);
        NextButtonLayout saveButton = bodyView.findViewById(R.id.save_button);
        saveButton.setOnClickListener(this);
        saveButton.setText(R.string.save);
        saveButton.setIcon(R.drawable.icon_load_white);
        NextButtonLayout shareButton = bodyView.findViewById(R.id.share_button);
        shareButton.setOnClickListener(this);
        shareButton.setText(R.string.share);
        shareButton.setIcon(R.drawable.icon_share_white);
        int radius = ResourceUtils.getDimension(R.dimen.space_100);
        saveButton.setBackground(ResourceUtils.createRoundGradient(0xffff3960, 0xffe53356, radius));
        shareButton.setBackground(ResourceUtils.createRoundGradient(0xff0c84ff, 0xff0a76e5, radius));
    }

    @Override
    public boolean onBackPressed() {
        // While the loader is visible, back only hides it; a running save continues and its
        // completion callback still fires.
        if (this.loadingLayout.isShowing()) {
            this.loadingLayout.hide();
            return true;
        }
        return super.onBackPressed();
    }

    public final void onSaveClicked() {
        // A save still running in the background owns the result list; show its loader again.
        if (this.saving) {
            this.loadingLayout.show();
            return;
        }
        // Clearing before saving means a later share uses the files from this save, not older
        // ones.
        this.savedImages.clear();
        this.saveBitmaps(false);
    }

    public final void onShareClicked() {
        // Reuses files from an earlier save, whether to the gallery or to temp, instead of writing
        // them again.
        if (!this.savedImages.isEmpty()) {
            StepUtils.shareImages(this.savedImages);
            return;
        }
        this.saveBitmaps(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_button) {
            if (this.saved) {
                ToastUtils.showResource(R.string.save_success);
                return;
            }
            this.onSaveClicked();
        } else if (id == R.id.share_button) {
            this.onShareClicked();
        }
    }

    public final void shareImages() {
        final Intent intent = new Intent();
        intent.setAction(this.multiple ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType("image/*");
        Message message = Message.obtain();
        message.what = MessageCodes.START_ACTIVITY;
        message.obj = intent;
        this.sendMessage(message);
    }

    @Override
    public void onToolbarItemSelected(int itemId) {
        if (itemId == 100) {
            this.sendEmptyMessage(MessageCodes.GO_HOME);
        }
    }

    @Override
    public void onMenuItemSelected(int itemId) {
        super.onMenuItemSelected(itemId);
        if (itemId == 1)
            this.shareImages();
    }

    public final void loadUris(ArrayList<Uri> uris) {
        final ArrayList<Bitmap> bitmaps = new ArrayList<>();
        ThreadUtils.postOnThreadWithCallback(1,
                () -> {
                    // Each uri is decoded synchronously on the worker; a null result is skipped,
                    // so the shown list can be shorter than the selection.
                    for (Uri uri : uris) {
                        Bitmap bitmap = createBitmapRequest(true).setModel(uri).submit();
                        if (bitmap != null)
                            bitmaps.add(bitmap);
                    }
                }, () -> {
            // Runs after the loop finishes and replaces the displayed bitmaps in one step.
            showImages(bitmaps);
        });
    }

    private void showImages(ArrayList<Bitmap> bitmaps) {
        this.bitmaps.clear();
        this.bitmaps.addAll(bitmaps);
        this.imageLayout.setBitmaps(bitmaps, this.selection.rows, this.selection.columns);
    }

    public final void saveBitmaps(boolean isShareAction) {
        final ArrayList<Bitmap> bitmaps = this.bitmaps;
        // An empty list, or a save already running, returns without showing the loader.
        if (bitmaps.isEmpty() || this.saving) return;
        this.saving = true;
        loadingLayout.show();
        ThreadUtils.postOnThreadWithCallback(1,
                () -> {
                    saveImages(bitmaps, isShareAction);
                }, () -> {
                    onSaveFinished(isShareAction);
                });
    }

    private void saveImages(ArrayList<Bitmap> bitmaps, boolean isShareAction) {
        final ArrayList<SaveResult> results = this.savedImages;
        final long now = System.currentTimeMillis();
        final String prefix = ImageSaver.formatTimestamp(now);
        final int last = bitmaps.size() - 1;
        long offset = 0L;
        for (int i = 0; i <= last; i++) {
            // With reversed set, bitmaps are written last to first: for three images, pos runs 2,
            // 1, 0.
            int pos = reversed ? last - i : i;
            Bitmap bitmap = bitmaps.get(pos);
            SaveOptions options = new SaveOptions();
            if (multiple) {
                // Bitmaps with an alpha config are named .png and others .jpg; for a single image
                // no file name is set here.
                boolean png = AppUtils.hasAlphaConfig(bitmap);
                options.setFileName(prefix + "_" + (pos + 1) + (png ? ".png" : ".jpg"));
            }
            if (isShareAction)
                options.setLocation(SaveLocation.TEMP).setDeleteExisting(false);
            else
                options.setLocation(SaveLocation.GALLERY);
            // Each write gets a timestamp 200 ms after the previous one, e.g. now, now+200 and
            // now+400 for three images, so the times stay distinct and ordered.
            options.setTimestamp(now + offset);
            SaveResult result = ImageSaver.save(bitmap, options);
            // A failed write (null result) is skipped but still advances the timestamp offset.
            if (result != null) {
                // In reverse mode each result is inserted at the front, so after writing positions
                // 2, 1, 0 the list reads r0, r1, r2, the same order as the bitmaps.
                if (reversed)
                    results.add(0, result);
                else
                    results.add(result);
            }
            offset += 200;
        }
    }

    private void onSaveFinished(boolean isShareAction) {
        this.saving = false;
        loadingLayout.hide();
        if (isShareAction) {
            StepUtils.shareImages(this.savedImages);
        } else {
            // Success means at least one file was written; partial failures still count as
            // success.
            if (this.savedImages.isEmpty()) {
                ToastUtils.showResource(R.string.save_failed);
            } else {
                saved = true;
                ToastUtils.showResource(R.string.save_success);
            }
        }
    }

    public final void updateBadge(int count) {
        final String str = String.valueOf(count);
        // Zero or negative counts clear the text instead of showing 0.
        this.getActionBar().findItem(110).setText(count <= 0 ? "" : str);
    }

    public final ImageRequestBuilder<Bitmap> createBitmapRequest(boolean forPreview) {
        // Preview requests pass Integer.MIN_VALUE for both sides.
        int preferredHeight = forPreview ? Integer.MIN_VALUE : ImageRequestBuilder.getPreferredHeight();
        int preferredWidth = !forPreview ? ImageRequestBuilder.getPreferredWidth() : Integer.MIN_VALUE;
        ImageRequestBuilder<Bitmap> builder = new ImageRequestBuilder<>(Bitmap.class);
        builder.setOnlyRetrieveFromCache(false)
            .setSkipMemoryCache(false)
            .setPreserveAspectRatio(false)
            .setBitmapConfig(2)
            .setStrategy(SampleStrategy.ADJUST_LONG)
            .setSize(preferredWidth, preferredHeight);
        return builder;
    }

}
