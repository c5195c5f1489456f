package app.operation;

/**
 * An operation the editor runs as soon as its photo is loaded: EXPORT applies filters, any other
 * type is a tool id (ToolItem2) and opens that tool.
 */
public interface EditOperation {
    int EXPORT = -1;

    int getType();
}
