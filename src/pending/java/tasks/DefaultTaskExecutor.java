/*
 * Lazily created, process-wide singleton holding a four-thread WorkerTaskExecutor; getInstance
 * uses double-checked locking on the class, and the volatile field lets other threads see only a
 * fully built instance.
 */
package tasks;

import app.dispatch2.DispatchExecutor;

public final class DefaultTaskExecutor extends TaskExecutor {
    public volatile static DefaultTaskExecutor instance;
    public final WorkerTaskExecutor executor = new WorkerTaskExecutor();
    public final static DispatchExecutor dispatchExecutor = new DispatchExecutor(1);
    public static DefaultTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DefaultTaskExecutor.class) {
            if (instance == null)
                instance = new DefaultTaskExecutor();
        }
        return instance;
    }
}
