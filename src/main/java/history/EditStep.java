package history;

/**
 * One saved undo step: the path of the step's bitmap under the step cache.
 */
public class EditStep {
    public String path;
}
