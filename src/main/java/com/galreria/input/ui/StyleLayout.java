/*
 * Panel of text-style controls that turns taps and slider moves into StyleListener callbacks.
 * onFinishInflate looks up the alignment and line-position button groups, the two spacing seek
 * bars and the bold and italic toggles, so it must run before any setter here is used. Taps come
 * back through onClick, which maps the view id to selectAlign, selectLinePos or a bold or italic
 * toggle; each of these marks the chosen button selected and then notifies the listener. setAlign,
 * setLinePos, setTextBold and setTextItalic drive the same paths, so restoring a saved style
 * through them also fires the listener.
 */
package com.galreria.input.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.galreria.input.R;
import com.galreria.widget.SeekBar;

import java.util.ArrayList;

import app.sticker.Alignment;

import resource.ResourceUtils;

public class StyleLayout extends ScrollView implements View.OnClickListener {

    /**
     * Receives each style change; the layout only keeps a reference and checks it for null before
     * every call, so events before setListener are dropped.
     */
    public interface StyleListener {
        void onCharSpaceChanged(float value);

        void onAlignChanged(Alignment align);

        /**
         * pos uses the codes listed above selectLinePos, one of 0, 1, 2 or 3.
         */
        void onLinePosChanged(int pos);

        void onItalicChanged(boolean italic);

        void onBoldChanged(boolean bold);

        void onLineSpaceChanged(float value);
    }

    /**
     * Both groups are filled in onFinishInflate; selectAlign and selectLinePos clear every entry
     * of their group before selecting one, which keeps a single selection when the chosen view
     * belongs to the group.
     */
    public final ArrayList<ImageView> alignButtons = new ArrayList<>();
    public final ArrayList<ImageView> linePosButtons = new ArrayList<>();
    public StyleListener listener;
    public SeekBar lineSpaceSeekBar;
    public SeekBar charSpaceSeekBar;
    public ImageView boldButton;
    public ImageView italicButton;
    /**
     * These mirror the toggle state: onClick flips them and the setters overwrite them, so the
     * next tap toggles from the value last applied.
     */
    public boolean bold = false;
    public boolean italic = false;

