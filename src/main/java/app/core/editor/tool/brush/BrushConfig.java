package app.core.editor.tool.brush;

/** A pen setting: type 3 mosaic, 4 eraser, any other a brush of the colour. */
public class BrushConfig {
    public int type;
    public float size;
    public int color;
}
