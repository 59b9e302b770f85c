// Stand-in for Firebase Data Transport (not served on Maven Central): nothing is stored or uploaded.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> criticalSection);
}
