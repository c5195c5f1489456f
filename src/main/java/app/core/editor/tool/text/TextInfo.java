package app.core.editor.tool.text;

/** A text layer: the words and their colour. */
public class TextInfo {
    public String text;
    public int color;
}
