/*
 * Hosts the home grid as a page. It builds a HomeLayout from HomeData.getHomeItems and registers
 * itself as the click listener. Each tile's code is mapped to a ClickEvent that is sent through
 * sendPageMessage with msgOpenImage. Banner clicks run the banner's own task, and page lifecycle
 * states start or stop banner cycling.
 */
package com.galreria.photo.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.widget.LinearLayout;

import com.galreria.umeng.R;

import page.BasePage;
import page.DialogCallback;

import app.util.ToastUtils;

import app.photo.edit.MessageCodes;

import app.banner.BannerItem;

import photo.ClickEvent;

import main.MessageIds;

import resource.ResourceUtils;

@SuppressLint("ViewConstructor")
public class HomePage extends BasePage implements HomeItemListener {
    public final HomeLayout homeLayout;

    public HomePage(Context context, DialogCallback dialogCallback) {
        super(context, dialogCallback, true);
        setEnableSwipeGesture(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        // The listener is set before setupLayout, so the views later created for these items
        // receive this page as their listener.
        homeLayout = new HomeLayout(context);
        homeLayout.setListener(this);
        homeLayout.setupLayout(HomeData.getHomeItems());
        homeLayout.setPadding(0, ResourceUtils.getDimen(R.dimen.space_10), 0, 0);
        addContent(homeLayout);
        setScrollTarget(homeLayout);
    }

    @Override
    public LinearLayout.LayoutParams getContentLayoutParams() {
        LinearLayout.LayoutParams layoutParams = super.getContentLayoutParams();
        layoutParams.leftMargin = layoutParams.rightMargin = ResourceUtils.getDimen(R.dimen.space_16);
        return layoutParams;
    }

    @Override
    public int getBgColor() {
        return Color.TRANSPARENT;
    }

    /**
     * States 1 and 2 resume banner cycling and states 3 and 5 pause it; any other state leaves it
     * unchanged.
     */
    @Override
    public void onPageStateChanged(int lifecycle) {
        super.onPageStateChanged(lifecycle);
        switch (lifecycle) {
            case 1:
            case 2:
                homeLayout.startBanner();
                break;
            case 3:
            case 5:
                homeLayout.stopBanner();
                break;
        }
    }

    /**
     * Wraps the request in a ClickEvent, with count stored as minCount and code as maxCount. For
     * example, tile 6 sends actionCode7 with minCount 1 and maxCount 16.
     */
    public final void openAction(int type, int count, int code) {
        ClickEvent event = new ClickEvent();
        event.minCount = count;
        event.maxCount = code;
        event.action = type;
        Message message = Message.obtain();
        message.what = MessageIds.msgOpenImage;
        message.obj = event;
        sendPageMessage(message);
    }

    @Override
    public void onBannerClick(BannerItem item) {
        if (item.content != null) {
            item.content.execute();
        }
    }

    @Override
    public void onItemClick(HomeItem item) {
        // Codes 1 to 7 each send their own action and count range, code 8 only shows a coming-soon
        // toast, and any other code does nothing.
        if (item.code == 1) {
            openAction(MessageCodes.actionCode9, 1, 1);
        } else if (item.code == 2) {
            openAction(MessageCodes.actionCode2, 1, 1);
        } else if (item.code == 7) {
            openAction(MessageCodes.actionCode3, 1, 1);
        } else if (item.code == 6) {
            openAction(MessageCodes.actionCode7, 1, 16);
        } else if (item.code == 5) {
            openAction(MessageCodes.actionCode6, 2, 10);
        } else if (item.code == 3) {
            openAction(MessageCodes.actionCode4, 2, 30);
        } else if (item.code == 4) {
            openAction(MessageCodes.actionCode5, 2, 30);
        } else if (item.code == 8) {
            ToastUtils.showResource(R.string.coming_soon);
        }
    }
}
