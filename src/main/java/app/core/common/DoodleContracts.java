package app.core.common;

public class DoodleContracts {
    /** A view that may keep a change gesture to itself; none of the PIP views does. */
    public interface ChangeListener {
        default boolean consumesChange() {
            return false;
        }
    }
}
