/*
 * When run, it registers an idle callback on the calling thread's message queue, so the action
 * waits until that thread has no pending messages. Each run adds one more handler.
 */
package accessibility;

import android.os.Looper;

import callbacks.IdleAction;

public final class IdleQueueRunner implements Runnable {
    public final IdleAction action;

    public IdleQueueRunner(IdleAction action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Looper.myQueue needs a looper on the calling thread.
        Looper.myQueue().addIdleHandler(new IdleCallback(this));
    }
}
