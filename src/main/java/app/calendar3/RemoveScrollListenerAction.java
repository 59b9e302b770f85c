/*
 * Cleanup callback taking a Throwable cause that unregisters the stored ScrollStopListener from
 * the stored RecyclerView. The cause is only cast and never inspected, so the listener is removed
 * for a null cause as well as for any exception.
 */
package app.calendar3;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveScrollListenerAction implements Function1 {
    public final RecyclerView recycler;
    public final ScrollStopListener listener;

    public RemoveScrollListenerAction(RecyclerView rv, ScrollStopListener listener) {
        this.recycler = rv;
        this.listener = listener;
    }

    public final Object invoke(Object param) {
        Throwable throwable = (Throwable) param;
        this.recycler.removeOnScrollListener(this.listener);
        return Unit.INSTANCE;
    }
}
