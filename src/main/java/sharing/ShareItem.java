package sharing;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

/**
 * A cell of the share sheet: an app that takes the share intent (type 1, with its component) or
 * the trailing "More" cell (type 2, the system chooser).
 */
public class ShareItem {
    public int type;
    public String name;
    public Drawable icon;
    public ComponentName component;
}
