// Stand-in for Firebase Remote Config's rollouts interop (not served on Maven Central): carries no rollouts.
package com.google.firebase.remoteconfig.interop.rollouts;

/** The active rollouts that Remote Config publishes to its subscribers. */
public class RolloutsState {
}
