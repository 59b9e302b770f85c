/*
 * Helpers for a ring-buffered shared flow. One builds a Q0_2 from a capacity and a bit mask of
 * defaults, two read and write an array by wrapping index, and one decides whether a flow needs a
 * wrapper.
 */
package app.flow;

import Ic.Q0_2;
import Ic.k;

import app.ui.util2.HashUtils;

import kotlin.coroutines.CoroutineContext;

public abstract class SharedFlowUtils {
    public static final Kc.v_2 NO_VALUE_MARKER = new Kc.v_2("NO_VALUE");

    public static Q0_2 createSharedFlowBuffer(int i, int i2, Hc.a_2 bufferOverflow) {
        boolean z = true;
        // Bit 1 clear gives a replay of 1, bit 2 forces capacity 0 and bit 4 forces SUSPEND. For
        // example, capacity 64 with mask 0 yields replay 1 and a total of 65.
        int i3 = (i2 & 1) == 0 ? 1 : 0;
        if ((i2 & 2) != 0) {
            i = 0;
        }
        if ((i2 & 4) != 0) {
            bufferOverflow = Hc.a_2.SUSPEND;
        }
        if (i < 0) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException(HashUtils.concatWith(i, "extraBufferCapacity cannot be negative, but was ").toString());
        }
        if (i3 <= 0 && i <= 0 && bufferOverflow != Hc.a_2.SUSPEND) {
            throw new IllegalArgumentException("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + bufferOverflow);
        }
        int i4 = i + i3;
        // An overflowing sum means an unbounded buffer.
        int i5 = i4 < 0 ? Integer.MAX_VALUE : i4;
        return new Q0_2(i3, i5, bufferOverflow);
    }

    // Index wraps around by masking with length - 1.
    public static final Object getBufferAt(Object[] objArr, long j) {
        // The mask equals j modulo length only for a power-of-two length: length 8 with j 10 gives
        // slot 2.
        return objArr[((int) j) & (objArr.length - 1)];
    }

    public static final void setBufferAt(Object[] objArr, long j, Object obj) {
        objArr[((int) j) & (objArr.length - 1)] = obj;
    }

    public static final k fuseFlow(FlowSource flowSource, CoroutineContext coroutineContext, int i, Hc.a_2 bufferOverflow) {
        // Capacity 0 or -3 with SUSPEND returns the source itself, and anything else is wrapped in
        // a g_2.
        if ((i == 0 || i == -3) && bufferOverflow == Hc.a_2.SUSPEND) {
            return flowSource;
        }
        return new Jc.g_2(flowSource, coroutineContext, i, bufferOverflow);
    }
}
