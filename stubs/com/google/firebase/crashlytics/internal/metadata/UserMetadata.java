// Stand-in for Firebase Crashlytics internals (not served on Maven Central): records nothing.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;

public class UserMetadata {
    /** Writes the session's rollout assignments to disk (the task Crashlytics queues): nothing is kept here. */
    public static void writeRolloutState(UserMetadata metadata, List<?> rolloutAssignments) {
    }
}
