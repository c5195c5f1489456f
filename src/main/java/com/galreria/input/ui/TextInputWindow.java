/*
 * Text editing page for one StickerView: setupWindow takes the request and its view, and every
 * typed change or panel choice is written at once into that view before the preview is redrawn.
 * The bottom tabs switch between the soft keyboard and three panels, each built on first use and
 * refilled from the view's selected text whenever it opens. Confirm passes the edited view to the
 * request's callback, and both buttons close the page.
 */
package com.galreria.input.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galreria.input.R;
import com.galreria.input.color.ColorLayout;

import app.message.Request;
import app.sticker.Alignment;
import app.sticker.GroupItem;
import app.sticker.StickerView;
import font.FontItem;
import font.FontManager;
import page.BasePage;
import page.DialogCallback;

/**
 * The text editor that Messages.EDIT_TEXT opens: the text typed below the preview, and the
 * keyboard, typeface, colour and style tabs of the InputLayout, all applied to the request's
 * StickerView. Confirm hands that view to the request's callback.
 */
@SuppressLint("ViewConstructor")
public class TextInputWindow extends BasePage implements View.OnClickListener, TextWatcher,
        InputLayout.KeyboardListener, ToolLayout.ToolListener, FontLayout.FontSelectListener,
        ColorLayout.ColorLayoutListener, StyleLayout.StyleListener {

    public final InputLayout inputLayout;
    public final RichTextView previewView;
    public final EditText editText;
    public FontLayout fontLayout;
    public ColorLayout colorLayout;
    public StyleLayout styleLayout;

    /**
     * Set by setupWindow; the handlers all read textModel, so setupWindow must run before any
     * input arrives.
     */
    public Request request;
    /**
     * The request's own view, edited in place.
     */
    public StickerView textModel;

    public TextInputWindow(Context context, DialogCallback callback) {
        super(context, callback, true);
        setEnableSwipeGesture(false);
        // The font tab reads the font list from here.
        FontManager.init2(context);
        inputLayout = (InputLayout) View.inflate(context, R.layout.input_window_layout, null);
        setContentLayout(inputLayout);
        inputLayout.setListener(this);
        inputLayout.toolLayout.setListener(this);
        inputLayout.findViewById(R.id.input_window_close_button).setOnClickListener(this);
        inputLayout.findViewById(R.id.input_window_confirm_button).setOnClickListener(this);
        previewView = inputLayout.findViewById(R.id.input_window_preview);
        editText = inputLayout.findViewById(R.id.input_window_edit_text);
    }

    public void setupWindow(Request request) {
        this.request = request;
        textModel = request.view;
        previewView.setRichText(textModel);
        // The text is set before the watcher is added, so filling the field does not write back
        // into the model.
        editText.setText(textModel.getSelectedText());
        editText.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.input_window_confirm_button) {
            // The edited view goes back; the window closes either way.
            if (request.callback != null) {
                request.callback.onResult(textModel);
            }
            closeWindow();
        } else if (id == R.id.input_window_close_button) {
            // Closing skips the callback, but changes already written into textModel stay there.
            closeWindow();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // On each edit, the whole field's text replaces the selected text.
        textModel.setSelectedText(s.toString());
        previewView.invalidate();
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean shown) {
    }

    /**
     * 1 keyboard, 2 typeface, 3 colour, 4 style: the panel of the tab replaces the keyboard.
     */
    @Override
    public void onModeChanged(int mode) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Tab 1 removes the tool panel and shows the keyboard; every other tab hides the keyboard
        // first.
        if (mode == 1) {
            inputLayout.setToolView(null);
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
            return;
        }
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // A mode other than 2, 3 or 4 only hides the keyboard and leaves the tool view as it was.
        if (mode == 2) {
            // Each panel is created once and kept; its setup runs on every opening, so it shows
            // the current selection's values.
            if (fontLayout == null) {
                fontLayout = new FontLayout(getContext());
                fontLayout.setListener(this);
            }
            fontLayout.setupLayout(textModel.getSelectedLabel());
            inputLayout.setToolView(fontLayout);
        } else if (mode == 3) {
            if (colorLayout == null) {
                colorLayout = (ColorLayout) View.inflate(getContext(), R.layout.input_color_layout, null);
                colorLayout.setListener(this);
            }
            colorLayout.setupLayout(textModel.getSelectedItem());
            inputLayout.setToolView(colorLayout);
        } else if (mode == 4) {
            if (styleLayout == null) {
                styleLayout = (StyleLayout) View.inflate(getContext(), R.layout.input_style_layout, null);
                styleLayout.setListener(this);
            }
            styleLayout.setAlign(textModel.getSelectedAlignment());
            styleLayout.setTextBold(textModel.isSelectedBold());
            styleLayout.setTextItalic(textModel.isSelectedItalic());
            styleLayout.setLinePos(textModel.getSelectedUnderline());
            styleLayout.setLineSpace(textModel.getSelectedCurve());
            styleLayout.setCharSpace(textModel.getSelectedLetterSpacing());
            inputLayout.setToolView(styleLayout);
        }
    }

    @Override
    public void onFontSelected(FontItem item) {
        textModel.setSelectedTypeface(item.name, createTypeface(item));
        previewView.invalidate();
    }

    /**
     * Bundled fonts come from the assets, downloaded ones from the font folder.
     */
    public final Typeface createTypeface(FontItem item) {
        // Checked in order: the default item, then a font file found by name, then the bundled
        // asset, falling back to the default typeface.
        if (item.isDefault()) {
            return Typeface.DEFAULT;
        }
        String file = FontManager.findFontFile(item.name);
        if (file != null) {
            return Typeface.createFromFile(file);
        }
        if (item.fileName != null) {
            return Typeface.createFromAsset(getContext().getAssets(), item.fileName);
        }
        return Typeface.DEFAULT;
    }

    @Override
    public void onColorDataChanged(GroupItem group) {
        textModel.applyStyleFrom(group);
        previewView.invalidate();
    }

    /**
     * Back to the colours the text had before this editor changed them.
     */
    @Override
    public void onClearColor() {
        // With no saved copy nothing is restored, but the preview is still redrawn.
        GroupItem copy = textModel.getSelectedCopy();
        if (copy != null) {
            textModel.applyStyleFrom(copy);
        }
        previewView.invalidate();
    }

    @Override
    public void onCharSpaceChanged(float value) {
        textModel.setSelectedLetterSpacing(value);
        previewView.invalidate();
    }

    @Override
    public void onAlignChanged(Alignment align) {
        // Alignment goes to the preview's own setter instead of a plain redraw.
        textModel.setSelectedAlignment(align);
        previewView.setTextAlign(align);
    }

    @Override
    public void onLinePosChanged(int pos) {
        textModel.setSelectedUnderline(pos);
        previewView.invalidate();
    }

    @Override
    public void onItalicChanged(boolean italic) {
        textModel.setSelectedItalic(italic);
        previewView.invalidate();
    }

    @Override
    public void onBoldChanged(boolean bold) {
        textModel.setSelectedBold(bold);
        previewView.invalidate();
    }

    @Override
    public void onLineSpaceChanged(float value) {
        // The line-space value is stored through the model's curve setter.
        textModel.setSelectedCurve(value);
        previewView.invalidate();
    }
}
