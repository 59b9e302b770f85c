/*
 * Composable content lambda that calls TimerPhaseContent again with every argument captured at
 * construction, using the composer received as p0. Unlike the variant-based invokers, it keeps the
 * caller's changed mask and passes it to A_2.w with its low bit forced on. p1 is never read.
 */
package app.ui2;

import app.interval.util.ComposeUtilsKt;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class SessionInvoker implements Function2 {
    public final UiState state;
    public final long phaseTimeMillis;
    public final long progress;
    public final t_2 modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 onValue;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    /**
     * Caller's changed mask. invoke never replaces it and only ORs in bit 0 on each call.
     */
    public final int changed;

    public SessionInvoker(UiState uiState, long phaseTimeMillis, long progress, t_2 modifier, Function0 firstAction, Function0 secondAction, Function1 onValue, Function0 thirdAction, Function0 fourthAction, int changed) {
        this.state = uiState;
        this.phaseTimeMillis = phaseTimeMillis;
        this.progress = progress;
        this.modifier = modifier;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.onValue = onValue;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        p_2 composer = (p_2) p0;
        // For example, a stored changed of 0x30 becomes 0x31 before A_2.w is applied, and 0x31
        // stays 0x31.
        int updatedChanged = A_2.w(this.changed | 1);
        ComposeUtilsKt.TimerPhaseContent(this.state, this.phaseTimeMillis, this.progress, this.modifier, this.firstAction, this.secondAction, this.onValue, this.thirdAction, this.fourthAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
