package app.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.galreria.photo.doodle.DoodleView;
import com.galreria.photo.pip.PIPInfoLayout;
import com.galreria.photo.pip.PIPLayout;
import com.galreria.umeng.R;

import app.core.photo.doodle.DoodleItem;
import app.core.photo.doodle.DoodleListener;
import base.kit.photo.pip.BackgroundInfo;
import base.kit.photo.pip.BackgroundInfoProvider;
import editor.BackgroundResultListener;
import editor.EditorWindowParams;
import page.BasePage;
import page.DialogCallback;

/**
 * The overlay page (picture in picture): the photo lies under a template frame and shows again,
 * movable and zoomable, inside the frame's holes. Apply hands the composed picture back to the
 * editor.
 */
@SuppressLint("ViewConstructor")
public class DoodleEditDialog extends BasePage implements View.OnClickListener,
        PIPInfoLayout.PickListener, DoodleListener {

    public final PIPLayout pipLayout;
    public final PIPInfoLayout infoLayout;
    public BackgroundResultListener callback;

    public DoodleEditDialog(Context context, DialogCallback callback) {
        super(context, callback, true);
        setEnableSwipeGesture(false);
        View root = LayoutInflater.from(context).inflate(R.layout.pip_edit_dialog, this, false);
        setPageContent(root);
        pipLayout = root.findViewById(R.id.pip_layout);
        pipLayout.setListener(this);
        infoLayout = root.findViewById(R.id.pip_info_layout);
        infoLayout.setListener(this);
        root.findViewById(R.id.pip_cancel).setOnClickListener(this);
        root.findViewById(R.id.pip_apply).setOnClickListener(this);
    }

    /** The editor sends its current bitmap. */
    public void setupWindow(EditorWindowParams params) {
        callback = params.callback;
        pipLayout.setBackground(params.bitmap);
        pipLayout.setMaskBackground(params.bitmap);
        infoLayout.setupLayout(BackgroundInfoProvider.getInfos());
    }

    @Override
    public void onInfoPicked(BackgroundInfo info) {
        pipLayout.loadBackground(info);
    }

    @Override
    public void onItemSelected(DoodleItem item) {
    }

    /** A tap picks the layer under it for moving and zooming; a second tap lets it go. */
    @Override
    public void onViewClicked(DoodleView view) {
        if (view.isPicked()) {
            pipLayout.resetDoodle();
        } else {
            pipLayout.pickDoodle(view);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pip_apply) {
            Bitmap bitmap = pipLayout.createSnapshot();
            if (callback != null) {
                callback.onResult(bitmap);
            }
            close();
        } else if (id == R.id.pip_cancel) {
            close();
        }
    }
}
