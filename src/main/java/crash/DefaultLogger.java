package crash;

import android.util.Log;

/** The first of a ZenrolioExceptionHandler's loggers: writes an uncaught exception to the log. */
public class DefaultLogger {
    public void log(Thread thread, Throwable throwable) {
        Log.e("ZenrolioExceptionHandler", "Uncaught exception in thread " + thread.getName(), throwable);
    }
}
