/*
 * Holds a context, a string resource id and a duration, and on run creates and shows a Toast from
 * them. It needs a looper thread, such as the main one ShowToastRunnable posts to.
 */
package app.exercise3;

import android.widget.Toast;

import app.base.AppContext;

public final class ToastRunnable implements Runnable {
    public final AppContext context;
    public final int messageId;
    public final int duration;

    public ToastRunnable(AppContext context, int messageId, int duration) {
        this.context = context;
        this.messageId = messageId;
        this.duration = duration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int messageId = this.messageId;
        int duration = this.duration;
        Toast.makeText(this.context, messageId, duration).show();
    }
}
