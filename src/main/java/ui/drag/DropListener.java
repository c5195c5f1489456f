/*
 * Receives the dragged child and its drop target when a drag ends over one.
 */
package ui.drag;

public interface DropListener {

    void onSwap(DraggableChild origin, DraggableChild target);

}
