/*
 * One fixed-size segment of a semaphore's cell array, with one atomic slot per cell sized by
 * i_2.f. Cancelling the cell at an index writes the CANCELLED marker into that slot and then calls
 * the inherited i(), and toString reports the segment id c and its hashCode.
 */
package Oc;

import Kc.t_2;
import Kc.v_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends t_2 {
    /**
     * Its length equals what g() returns, so any index passed to h must be below i_2.f.
     */
    public final AtomicReferenceArray e = new AtomicReferenceArray<>(i_2.f);

    public SemaphoreSegment(long id, SemaphoreSegment previous, int i) {
        super(id, previous, i);
    }

    @Override
    public final int g() {
        return i_2.f;
    }

    @Override
    public final void h(CoroutineContext context, int index) {
        v_2 cancelled = i_2.e;
        e.set(index, cancelled);
        i();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + c + ", hashCode=" + hashCode() + "]";
    }
};
