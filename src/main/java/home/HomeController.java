/*
 * Home-screen controller that turns posted messages and events into window changes.
 * handleMessageSync and handleMessage open cut, long-image, collage, preview, select, promo and
 * privacy windows from the message's obj, and onEvent dispatches start clicks, privacy changes,
 * permission results and photo requests. The start flow sets exitPending, posts msgPrivacyRejected
 * while the policy is not accepted, and otherwise requests startup permissions and schedules
 * temp-image cleanup; handleBack reads exitPending to decide whether the root window swallows back
 * presses. homePanel is created lazily by showMainMenu and reused, and the static instance holds
 * the most recently constructed controller.
 */
package home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;

import com.galreria.ads.AdManager;
import com.galreria.photo.cut.CutPage;
import com.galreria.photo.collage.layout.CollageLayoutPanel;
import com.galreria.photo.longs.LongEditPage;
import com.galreria.photo.main.MainPageContainer;

import page.AdContainerView;
import app.base.BaseMessageHandler;

import app.policy.PolicyPages;
import app.policy.PrivacyWindow;

import app.message.EventType;
import message.MessageCodes;
import app.message.MessageData;

import app.rating.AppRating;

import homemenu.HomeMenuAction;

import java.util.ArrayList;

import photo.editor.BorderEditFragment;

import app.market.MarketReviewManager;

import media.save.ImageSaver;

import photo.PhotoSaveDialog;
import photo.PhotoSelection;

import app.util.BackPressExit;
import app.util.ThreadUtils;

import app.shape.ShapeEditorPage;
import app.shape.ShapeResult;

import app.permission.PermissionResult;
import app.permission.PermissionUtil;

import app.doodle.tools.BorderCollageEditor;
import app.photo.edit.BasePhotoEditView;
import photoedit.EffectItem;

import app.popup.hint.DisabledFlag;
import app.popup.hint.InflatedPopupView;

public class HomeController extends BaseMessageHandler {

    /**
     * Set by onStartClick; until then handleBack swallows back presses on the root window.
     */
    public boolean exitPending = false;
    public final BackPressExit navigation;

    public final AppRating adManager;

    public MainPageContainer homePanel;

    /**
     * Overwritten by each constructor call; reloadHome and reloadHomeAll need at least one
     * controller to have been constructed.
     */
    public static HomeController instance = null;

    public HomeController() {
        instance = this;
        // context is inherited from BaseMessageHandler and must be an Activity here for the cast
        // to succeed.
        navigation = new BackPressExit((Activity) context);
        adManager = new AppRating(context);

        registerEvent(EventType.startClick);
        registerEvent(EventType.privacyChanged);
        registerEvent(EventType.permissionResult);
        registerEvent(EventType.showPhotos);

        registerMessage(MessageCodes.msgExitApp);
        registerMessage(MessageCodes.msgShowMain);
        registerMessage(MessageCodes.msgStatusBar); // 状态栏更改
        registerMessage(MessageCodes.msgPrivacyRejected);
        registerMessage(EffectItem.msgOpenCut); // 剪裁
        registerMessage(EffectItem.msgOpenPreview);
        registerMessage(EffectItem.msgOpenLong); // 长图
        registerMessage(EffectItem.msgOpenCollage);
        registerMessage(app.photo.edit.MessageCodes.actionCode6); // template collage
        registerMessage(app.photo.edit.MessageCodes.actionCode7); // free collage
        registerMessage(EffectItem.msgOpenSelect);
        registerMessage(EffectItem.msgOpenPromo);
    }

    public static void reloadHome() {
        instance.showHomeMenu();
    }

    public static void reloadHomeAll() {
        instance.onHomeReset();
    }

    public void onHomeReset() {
    }

