/*
 * Base class holding an ArrayDeque of items and a mutable count that starts at 0.
 */
package app.queue;

import kotlin.collections.ArrayDeque;

public class QueueBase {
    public final ArrayDeque items;

    public int count;

    public QueueBase() {
        this.items = new ArrayDeque();
    }
}
