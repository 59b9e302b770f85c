package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Self-rescheduling task: once started, it keeps reposting itself on the main handler and has no
 * stop condition.
 */
public final class NodeRecycler implements Runnable {
    public NodeRecycler() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Obtains a batch of node infos, then reschedules itself every 5 seconds.
        for (int i = 0; i < 50; i++) {
            AccessibilityNodeInfo.obtain();
        }
        MainThread.INSTANCE.getClass();
        MainThread.HandlerProvider.get().postDelayed(this, 5000L);
    }
}
