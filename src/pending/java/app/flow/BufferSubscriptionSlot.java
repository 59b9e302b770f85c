/*
 * Tracks one subscriber position in a Q0_2: a claims the slot, b releases it, and index -1 marks
 * it free.
 */
package app.flow;

import Ic.Q0_2;

public final class BufferSubscriptionSlot extends Jc.c_2 {

    public Fc.i_2 slot;

    public long index = -1L;

    @Override
    public final boolean a(Jc.a_2 allocatable) {
        Q0_2 sharedFlow = (Q0_2) allocatable;
        if (this.index >= 0L) {
            return false;
        }
        // A claim starts at Q0_2.i and lowers Q0_2.j to that value if j is larger.
        long replayIndex = sharedFlow.i;
        if (replayIndex < sharedFlow.j) {
            sharedFlow.j = replayIndex;
        }
        this.index = replayIndex;
        return true;
    }

    @Override
    public final mc.a_2[] b(Jc.a_2 allocatable) {
        Q0_2 sharedFlow = (Q0_2) allocatable;
        long j = this.index;
        // The old index is read before the reset and then handed to u.
        this.index = -1L;
        this.slot = null;
        return sharedFlow.u(j);
    }
}
