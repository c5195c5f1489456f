package app.operation;

/**
 * Filter operation: width is the filter group to open, height the filter index in it (-1 none).
 */
public interface ExportOperation extends EditOperation {
    int getWidth();

    int getHeight();
}
