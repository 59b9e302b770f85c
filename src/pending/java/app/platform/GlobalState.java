/*
 * Static process-wide state: a snapshot registry, a listener registry, two DispatchComparator
 * instances built with codes 3 and 4, and two int counters.
 */
package app.platform;

import comparators.DispatchComparator;

import app.collection.ListenerRegistry;
import app.collection.Registries;
import app.collection.SnapshotRegistry;

public abstract class GlobalState {
    public static final SnapshotRegistry snapshotRegistry = new SnapshotRegistry(0, 1, null);
    public static final ListenerRegistry sharedFlow;
    public static final DispatchComparator eventForward;
    public static final DispatchComparator eventBackward;
    public static int sessionVersion;
    public static int sessionCounter;

    static {
        // sessionVersion starts at 1, while sessionCounter keeps the default of 0.
        sessionVersion = 1;
        sharedFlow = Registries.create();
        eventForward = new DispatchComparator(3);
        eventBackward = new DispatchComparator(4);
    }
}
