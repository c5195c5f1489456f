package sheet;

import android.content.Context;

import app.popup.PopupWrapper;

/**
 * Bottom sheet of a colour/gradient/pattern grid. Subclasses size the grid from these settings:
 * the side padding, the item size and gap, the row count, and a fixed panel height (-1: by rows).
 */
public class BottomSheetBase extends PopupWrapper {
    public int sidePadding;
    public int rowCount = 2;
    public int panelHeight = -1;
    public int itemSize;
    public int gapSize;
    public boolean shape = true;
    public boolean interceptPicker = false;
    public boolean alphaEnabled = false;

    public BottomSheetBase(Context context) {
        super(context);
    }

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }
}
