package layoutmodel;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * One cell of a template: its box as fractions of the collage, and its outline as points in
 * fractions of that box.
 */
public class LayoutPiece {
    public final RectF bounds = new RectF();
    public final ArrayList<LayoutPoint> points = new ArrayList<>();
}
