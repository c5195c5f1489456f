/*
 * Hosts the main screen. It inflates a layout with a content container and the bottom tab bar,
 * registers itself as the bar's listener and shows the tab-1 page during construction. When the
 * tab changes, pages are created lazily through createPage, cached by position in mPages and
 * swapped in as the single child of the content container. Lifecycle is signalled with
 * notifyPageState codes: the outgoing page gets 5, a new page gets 0 before being shown and 12
 * then 1 after, and a cached page gets 2. Window state changes are forwarded to the current page.
 */
package com.galreria.photo.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.settings.SettingsPage;
import com.galreria.photo.home.HomePage;
import com.galreria.photo.tools.ToolPanel;
import com.galreria.umeng.R;

import page.AdContainerView;
import page.BasePage;
import page.DialogCallback;

import java.util.HashMap;

@SuppressLint("ViewConstructor")
public class MainPageContainer extends BasePage implements BottomLayout.OnTabSelectedListener {

    public FrameLayout contentView;
    public BasePage currentPage;

    // cached pages
    public final HashMap<Integer, BasePage> mPages = new HashMap<>(3);

    /**
     * initView runs inside the constructor, so the first page already exists and is shown once
     * construction returns.
     */
    public MainPageContainer(Context context, DialogCallback callback) {
        super(context, callback, true);
        setEnableSwipeGesture(false);
        initView(context);
    }

    @Override
    public void onWindowStateChange(int type) {
        super.onWindowStateChange(type);
        AdContainerView page = currentPage;
        if (page != null) {
            page.notifyPageState(type);
        }
    }

    /**
     * Removing all children first detaches the previous page, which stays in mPages, so only one
     * page is attached at a time and it fills the container.
     */
    public final void showPage(final BasePage page) {
        contentView.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentView.addView(page, lp);
    }

    @Override
    public View onCreateTitleBar() {
        return null;
    }

    public void onReleaseResources() {

    }

    public void onHidden() {

    }

    public void onShown() {

    }

    /**
     * Tab 2 maps to ToolPanel and tab 3 to SettingsPage; any other position, including 1, gives a
     * HomePage.
     */
    public final BasePage createPage(final int position) {
        if (position == 2) {
            return new ToolPanel(getContext(), getWindowCallback());
        } else if (position == 3) {
            return new SettingsPage(getContext(), getWindowCallback());
        }
        return new HomePage(getContext(), getWindowCallback());
    }

    /**
     * setSelected(1) does not call back, so onTabSelected never runs for the first page; it is
     * created, cached and shown directly here and receives no notifyPageState codes from this
     * method.
     */
    public final void initView(Context context) {
        View lastScreen = View.inflate(context, 2131427428, null);
        setPageContent(lastScreen);
        contentView = lastScreen.findViewById(R.id.content_container);
        BottomLayout bottomLayout = lastScreen.findViewById(R.id.bottom_layout);
        bottomLayout.setListener(this);
        bottomLayout.setSelected(1);

        currentPage = createPage(1);
        mPages.put(1, currentPage);
        showPage(currentPage);
    }

    /**
     * Example: the first tap on tab 2 misses the cache, so a ToolPanel is created and cached, the
     * old page gets 5, and the new page gets 0, is shown, then gets 12 and 1. A later return to
     * tab 2 hits the cache, so the page is just shown and gets 2.
     */
    @Override
    public void onTabSelected(int position) {
        boolean created = true;
        BasePage page = mPages.get(position);
        if (page == null) {
            created = false;
            page = createPage(position);
            mPages.put(position, page);
        }
        // The old page is notified before the new one is attached, and currentPage is reassigned
        // only at the end, so it still points to the old page during these calls.
        AdContainerView oldPage = this.currentPage;
        if (oldPage != null) {
            oldPage.notifyPageState(5);
        }
        if (!created) {
            // newly created page
            page.notifyPageState(0);
            showPage(page);
            page.notifyPageState(12);
            page.notifyPageState(1);
        } else {
            showPage(page);
            page.notifyPageState(2);
        }
        this.currentPage = page;
    }
}
