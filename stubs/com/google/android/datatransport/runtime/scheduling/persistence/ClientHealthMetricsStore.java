// Stand-in for Firebase Data Transport (not served on Maven Central): nothing is stored or uploaded.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
