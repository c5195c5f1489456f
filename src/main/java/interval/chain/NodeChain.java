package interval.chain;

import interval.point.Vertex;

/**
 * Doubly linked chain of nodes holding {@link Vertex}s ordered by position.
 * Keeps head and tail, and a cursor that is the starting point of every search.
 */
public class NodeChain {
    public ChainNode head;
    public ChainNode tail;

    // Caution : mutable
    public ChainNode cursor;

    /**
     * Head and tail are reported through onNodeAdded but are not linked here. The caller must set
     * their next and prev. The cursor starts at head.
     */
    public NodeChain(ChainNode head, ChainNode tail) {
        this.head = head;
        this.tail = tail;
        cursor = head;
        onNodeAdded(head);
        onNodeAdded(tail);
    }

    /**
     * The key is ignored. Every search starts from the last cursor, so nearby successive keys take
     * few steps.
     */
    public final ChainNode cursorFor(final double key) {
        return cursor;
    }

    /**
     * Moves the cursor by key, the node containing key becomes the cursor node.
     */
    public final ChainNode seek(final double key) {
        // The result is the last node whose position is at most key. For positions 0, 5 and 10,
        // key 7 gives node 5. A key below head, or at or past tail, gives null and leaves the
        // cursor unchanged.
        ChainNode current = cursorFor(key);
        if (key < current.position) {
            // go to the left from current
            current = current.prev;
            while (current != null) {
                if (key >= current.position) {
                    this.cursor = current;
                    return current;
                }
                current = current.prev;
            }
            return null;
        }
        // go to the right from current
        current = current.next;
        while (current != null) {
            if (key < current.position) {
                this.cursor = current.prev;
                return this.cursor;
            }
            current = current.next;
        }

        return null;
    }

    /**
     * Moves the cursor by position value
     */
    public ChainNode seekTo(final Vertex v) {
        return seek(v.getPosition());
    }

    /**
     * Moves the cursor by Vertex v. The chain must contain v.
     */
    public ChainNode locate(final Vertex v) {
        // Nodes are matched by identity, not position. When several nodes share the cursor's
        // position, only its direct neighbours are checked, and anything else throws.
        final double key = v.getPosition();
        ChainNode current = cursorFor(key);
        double dbl = current.key.getPosition();
        if (key != dbl) {
            if (key < dbl) {
                current = current.prev;
                while (current != null) {
                    if (v == current.key) {
                        this.cursor = current;
                        return this.cursor;
                    }
                    current = current.prev;
                }
            } else {
                current = current.next;
                while (current != null) {
                    if (v == current.key) {
                        this.cursor = current;
                        return this.cursor;
                    }
                    current = current.next;
                }
            }
        } else if (v != current.key) {
            if (current.prev != null && v == current.prev.key) {
                current = current.prev;
            } else if (current.next != null && v == current.next.key) {
                current = current.next;
            } else {
                throw new RuntimeException("Failed to find Node for given afront point");
            }
        }

        this.cursor = current;
        return this.cursor;
    }

    public void onNodeAdded(ChainNode node) {
        // to be overridden
    }


    public void onNodeRemoved(ChainNode node) {
        // to be overridden
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        ChainNode point = head;
        // The chain is walked from head by next up to tail, for example "0.0->5.0->10.0".
        while (point != tail) {
            buffer.append(point.key.getPosition());
            buffer.append("->");
            point = point.next;
        }
        buffer.append(tail.key.getPosition());
        return buffer.toString();
    }
}
