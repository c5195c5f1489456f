package base.kit.photo.pip;

import java.util.ArrayList;

import app.core.editor.mask.MaskInfo;

/** A PIP template: the frame picture, the holes that show the photo, and its list icon. */
public class BackgroundInfo {
    public String source;
    public ArrayList<MaskInfo> mask = new ArrayList<>();
    public int iconResId;
    public boolean picked;
}
