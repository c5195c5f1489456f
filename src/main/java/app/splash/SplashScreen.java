/*
 * Shows a splash ad page on SPLASH_SHOW and removes it on SPLASH_DISMISS, keeping the splash up
 * for about 1.5 seconds from the last show. A dismiss that arrives early is rescheduled for the
 * time still left. When the time is up, it posts SPLASH_FINISHED and removes the page, with a fade
 * unless arg1 is nonzero. The fadingOut flag blocks repeat dismissals during the fade, and a
 * delayed fallback removes the page if the animation end never arrives.
 */
package app.splash;

import android.os.Message;
import android.os.SystemClock;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.base.BaseMessageHandler;

import app.message.EventType;
import app.message.MessageCodes;

import app.util.ThreadUtils;

public class SplashScreen extends BaseMessageHandler {

    public long startTime;
    public SplashAdView adView;

    public boolean fadingOut = false;

    public SplashScreen() {
        registerMessage(MessageCodes.SPLASH_DISMISS);
        registerMessage(MessageCodes.SPLASH_SHOW);
    }

    @Override
    public Object handleMessageSync(Message message) {
        final int matId = message.what;
        if (MessageCodes.SPLASH_SHOW == matId) {
            showAd();
        }
        return null;
    }

    @Override
    public void handleMessage(Message message) {
        final int msgId = message.what;
        if (msgId == MessageCodes.SPLASH_DISMISS) {
            // Example: a dismiss 600 ms after showAd gives delta 900, so the message is resent 900
            // ms later. At 1400 ms, delta is 100, which is not over 200, so the splash ends at
            // once. The resent message has arg1 0, so a delayed dismiss always fades.
            long delta = 1500L - Math.abs(SystemClock.uptimeMillis() - startTime);
            if (delta > 200L) {
                scheduleMessage((int) delta);
            } else {
                notifyEvent(EventType.SPLASH_FINISHED);
                dismiss(message.arg1 == 0);
            }
        }
    }

    public final void dismiss(boolean withAnim) {
        if (fadingOut) {
            return;
        }
        if (adView != null) {
            if (!withAnim) {
                removeAdView();
            } else {
                AlphaAnimation animation = new AlphaAnimation(1F, 0F);
                animation.setDuration(400L);
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        removeAdView();
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                if (adView != null) {
                    fadingOut = true;
                    adView.startAnimation(animation);
                }

                // 动画失败监听兜底
                ThreadUtils.postDelayed(2, this::hideIfFading, 500);
            }
        }
    }

    /**
     * Clears fadingOut first, so later dismiss calls are accepted again.
     */
    public final void removeAdView() {
        fadingOut = false;
        if (adView != null) {
            adView.clearAdViews();
            pageManager.removePage(adView);
        }

        adView = null;
    }

    private void hideIfFading() {
        if (fadingOut) {
            removeAdView();
        }
    }

    /**
     * Removing any earlier SPLASH_DISMISS keeps only one pending, so repeat calls just move the
     * deadline.
     */
    public final void scheduleMessage(int delay) {
        handler.removeMessages(MessageCodes.SPLASH_DISMISS);
        Message message = Message.obtain();
        message.what = MessageCodes.SPLASH_DISMISS;
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * Every call restarts the timer. A second show while the page exists only schedules a dismiss
     * 1.5 s out. If the ad request succeeds, no dismiss is scheduled here.
     */
    public final void showAd() {
        startTime = SystemClock.uptimeMillis();
        if (adView != null) {
            scheduleMessage(1500);
            return;
        }

        adView = new SplashAdView(context, this);

        boolean success;
        pageManager.addPage(adView);
        success = adView.tryShowAd();

        if (!success) {
            scheduleMessage(1500);
        }
    }

}