    @Override
    public Object handleMessageSync(Message msg) {
        // These two codes are acted on synchronously, before super handles the message and
        // supplies the return value.
        int what = msg.what;
        if (what == MessageCodes.msgExitApp) { // 退出App
            navigation.finishActivity();
        } else if (what == MessageCodes.msgShowMain) {
            showMainMenu();
        }
        return super.handleMessageSync(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        final int what = msg.what;
        if (what == MessageCodes.msgStatusBar) { // 状态栏
            // arg1 of 0 shows the status bar; any other value hides it.
            final boolean visible = msg.arg1 == 0;
            windowManager.setStatusBarVisible(visible);
        } else if (what == MessageCodes.msgPrivacyRejected) { // 未同意隐私条款: ask for it
            openWindow(new PrivacyWindow(context, this));
        } else if (what == EffectItem.msgOpenCut) { // 剪裁
            // A non-list obj is ignored; emptiness is checked inside openCutWindow.
            if (msg.obj instanceof ArrayList) {
                openCutWindow((ArrayList<Uri>) msg.obj);
            }
        } else if (what == EffectItem.msgOpenLong) { // 长图拼接
            if (msg.obj instanceof ArrayList) {
                openLongWindow((ArrayList<Uri>) msg.obj);
            }
        } else if (what == EffectItem.msgOpenCollage) {
            if (msg.obj instanceof ArrayList) {
                openCollageWindow((ArrayList<Uri>) msg.obj);
            }
        } else if (what == app.photo.edit.MessageCodes.actionCode6 || what == app.photo.edit.MessageCodes.actionCode7) {
            // Both collage codes need a non-empty list; actionCode6 opens a CollageLayoutPanel and
            // actionCode7 a BorderCollageEditor, each set up with the same URIs.
            if (msg.obj instanceof ArrayList && !((ArrayList<?>) msg.obj).isEmpty()) {
                BasePhotoEditView page = what == app.photo.edit.MessageCodes.actionCode6
                        ? new CollageLayoutPanel(context, this) : new BorderCollageEditor(context, this);
                page.setupWindow((ArrayList<Uri>) msg.obj);
                openWindow(page);
            }
        } else if (what == EffectItem.msgOpenSelect) {
            // obj is passed on untyped; openSelectWindow decides which setup applies or drops it.
            openSelectWindow(msg.obj);
        } else if (what == EffectItem.msgOpenPreview) {
            openPreviewWindow(msg.obj);
        } else if (what == EffectItem.msgOpenPromo) {
            if (msg.obj instanceof PhotoSelection) {
                openPromoWindow((PhotoSelection) msg.obj);
            }
        }
    }

    @Override
    public void onEvent(MessageData message) {
        // super runs first; codes not listed below have no further effect here.
        super.onEvent(message);

        int what = message.what;
        if (what == EventType.startClick) { // 点击开始
            onStartClick();
        } else if (what == EventType.privacyChanged) { // 隐私协议
            onPrivacyChanged((Boolean) message.obj);
        } else if (what == EventType.permissionResult) { // 权限申请结果
            onPermissionResult((PermissionResult) message.obj);
        } else if (what == EventType.homeHidden) {
            // homeHidden calls onHomeVisible, which forwards to the panel's onHidden.
            onHomeVisible();
        } else if (what == EventType.showPhotos) {
            onShowAllPhotos();
        }
    }

    public void showHomeMenu() {
        HomeMenuAction action = new HomeMenuAction();
        action.execute();
    }

    public final void showMainMenu() {
        // A panel attached to a parent is already showing, so nothing is done; a detached panel is
        // reused rather than rebuilt.
        if (homePanel != null && homePanel.getParent() != null) {
            return;
        }
        if (homePanel == null) {
            homePanel = new MainPageContainer(context, this);
        }
        windowManager.setRootWindow(homePanel);
    }

    public final void openPromoWindow(PhotoSelection data) {
        // A selection without images opens nothing.
        if (!data.hasImages()) {
            return;
        }
        PhotoSaveDialog popup = new PhotoSaveDialog(context, this);
        popup.setupWindow(data);
        // Whether the window behind is popped after this one is pushed follows the selection's
        // fullscreen flag.
        popup.setPopBackWindowAfterPushIn(data.fullscreen);
        windowManager.pushWindow(popup);
    }

    public final void openLongWindow(ArrayList<Uri> array) {
        // Null or empty input opens nothing; openCollageWindow and openCutWindow use the same
        // guard.
        if (array == null || array.isEmpty()) {
            return;
        }
        LongEditPage popup = new LongEditPage(context, this);
        popup.setupWindow(array);
        openWindow(popup);
    }

    public final void openCollageWindow(ArrayList<Uri> array) {
        if (array == null || array.isEmpty()) {
            return;
        }
        BorderEditFragment popup = new BorderEditFragment(context, this);
        popup.setupWindow(array);
        openWindow(popup);
    }

    public final void openCutWindow(ArrayList<Uri> array) {
        if (array == null || array.isEmpty()) {
            return;
        }
        BasePhotoEditView popup = new CutPage(context, this);
        popup.setupWindow(array);
        openWindow(popup);
    }

    public final void openPreviewWindow(Object target) {
        // The page is created before validation; accepted targets are a non-empty list, a Bitmap,
        // or a ShapeResult whose isReady is true, and anything else, including null, returns
        // without opening it.
        ShapeEditorPage controller = new ShapeEditorPage(context, this);
        if (target instanceof ArrayList) {
            ArrayList<?> array = (ArrayList<?>) target;
            if (array.isEmpty()) {
                return;
            }
            controller.setupWindow((ArrayList<Uri>) array);
        } else {
            if (target instanceof Bitmap) {
                controller.setupWindow((Bitmap) target);
            } else {
                if (target instanceof ShapeResult) {
                    ShapeResult component = (ShapeResult) target;
                    if (!component.isReady()) {
                        return;
                    }
                    controller.setupWindow(component);
                } else {
                    return;
                }
            }
        }
        openWindow(controller);
    }

    public final void openSelectWindow(Object target) {
        // Same pattern as openPreviewWindow, except the third accepted type is a DisabledFlag
        // whose shouldShowHint is true.
        InflatedPopupView popup = new InflatedPopupView(context, this);
        if (target instanceof ArrayList) {
            ArrayList<?> array = (ArrayList<?>) target;
            if (array.isEmpty()) {
                return;
            }
            popup.setupWindow((ArrayList<Uri>) array);
        } else {
            if (target instanceof Bitmap) {
                popup.setupWindow((Bitmap) target);
            } else {
                if (target instanceof DisabledFlag) {
                    DisabledFlag component = (DisabledFlag) target;
                    if (!component.shouldShowHint()) {
                        return;
                    }
                    popup.setupWindow(component);
                } else {
                    return;
                }
            }
        }
        openWindow(popup);
    }

    @Override
    public boolean handleBack(AdContainerView subview) {
        // 当前窗口是根窗口时
        if (getCurrentWindow() == windowManager.getRootWindow()) {
            if (!exitPending) {
                // Returning true here skips super, so back does nothing on the root until
                // onStartClick has run.
                return true;
            }
            // When the rating prompt is not shown, the navigation helper handles the press; either
            // way super still runs afterwards.
            if (!adManager.tryShow()) {
                navigation.onBackPressed();
            }
        }
        return super.handleBack(subview);
    }

    public final void onHomeVisible() {
        if (homePanel != null) {
            homePanel.onHidden();
        }
    }

    public final void onPermissionResult(PermissionResult result) {
        // A null result is ignored; otherwise it goes to the ad manager, if one exists, before the
        // panel is told it is shown.
        if (result == null) {
            return;
        }
        AdManager ads = AdManager.getInstance();
        if (ads != null) {
            ads.setCallback(result);
        }
        if (homePanel != null) {
            homePanel.onShown();
        }
    }

    public final void onShowAllPhotos() {
        if (homePanel != null) {
            homePanel.onReleaseResources();
        }
        // The startup permission request is skipped when MarketReviewManager reports a Google Play
        // build; ads start in either case.
        if (!MarketReviewManager.isGooglePlay()) {
            PermissionUtil.requestStartup(permission.IdCounter.thirdId, true);
        }
        AdManager ads = AdManager.getInstance();
        if (ads != null) {
            ads.start();
        }
    }

    public final void onStartClick() {
        // Set before the privacy check, so even a rejected policy puts back handling on the exit
        // path.
        exitPending = true;

        boolean agree = PolicyPages.isAccepted();
        if (!agree) { // 未同意隐私条款
            // handleMessage answers this code by opening a PrivacyWindow, and permissions are not
            // requested on this path.
            postMessage(MessageCodes.msgPrivacyRejected);
            return;
        }
        if (homePanel != null) {
            homePanel.onReleaseResources();
        }
        // 启动权限申请
        PermissionUtil.requestStartup(permission.IdCounter.thirdId, false);

        // Temp-image cleanup is handed to ThreadUtils rather than run inline on this call.
        ThreadUtils.postOnThread(0, ImageSaver::cleanTempAsync);
    }

    public final void onPrivacyChanged(boolean agree) {
        // Only stores the choice; the start flow is not re-run here.
        PolicyPages.setAccepted(agree);
    }
}
