// Stand-in for Firebase Data Transport (not served on Maven Central): nothing is stored or uploaded.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    /** Resets the client health metrics after an upload; there are none to reset. */
    public Object resetClientMetrics() {
        return null;
    }
}
