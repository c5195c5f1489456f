/*
 * A three-tab bottom bar. When inflation finishes, it finds the three image views, registers
 * itself as their click listener and gives each one a two-drawable selector and a two-color tint
 * list. A click maps the view id to a tab position from 1 to 3. selectTab skips the position that
 * is already selected; for any other position it updates the selection and then notifies the
 * listener. setSelected alone changes selectedIndex and the visuals without notifying anyone, so a
 * caller can set the initial tab silently.
 */
package com.galreria.photo.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.galreria.umeng.R;

import resource.ResourceUtils;

public class BottomLayout extends FrameLayout implements View.OnClickListener {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public ImageView firstTab;

    public ImageView secondTab;

    public ImageView thirdTab;

    /**
     * Positions are 1-based (1..3), so the starting value 0 matches no tab and the first selectTab
     * call for any tab is never skipped.
     */
    public int selectedIndex = 0;

    public OnTabSelectedListener listener;

    public BottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Visual state and selectedIndex are updated before the listener is called, so a listener that
     * reads this view sees the new tab.
     */
    public final void selectTab(int position) {
        if (position == selectedIndex) {
            return;
        }
        setSelected(position);
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.first_layout) {
            selectTab(1);
        } else if (id == R.id.second_layout) {
            selectTab(2);
        } else if (id == R.id.third_layout) {
            selectTab(3);
        }
    }

    /**
     * The tab fields are only assigned here, so calling setSelected before inflation finishes
     * would throw a NullPointerException.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        firstTab = findViewById(R.id.first_layout);
        firstTab.setOnClickListener(this);
        firstTab.setImageDrawable(ResourceUtils.getSelectorDrawable(2131165807, 2131165808));
        firstTab.setImageTintList(ResourceUtils.getSelectorColorList(R.color.black_ll, R.color.pink));

        secondTab = findViewById(R.id.second_layout);
        secondTab.setOnClickListener(this);
        secondTab.setImageDrawable(ResourceUtils.getSelectorDrawable(2131165810, 2131165809));
        secondTab.setImageTintList(ResourceUtils.getSelectorColorList(R.color.black_ll, R.color.pink));

        thirdTab = findViewById(R.id.third_layout);
        thirdTab.setOnClickListener(this);
        thirdTab.setImageDrawable(ResourceUtils.getSelectorDrawable(2131165811, 2131165812));
        thirdTab.setImageTintList(ResourceUtils.getSelectorColorList(R.color.black_ll, R.color.pink));
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one tab is marked selected for positions 1..3, and any other value clears all three;
     * no listener is called.
     */
    public void setSelected(int position) {
        selectedIndex = position;
        firstTab.setSelected(position == 1);
        secondTab.setSelected(position == 2);
        thirdTab.setSelected(position == 3);
    }
}
