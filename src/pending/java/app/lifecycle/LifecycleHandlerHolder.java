/*
 * Holds one LifecycleHandler, fixed at construction and never reassigned.
 */
package app.lifecycle;

public final class LifecycleHandlerHolder {
    public final LifecycleHandler handler;

    public LifecycleHandlerHolder(final LifecycleHandler handler) {
        this.handler = handler;
    }
}
