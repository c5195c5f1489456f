package config;

/**
 * Height of the colour, gradient and pattern picker sheets in px; below 0 the sheet sizes itself.
 */
public class PickerSizes {
    public static final int PICKER_HEIGHT = -1;
}
