/*
 * Runnable that fires a PendingIntent when run, letting any exception from send, checked or
 * unchecked, escape run unchanged.
 */
package app.notifications;

import android.app.PendingIntent;

public final class PendingIntentRunnable implements Runnable {
    public final PendingIntent pendingIntent;

    public PendingIntentRunnable(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void run() {
        try {
            this.pendingIntent.send();
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw here only satisfies Java's flow rules.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception object is thrown as it is.
        throw (T) thrown;
    }
}
