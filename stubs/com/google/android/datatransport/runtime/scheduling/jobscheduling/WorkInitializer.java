// Stand-in for Firebase Data Transport (not served on Maven Central): nothing is stored or uploaded.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    /** Schedules the upload of every active transport context; there are none. */
    public Object scheduleActiveContexts() {
        return null;
    }
}
