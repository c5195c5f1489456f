/*
 * A node in a doubly linked chain of vertices. It stores the vertex position when it is built and
 * may point to an owning triangle. prev and next are null at the ends of the chain.
 */
package interval.chain;

import interval.mesh.Triangle;
import interval.point.Vertex;

public class ChainNode {
    public ChainNode next = null;
    public ChainNode prev = null;

    /**
     * Copied once in the constructor, so later changes to the vertex position are not reflected
     * here.
     */
    public final double position;
    public final Vertex key;

    // a Triangle associated with the node, can be null
    public Triangle owner;

    public ChainNode(Vertex key) {
        this.key = key;
        position = key.getPosition();
    }

    public Vertex getKey() {
        return key;
    }

    public boolean hasNext() {
        return next != null;
    }

    public boolean hasPrev() {
        return prev != null;
    }
}
