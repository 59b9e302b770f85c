/*
 * Can be run from any thread. It posts a ToastRunnable to a Handler on the main looper, showing a
 * fixed string resource with duration 0, which is Toast's short length.
 */
package app.exercise3;

import android.os.Handler;
import android.os.Looper;

import app.base.AppContext;

import com.zenrolio.interval.timer.R;

public final class ShowToastRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        AppContext context2 = AppContext.getInstance();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ToastRunnable(context2, R.string.changes_will_be_saved_on_first_workout, 0));
    }
}
