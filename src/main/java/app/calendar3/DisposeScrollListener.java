/*
 * Cleanup callback: when invoked with a Throwable cause, it detaches the stored ScrollStopWaiter
 * from the stored RecyclerView. The cause is cast but never read, so a null cause and any
 * exception lead to the same removal.
 */
package app.calendar3;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposeScrollListener implements Function1 {
    public final RecyclerView recycler;
    public final ScrollStopWaiter listener;

    public DisposeScrollListener(RecyclerView rv, ScrollStopWaiter listener) {
        this.recycler = rv;
        this.listener = listener;
    }

    public final Object invoke(Object param) {
        Throwable throwable = (Throwable) param;
        this.recycler.removeOnScrollListener(this.listener);
        return Unit.INSTANCE;
    }
}
