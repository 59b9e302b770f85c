/*
 * Handles pointer input by starting a TimerSession with this handler's fixed settings for each
 * pointer-input scope. The enabled flag, the click and change callbacks, the delay in milliseconds
 * and the interaction source are captured at construction. They are handed on unchanged each time
 * invoke runs.
 */
package app.ui.card2;

import E.k;

import Fc.C_2;

import Q0.H_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointerHandler implements PointerInputEventHandler {

    /**
     * Passed to TimerSession as its delay in milliseconds; this class does no arithmetic on it.
     */
    public final long delayMillis;

    public final k interactionSource;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function1 onChange;

    public PointerHandler(boolean enabled, Function0 onClick, Function1 onChange, long delayMillis, k interactionSource) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.delayMillis = delayMillis;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(H_2 scope, mc.a_2 continuation) {
        k interactionSource = this.interactionSource;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Function1 onChange = this.onChange;
        long delayMillis = this.delayMillis;
        Object result = C_2.v(new TimerSession(scope, enabled, onClick, onChange, delayMillis, interactionSource, null), continuation);
        // A suspended call passes the suspension marker straight up; a call that finishes directly
        // is reported as Unit.
        if (result == nc.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
