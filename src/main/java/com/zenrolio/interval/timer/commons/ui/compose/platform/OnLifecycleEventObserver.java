/*
 * Reacts to lifecycle events by branching on the event's ordinal, which follows the androidx
 * Lifecycle.Event order: ON_CREATE at 0 through ON_DESTROY at 5, then ON_ANY at 6.
 */
package com.zenrolio.interval.timer.commons.ui.compose.platform;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

final class OnLifecycleEventObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Reordering or adding enum constants would shift these ordinals, so each branch is tied
        // to the enum's current order.
        int ordinal = event.ordinal();
        if (ordinal == 0) {
            throw null;
        }
        if (ordinal == 1) {
            throw null;
        }
        if (ordinal == 2) {
            throw null;
        } else if (ordinal == 3) {
            throw null;
        } else if (ordinal == 4) {
            throw null;
        } else if (ordinal == 5) {
            throw null;
        } else if (ordinal == 6) {
            throw null;
        }
    }
}
