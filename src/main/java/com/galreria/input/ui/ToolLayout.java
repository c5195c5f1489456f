/*
 * Row of four tool tabs that tracks one current mode and reports it to a ToolListener.
 * onFinishInflate finds the four ToolItemLayout children, sets their labels and icons and routes
 * their taps to onClick, which maps each id to a mode and calls selectTab. selectTab stores the
 * mode, updates which tab looks selected and notifies the listener; reset returns to keyboard mode
 * the same way.
 */
package com.galreria.input.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galreria.input.R;

public class ToolLayout extends LinearLayout implements View.OnClickListener {

    public interface ToolListener {
        void onModeChanged(int mode);
    }

    public ToolItemLayout keyboardButton;
    public ToolItemLayout typefaceButton;
    public ToolItemLayout colorButton;
    public ToolItemLayout styleButton;

    /**
     * Called from selectTab only when non-null, so mode changes before setListener are not
     * reported.
     */
    public ToolListener listener;
    // modes: 1 keyboard, 2 typeface, 3 color, 4 style
    public int mode = 1;

    public ToolLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ToolListener l) {
        this.listener = l;
    }

    public final void selectTab(int mode) {
        // Re-selecting keyboard mode while already in it makes the listener receive
        // onModeChanged(1) here and again below, two calls in all; every other call gives one.
        if (this.mode == mode && mode == 1) {
            if (listener != null) {
                listener.onModeChanged(mode);
            }
        }
        this.mode = mode;
        // Selection is redrawn on every call, even when the mode did not change.
        updateSelection(mode);
        if (listener != null) {
            listener.onModeChanged(mode);
        }
    }

    public boolean isKeyboardMode() {
        return mode == 1;
    }

    public void reset() {
        // Goes through selectTab, so the listener is notified as for a tap on the keyboard tab.
        selectTab(1);
    }

    public final void updateSelection(int mode) {
        // Exactly one tab is selected for modes 1 to 4; any other value leaves all four
        // unselected.
        keyboardButton.setSelected(mode == 1);
        typefaceButton.setSelected(mode == 2);
        colorButton.setSelected(mode == 3);
        styleButton.setSelected(mode == 4);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids map to modes: keyboard 1, typeface 2, color 3, style 4; other ids are ignored.
        if (id == R.id.input_tool_style_button) {
            selectTab(4);
        } else if (id == R.id.input_tool_color_button) {
            selectTab(3);
        } else if (id == R.id.input_tool_typeface_button) {
            selectTab(2);
        } else if (id == R.id.input_tool_keyboard_button) {
            selectTab(1);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // keyboard
        keyboardButton = findViewById(R.id.input_tool_keyboard_button);
        keyboardButton.setOnClickListener(this);
        keyboardButton.setText(R.string.input_tool_keyboard);
        keyboardButton.setIcon(R.drawable.input_tool_keyboard);
        // Marks the keyboard tab selected to match the default mode of 1, without notifying the
        // listener.
        keyboardButton.setSelected(true);

        // typeface
        typefaceButton = findViewById(R.id.input_tool_typeface_button);
        typefaceButton.setOnClickListener(this);
        typefaceButton.setText(R.string.input_tool_typeface);
        typefaceButton.setIcon(R.drawable.input_tool_typeface);

        // color
        colorButton = findViewById(R.id.input_tool_color_button);
        colorButton.setOnClickListener(this);
        colorButton.setText(R.string.input_tool_color);
        colorButton.setIcon(R.drawable.input_tool_color);

        // style
        styleButton = findViewById(R.id.input_tool_style_button);
        styleButton.setOnClickListener(this);
        styleButton.setText(R.string.input_tool_style);
        styleButton.setIcon(R.drawable.input_tool_style);
    }
}
