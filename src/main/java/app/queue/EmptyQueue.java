/*
 * Shared singleton QueueBase that has an empty deque and a count of 0.
 */
package app.queue;

public final class EmptyQueue extends QueueBase {
    public static final EmptyQueue instance = new EmptyQueue();
}
