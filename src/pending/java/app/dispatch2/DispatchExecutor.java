package app.dispatch2;

import java.util.concurrent.Executor;

/**
 * Executor that either runs commands directly on the calling thread (mode 0)
 * or hands them to the shared background task executor.
 */
public final class DispatchExecutor implements Executor {
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        // Only mode 0 runs inline on the caller; every other value, not just 1, is handed to the
        // background executor.
        switch (this.mode) {
            case 0:
                command.run();
                return;
            default:
                p.a_2.a().a.b.execute(command);
                return;
        }
    }
}
