/*
 * Builds its whole layout in the constructor: a swatch, then labelled hue, saturation and value
 * sliders, an alpha slider only when the request enables alpha, and an OK button. Every slider
 * reports to this page, which repaints the swatch from getColor. getColor rebuilds the colour from
 * the slider positions alone, so the bars are the only colour state.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galreria.photo.R;

import page.BasePage;
import page.DialogCallback;

import sizing.LayoutSizing;

/**
 * The custom colour page: a swatch and hue, saturation, value (and alpha when the request enables
 * it) sliders, starting from request.color. OK hands the colour to request.callback and closes;
 * back closes without a colour.
 */
@SuppressLint("ViewConstructor")
public class ColorPickerPage extends BasePage implements SeekBar.OnSeekBarChangeListener {
    public final ColorPickerRequest request;
    public final View swatch;
    public final SeekBar hueBar;
    public final SeekBar saturationBar;
    public final SeekBar valueBar;
    public final SeekBar alphaBar;
    public final Button okButton;

    public ColorPickerPage(Context context, DialogCallback callback, ColorPickerRequest request) {
        super(context, callback);
        this.request = request;
        setTitle(R.string.color_picker_title);
        float[] hsv = new float[3];
        // colorToHSV yields hue in 0..360 and saturation and value in 0..1. The sliders below
        // scale these to whole numbers.
        Color.colorToHSV(request.color, hsv);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = LayoutSizing.dp(16);
        body.setPadding(pad, pad, pad, pad);
        setContentView(body);

        swatch = new View(context);
        body.addView(swatch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 5));
        // For opaque red, 0xFFFF0000, hsv is (0, 1, 1), so the bars start at 0, 100 and 100, and
        // alpha at 255 when enabled.
        hueBar = addSlider(body, R.string.color_picker_hue, 360, Math.round(hsv[0]));
        saturationBar = addSlider(body, R.string.color_picker_saturation, 100, Math.round(hsv[1] * 100));
        valueBar = addSlider(body, R.string.color_picker_value, 100, Math.round(hsv[2] * 100));
        // When alphaBar is null, getColor uses 255, so the starting colour's alpha is dropped.
        alphaBar = request.enableAlpha
                ? addSlider(body, R.string.color_picker_alpha, 255, Color.alpha(request.color)) : null;

        okButton = new Button(context);
        okButton.setText(R.string.color_picker_ok);
        okButton.setOnClickListener(v -> {
            request.callback.onColorPicked(getColor());
            close();
        });
        body.addView(okButton);
        // Set only after all bars exist, because getColor reads each of them.
        swatch.setBackgroundColor(getColor());
    }

    private SeekBar addSlider(LinearLayout body, int label, int max, int progress) {
        TextView text = new TextView(getContext());
        text.setText(label);
        body.addView(text);
        SeekBar bar = new SeekBar(getContext());
        // The max must be set before the progress: SeekBar clamps progress to the current max,
        // which is 100 by default, and that would cap a hue of 200 at 100.
        bar.setMax(max);
        bar.setProgress(progress);
        // The listener is attached after the initial progress is set, so building the page
        // triggers no repaint.
        bar.setOnSeekBarChangeListener(this);
        body.addView(bar);
        return bar;
    }

    /** The colour the sliders give; opaque when the request has no alpha. */
    public int getColor() {
        // Hue moves in whole degrees and saturation and value in 1% steps, so the colour may
        // differ slightly from request.color even before any slider is touched. For example,
        // saturation 50 becomes 0.5.
        float[] hsv = {hueBar.getProgress(), saturationBar.getProgress() / 100f, valueBar.getProgress() / 100f};
        return Color.HSVToColor(alphaBar != null ? alphaBar.getProgress() : 255, hsv);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for any progress change, whether from the user or from code, and keeps the swatch
        // in step with getColor.
        swatch.setBackgroundColor(getColor());
    }

    /**
     * Required by the listener interface; this page needs only onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Required by the listener interface; nothing happens when a drag ends.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
