// Stand-in for Firebase Crashlytics internals (not served on Maven Central): records nothing.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {}

    /** Releases a thread waiting on [latch] once [task] has completed. */
    public static Object countDownOnComplete(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
