package tasks;

import com.zenrolio.foundation.android.ZenrolioExceptionHandler;

import crash.UncaughtHandler;

/**
 * Main-thread task of the crash handling, selected by its kind. Kind 6, which ZenrolioExceptionHandler
 * posts at the front of the main queue, runs once start-up is done and puts the handler's
 * UncaughtHandler back on top if an SDK replaced the process-wide default in the meantime.
 */
public final class FlowTask implements Runnable {
    private final Object target;
    private final int kind;

    public FlowTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ZenrolioExceptionHandler handler = (ZenrolioExceptionHandler) target;
            Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
            if (!(current instanceof UncaughtHandler) || ((UncaughtHandler) current).getHandler() != handler) {
                Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(handler));
            }
        }
    }
}
