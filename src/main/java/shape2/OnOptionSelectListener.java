/*
 * Callback that tells the listener which shape panel tab was picked.
 */
package shape2;

public interface OnOptionSelectListener {
    void onOptionSelected(ShapeOption option);
}
