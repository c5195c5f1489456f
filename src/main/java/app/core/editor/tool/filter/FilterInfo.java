package app.core.editor.tool.filter;

/** A colour filter of the PIP layers, by type (FilterMatrices). */
public class FilterInfo {
    public int type;
}
