package crash;

import com.zenrolio.foundation.android.ZenrolioExceptionHandler;

/**
 * The process-wide handler a ZenrolioExceptionHandler installs: it marks the crash's stack trace
 * with its message, hands the crash to the handler's loggers, then to the handler that was the
 * default before it.
 */
public class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    private final ZenrolioExceptionHandler handler;
    private final Thread.UncaughtExceptionHandler previous;

    public UncaughtHandler(ZenrolioExceptionHandler handler) {
        this.handler = handler;
        // Read before the caller installs this one, so it is the prior default.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    public ZenrolioExceptionHandler getHandler() {
        return handler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        ZenrolioExceptionHandler.addMessageToStackTrace(throwable);
        for (Object logger : handler.loggers) {
            if (logger instanceof DefaultLogger) {
                ((DefaultLogger) logger).log(thread, throwable);
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
