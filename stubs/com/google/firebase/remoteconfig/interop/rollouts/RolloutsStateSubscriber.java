// Stand-in for Firebase Remote Config's rollouts interop (not served on Maven Central).
package com.google.firebase.remoteconfig.interop.rollouts;

/** Told each time Remote Config publishes its active rollouts. */
public interface RolloutsStateSubscriber {
    void onRolloutsStateChanged(RolloutsState rolloutsState);
}
