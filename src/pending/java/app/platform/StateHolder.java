/*
 * Atomic reference to the current factory, starting with DefaultHolder.factory.
 */
package app.platform;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {
    public static final AtomicReference currentFactory = new AtomicReference<>(DefaultHolder.factory);
}
