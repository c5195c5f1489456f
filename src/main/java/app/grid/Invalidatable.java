/*
 * GridDrawer calls this through notifyListener after any of its settings change.
 */
package app.grid;

public interface Invalidatable {
    void invalidate();
}
