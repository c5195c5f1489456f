package layoutmodel;

import java.util.ArrayList;

/**
 * One collage template: its pieces, and whether it is the one picked in the template strip.
 */
public class LayoutData {
    public boolean selected;
    public final ArrayList<LayoutPiece> pieces = new ArrayList<>();
}
