/*
 * Constants shared by the semaphore segments: the spin-cycle limit, four named marker symbols for
 * cell states, and the number of cells per segment.
 */
package Oc;

import Fc.C_2;

import Kc.v_2;

// Spin limit and segment size come from system properties.
public abstract class i_2 {
    public static final int a = C_2.W(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final v_2 b = new v_2("PERMIT");
    public static final v_2 c = new v_2("TAKEN");
    public static final v_2 d = new v_2("BROKEN");
    /**
     * SemaphoreSegment.h writes this marker into a slot when that cell is cancelled.
     */
    public static final v_2 e = new v_2("CANCELLED");
    public static final int f = C_2.W(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
