// Stand-in for Firebase Crashlytics internals (not served on Maven Central): records nothing.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Callable;

public final class CrashlyticsWorker {
    private CrashlyticsWorker() {}

    /** Runs [callable] after the previous task of the worker's queue, whatever its outcome. */
    public static Object callAfter(Callable<?> callable, Task<?> previous) throws Exception {
        return callable.call();
    }
}
