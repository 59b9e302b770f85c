/*
 * Runs the runner's action each time the looper's message queue goes idle. Returning true keeps
 * this handler registered, so the action fires again on every later idle period.
 */
package accessibility;

import android.os.MessageQueue;

public final class IdleCallback implements MessageQueue.IdleHandler {
    public final IdleQueueRunner runner;

    public IdleCallback(IdleQueueRunner idleQueueRunner) {
        this.runner = idleQueueRunner;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        runner.action.invoke();
        return true;
    }
}
