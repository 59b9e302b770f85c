/*
 * Captures toast arguments so the toast is shown later, when this runs.
 */
package ads.appopen;

import android.widget.Toast;

import app.base.AppContext;

public final class ToastRunnable3 implements Runnable {
    public final AppContext context;
    public final String message;

    public final int duration;

    public ToastRunnable3(AppContext context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    /**
     * Toast.makeText needs a thread with a Looper, such as the main thread.
     */
    public final void run() {
        Toast.makeText(this.context, this.message, this.duration).show();
    }
}
