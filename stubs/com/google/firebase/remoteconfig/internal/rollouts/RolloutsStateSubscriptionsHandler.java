// Stand-in for Firebase Remote Config internals (not served on Maven Central).
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateSubscriptionsHandler {
    private RolloutsStateSubscriptionsHandler() {}

    /** Hands [rolloutsState] to one subscriber (the task Remote Config posts for each of them). */
    public static void publishTo(RolloutsStateSubscriber subscriber, RolloutsState rolloutsState) {
        subscriber.onRolloutsStateChanged(rolloutsState);
    }
}
