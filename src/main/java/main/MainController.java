/*
 * Routes open requests for image, crop, share and filter windows to new windows, gating the image
 * and filter windows behind a storage permission request. While the permission is not available
 * the request is parked in pendingImage or pendingFilter, and onPermissionsResult reopens it when
 * the matching request id reports a grant, or shows a toast otherwise. A PhotoWindow or FilterView
 * already on top keeps a second one of the same kind from opening.
 */
package main;

import android.content.pm.PackageManager;
import android.os.Message;

import com.galreria.framework.R;
import com.galreria.photo.crop.CropWindow;

import app.base.BaseMessageHandler;

import app.crop.CropParams;

import app.filter.FilterTask;
import app.filter.FilterView;

import app.message.EventType;
import app.message.MessageData;

import slot.IdCounter;
import app.slot.Slot;

import photo.ClickEvent;
import photo.PhotoWindow;

import share.ShareData;
import share.ShareWindow;

import app.util.ToastUtils;

import app.permission.PermissionResult;
import app.permission.PermissionUtil;

public class MainController extends BaseMessageHandler {

    /**
     * Parked ClickEvent awaiting the firstId permission result; cleared once the permission check
     * in openImageWindow passes.
     */
    public ClickEvent pendingImage;

    /**
     * Parked FilterTask awaiting the secondId permission result.
     */
    private FilterTask pendingFilter;

    public MainController() {
        registerMessage(MessageIds.msgOpenImage);
        registerMessage(MessageIds.msgOpenCrop);
        registerMessage(MessageIds.msgOpenShare);
        registerMessage(MessageIds.msgOpenFilter);

        registerEvent(EventType.permissionResult);
        registerEvent(EventType.slotResult);
    }

    @Override
    public void handleMessage(Message msg) {
        // Each payload is type-checked; a missing or mismatched obj is dropped without any window
        // opening.
        final int what = msg.what;
        if (what == MessageIds.msgOpenImage) {
            if (msg.obj instanceof ClickEvent) {
                openImageWindow((ClickEvent) msg.obj);
            }
        } else if (what == MessageIds.msgOpenCrop) {
            if (msg.obj instanceof CropParams) {
                openCropWindow((CropParams) msg.obj);
            }
        } else if (what == MessageIds.msgOpenShare) {
            if (msg.obj instanceof ShareData) {
                openShareWindow((ShareData) msg.obj);
            }
        } else if (what == MessageIds.msgOpenFilter) {
            if (msg.obj instanceof FilterTask) {
                openFilterWindow((FilterTask) msg.obj);
            }
        }
    }

    @Override
    public void onEvent(MessageData message) {
        super.onEvent(message);
        int what = message.what;
        if (what == EventType.permissionResult) { // 权限申请结果
            onPermissionsResult((PermissionResult) message.obj);
        } else if (what == EventType.slotResult) {
            onResultEvent((Slot) message.obj);
        }
    }

    public final void onResultEvent(Slot result) {
        int value = result.value;
        int initialCount = IdCounter.initialCount;
    }

    public final void onPermissionsResult(PermissionResult result) {
        if (result == null) {
            return;
        }
        // firstId resumes the parked image and secondId the parked filter; other statuses are
        // ignored.
        if (result.status == permission.IdCounter.firstId) {
            // An empty or missing grant array is treated like a denial.
            if (result.grantResults == null || result.grantResults.length == 0) {
                ToastUtils.showResource(R.string.permission_external_storage);
                return;
            }
            // Only the first grant result is checked.
            int state = result.grantResults[0];
            if (state == PackageManager.PERMISSION_GRANTED) {
                openImageWindow(pendingImage);
            } else {
                ToastUtils.showResource(R.string.permission_external_storage);
            }
        } else if (result.status == permission.IdCounter.secondId) {
            if (result.grantResults == null || result.grantResults.length == 0) {
                ToastUtils.showResource(R.string.permission_external_storage);
                return;
            }
            int state = result.grantResults[0];
            if (state == PackageManager.PERMISSION_GRANTED) {
                openFilterWindow(pendingFilter);
            } else {
                ToastUtils.showResource(R.string.permission_external_storage);
            }
        }
    }

    public final void openShareWindow(ShareData data) {
        // Invalid share data opens nothing; valid data is pushed as a new window.
        if (!data.isValid()) {
            return;
        }
        ShareWindow popup = new ShareWindow(context, this);
        popup.setupWindow(data);
        windowManager.pushWindow(popup);
    }

    public final void openCropWindow(CropParams data) {
        // Both the bitmap and the callback are required, or no window opens.
        if (data.bitmap == null || data.callback == null) {
            return;
        }
        CropWindow popup = new CropWindow(context, this);
        popup.setupWindow(data);
        openWindow(popup);
    }

    public final void openFilterWindow(FilterTask data) {
        // Parked before the check so a later grant can resume it through onPermissionsResult.
        pendingFilter = data;
        // A false return ends here with the task still parked.
        if (!PermissionUtil.requestStorage(permission.IdCounter.secondId, true)) {
            return;
        }
        // Both parked requests are cleared once the check passes, so a later grant event finds
        // nothing to reopen.
        pendingImage = null;
        pendingFilter = null;
        // A null task, including a resumed one that was already cleared, stops here.
        if (data == null) {
            return;
        }
        // This keeps a second FilterView from being stacked on top of the current one.
        if (getCurrentWindow() instanceof FilterView) {
            return;
        }
        FilterView popup = new FilterView(context, this);
        popup.bindTask(data);
        windowManager.pushWindow(popup);
    }

    public final void openImageWindow(ClickEvent event) {
        // Same parking scheme as openFilterWindow, but only pendingImage is cleared when the check
        // passes.
        pendingImage = event;
        if (!PermissionUtil.requestStorage(permission.IdCounter.firstId, true)) {
            return;
        }
        pendingImage = null;
        if (event == null) {
            return;
        }

        // An image window already on top blocks a second one.
        if (getCurrentWindow() instanceof PhotoWindow) {
            return;
        }

        PhotoWindow popup = new PhotoWindow(context, this, event);
        windowManager.pushWindow(popup);
    }
}
