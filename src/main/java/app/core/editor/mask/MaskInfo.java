package app.core.editor.mask;

/** One hole of a PIP template: its mask image and where it lies on the template (template px). */
public class MaskInfo {
    public String path;
    public int left;
    public int top;

    public MaskInfo(String path, int left, int top) {
        this.path = path;
        this.left = left;
        this.top = top;
    }

    public MaskInfo(MaskInfo other) {
        this(other.path, other.left, other.top);
    }
}
