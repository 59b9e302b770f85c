// Stand-in for Firebase Crashlytics internals (not served on Maven Central): records nothing.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    /** Whether a crash report was sent: true when the send task succeeded. */
    public boolean onReportSendComplete(Task<?> task) {
        return task.isSuccessful();
    }
}
