/*
 * Exposes a process-wide listener list kept inside a lazily created holder; the first getListeners
 * call builds the holder through the factory, and later calls return that same holder's list.
 */
package app.registry;

import app.listeners.ListenerHolder;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class ListenerRegistry {
    // Lazily created holder of the registered listeners.
    public static final Object holder = LazyKt.lazy(LazyThreadSafetyMode.NONE, ListenerHolderFactory.INSTANCE);

    public static final CopyOnWriteArrayList getListeners() {
        // Because the lazy uses NONE mode, the first read is expected to happen on a single
        // thread; later reads return the stored holder.
        return ((ListenerHolder) ((Lazy) holder).getValue()).listeners;
    }
}
