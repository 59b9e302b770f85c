package app.registry;

import app.listeners.ListenerHolder;

import java.util.concurrent.CopyOnWriteArrayList;

import kc.j_2;
import kc.k;
import kc.l_2;

public abstract class ListenerRegistry {
    // Lazily created holder of the registered listeners.
    public static final Object holder = k.a(l_2.NONE, ListenerHolderFactory.INSTANCE);

    /**
     * Returns the shared list itself; its iterators read snapshots, so changes during iteration
     * are allowed.
     */
    public static final CopyOnWriteArrayList getListeners() {
        return ((ListenerHolder) ((j_2) holder).getValue()).listeners;
    }
}
