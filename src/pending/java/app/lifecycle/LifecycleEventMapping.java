/*
 * Builds a table indexed by r_2 ordinal: ON_RESUME gets 1, ON_STOP 2, ON_DESTROY 3, ON_CREATE 4,
 * ON_START 5, ON_PAUSE 6 and ON_ANY 7. Any constant not listed keeps 0.
 */
package app.lifecycle;

import androidx.lifecycle.r_2;

// Maps lifecycle events to the case labels of switches over them
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] labels = new int[r_2.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            labels[r_2.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labels[r_2.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            labels[r_2.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            labels[r_2.ON_CREATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            labels[r_2.ON_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            labels[r_2.ON_PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            labels[r_2.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = labels;
    }
}