    public StyleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleLayout(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(StyleListener l) {
        this.listener = l;
    }

    /**
     * Forwards line-space moves from the seek bar to the listener; only the value is passed on.
     */
    private void onLineSpaceChanged(float value, boolean reset) {
        if (listener != null) {
            listener.onLineSpaceChanged(value);
        }
    }

    /**
     * Gives every button in the group the same tint selector used for bold and italic, and routes
     * its taps to onClick, which is the only way group buttons get handled.
     */
    public final void tintButtons(ArrayList<ImageView> buttons) {
        for (ImageView button : buttons) {
            button.setImageTintList(ResourceUtils.getColorSelector(R.color.black_ll, R.color.pink));
            button.setOnClickListener(this);
        }
    }

    /**
     * Clears all align buttons, selects the given one, notifies the listener, then swaps the
     * line-position icons to the new alignment's direction; for example choosing VerticalTop
     * switches the bottom, mid and top icons to their vertical drawables.
     */
    public final void selectAlign(View button, Alignment align) {
        for (View view: alignButtons) {
            view.setSelected(false);
        }
        button.setSelected(true);
        if (listener != null) {
            listener.onAlignChanged(align);
        }
        updateLineIcons(align);
    }

    public final void applyBold(boolean value) {
        boldButton.setSelected(value);
        if (listener != null) {
            listener.onBoldChanged(value);
        }
    }

    public final void applyItalic(boolean value) {
        italicButton.setSelected(value);
        if (listener != null) {
            listener.onItalicChanged(value);
        }
    }

    // line positions: 0 none, 1 bottom, 2 top, 3 middle
    public final void selectLinePos(View button, int pos) {
        // Unlike selectAlign this leaves the icons alone, and the code is passed through
        // unchanged, so callers must follow the mapping above: the mid button sends 3, not 2.
        for (View view: linePosButtons) {
            view.setSelected(false);
        }
        button.setSelected(true);
        if (listener != null) {
            listener.onLinePosChanged(pos);
        }
    }

    /**
     * Chooses horizontal or vertical drawings by align.isHorizontal(); the none icon is the same
     * in both branches. Buttons are looked up by id on each call, so it only works once the
     * children exist.
     */
    public final void updateLineIcons(Alignment align) {
        if (align.isHorizontal()) {
            ((ImageView) findViewById(R.id.input_text_line_pos_none)).setImageResource(R.drawable.input_text_line_none);
            ((ImageView) findViewById(R.id.input_text_line_pos_bottom)).setImageResource(R.drawable.input_text_line_horizontal_bottom);
            ((ImageView) findViewById(R.id.input_text_line_pos_mid)).setImageResource(R.drawable.input_text_line_horizontal_mid);
            ((ImageView) findViewById(R.id.input_text_line_pos_top)).setImageResource(R.drawable.input_text_line_horizontal_top);
        } else {
            ((ImageView) findViewById(R.id.input_text_line_pos_none)).setImageResource(R.drawable.input_text_line_none);
            ((ImageView) findViewById(R.id.input_text_line_pos_bottom)).setImageResource(R.drawable.input_text_line_vertical_bottom);
            ((ImageView) findViewById(R.id.input_text_line_pos_mid)).setImageResource(R.drawable.input_text_line_vertical_mid);
            ((ImageView) findViewById(R.id.input_text_line_pos_top)).setImageResource(R.drawable.input_text_line_vertical_top);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Dispatch by view id; an id not listed here is ignored.
        if (id == R.id.input_text_align_horizontal_left) {
            selectAlign(v, Alignment.HorizontalLeft);
        } else if (id == R.id.input_text_align_horizontal_right) {
            selectAlign(v, Alignment.HorizontalRight);
        } else if (id == R.id.input_text_align_horizontal_center) {
            selectAlign(v, Alignment.HorizontalCenter);
        } else if (id == R.id.input_text_align_vertical_bottom) {
            selectAlign(v, Alignment.VerticalBottom);
        } else if (id == R.id.input_text_align_vertical_top) {
            selectAlign(v, Alignment.VerticalTop);
        } else if (id == R.id.input_text_align_vertical_center) {
            selectAlign(v, Alignment.VerticalCenter);
        } else if (id == R.id.input_text_line_pos_bottom) {
            // Ids map to line codes out of visual order: bottom 1, mid 3, top 2, none 0.
            selectLinePos(v, 1);
        } else if (id == R.id.input_text_line_pos_mid) {
            selectLinePos(v, 3);
        } else if (id == R.id.input_text_line_pos_top) {
            selectLinePos(v, 2);
        } else if (id == R.id.input_text_line_pos_none) {
            selectLinePos(v, 0);
        } else if (id == R.id.input_text_style_bold) {
            // Flip the stored flag first so applyBold receives the new state.
            bold = !bold;
            applyBold(bold);
        } else if (id == R.id.input_text_style_italic) {
            italic = !italic;
            applyItalic(italic);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // align
        ImageView button = findViewById(R.id.input_text_align_horizontal_left);
        // Insertion order fixes the group order only; which button selectAlign marks is decided by
        // the view passed in, not by position here.
        alignButtons.add(button);
        button = findViewById(R.id.input_text_align_horizontal_right);
        alignButtons.add(button);
        button = findViewById(R.id.input_text_align_horizontal_center);
        alignButtons.add(button);
        button = findViewById(R.id.input_text_align_vertical_top);
        alignButtons.add(button);
        button = findViewById(R.id.input_text_align_vertical_bottom);
        alignButtons.add(button);
        button = findViewById(R.id.input_text_align_vertical_center);
        alignButtons.add(button);
        tintButtons(alignButtons);

        // line pos
        button = findViewById(R.id.input_text_line_pos_none);
        linePosButtons.add(button);
        button = findViewById(R.id.input_text_line_pos_bottom);
        linePosButtons.add(button);
        button = findViewById(R.id.input_text_line_pos_mid);
        linePosButtons.add(button);
        button = findViewById(R.id.input_text_line_pos_top);
        linePosButtons.add(button);
        tintButtons(linePosButtons);

        // line space seek bar
        lineSpaceSeekBar = findViewById(R.id.input_text_line_space_seek_bar);
        // Line spacing runs from -0.6 to 0.4 and starts at 0, so the range is not symmetric about
        // the neutral value.
        lineSpaceSeekBar.setMinValue(-0.6f);
        lineSpaceSeekBar.setMaxValue(0.4f);
        lineSpaceSeekBar.setCurValue(0.0f);
        // Line-space moves go through onLineSpaceChanged, while char-space moves below call the
        // listener directly; both reach it only when it is set.
        lineSpaceSeekBar.setListener((value, changed) -> onLineSpaceChanged(value, changed));

        // char space seek bar
        charSpaceSeekBar = findViewById(R.id.input_text_char_space_seek_bar);
        // Character spacing runs from -0.4 to 0.6, the mirror of the line-space range, and also
        // starts at 0.
        charSpaceSeekBar.setMinValue(-0.4f);
        charSpaceSeekBar.setMaxValue(0.6f);
        charSpaceSeekBar.setCurValue(0.0f);
        charSpaceSeekBar.setListener(new SeekBar.ValueListener() {
            @Override
            public void onValueChanged(float value, boolean reset) {
                if (listener != null) {
                    listener.onCharSpaceChanged(value);
                }
            }
        });

        // bold
        boldButton = findViewById(R.id.input_text_style_bold);
        // Bold and italic are wired here instead of through tintButtons because they are
        // independent toggles, not members of a selection group.
        boldButton.setOnClickListener(this);
        boldButton.setImageTintList(ResourceUtils.getColorSelector(R.color.black_ll, R.color.pink));

        // italic
        italicButton = findViewById(R.id.input_text_style_italic);
        italicButton.setOnClickListener(this);
        italicButton.setImageTintList(ResourceUtils.getColorSelector(R.color.black_ll, R.color.pink));
    }

    public void setAlign(Alignment align) {
        // Maps each Alignment to its button and reuses selectAlign, so the listener is notified
        // and the icons updated; a null align throws at the switch, and a value without a case
        // changes nothing.
        switch (align) {
            case VerticalTop:
                selectAlign(findViewById(R.id.input_text_align_vertical_top), align);
                break;
            case VerticalCenter:
                selectAlign(findViewById(R.id.input_text_align_vertical_center), align);
                break;
            case VerticalBottom:
                selectAlign(findViewById(R.id.input_text_align_vertical_bottom), align);
                break;
            case HorizontalLeft:
                selectAlign(findViewById(R.id.input_text_align_horizontal_left), align);
                break;
            case HorizontalCenter:
                selectAlign(findViewById(R.id.input_text_align_horizontal_center), align);
                break;
            case HorizontalRight:
                selectAlign(findViewById(R.id.input_text_align_horizontal_right), align);
                break;
        }
    }

    public void setTextBold(boolean bold) {
        // Store before applying so a later tap on the bold button flips from this value rather
        // than a stale one.
        this.bold = bold;
        applyBold(bold);
    }

    public void setTextItalic(boolean italic) {
        this.italic = italic;
        applyItalic(italic);
    }

    public void setLinePos(int pos) {
        // Same id-to-code mapping as onClick; codes outside 0 to 3 are ignored and leave the
        // previous selection in place.
        if (pos == 0) {
            selectLinePos(findViewById(R.id.input_text_line_pos_none), pos);
        } else if (pos == 3) {
            selectLinePos(findViewById(R.id.input_text_line_pos_mid), pos);
        } else if (pos == 1) {
            selectLinePos(findViewById(R.id.input_text_line_pos_bottom), pos);
        } else if (pos == 2) {
            selectLinePos(findViewById(R.id.input_text_line_pos_top), pos);
        }
    }

    public void setLineSpace(float value) {
        // Uses the field set in onFinishInflate, so calling this before inflation throws a
        // NullPointerException.
        lineSpaceSeekBar.setCurValue(value);
    }

    public void setCharSpace(float value) {
        charSpaceSeekBar.setCurValue(value);
    }
}
