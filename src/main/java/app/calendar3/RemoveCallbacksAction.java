/*
 * Cleanup callback: when invoked with a Throwable cause, it cancels any pending posts of the
 * stored Runnable on the stored View. The cause is cast and otherwise ignored.
 */
package app.calendar3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveCallbacksAction implements Function1 {
    public final View view;
    public final Runnable task;

    public RemoveCallbacksAction(View view, Runnable task) {
        this.view = view;
        this.task = task;
    }

    public final Object invoke(Object param) {
        Throwable throwable = (Throwable) param;
        this.view.removeCallbacks(this.task);
        return Unit.INSTANCE;
    }
}
