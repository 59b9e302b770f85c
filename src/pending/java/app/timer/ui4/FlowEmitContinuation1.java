/*
 * Suspension state for SettingsFilterCollector.emit: invokeSuspend saves the resumed value in
 * result, then calls emit again with itself and a null value.
 */
package app.timer.ui4;

import coroutines.Continuation2;
import coroutines.internal.SuspendLambda;

public final class FlowEmitContinuation1 extends SuspendLambda {

    public final SettingsFilterCollector outer;
    public Object result;
    public int label;

    public FlowEmitContinuation1(SettingsFilterCollector settingsFilterCollector, Continuation2 continuation2) {
        super(continuation2);
        outer = settingsFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit and keeps the lower label bits; e.g. 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
