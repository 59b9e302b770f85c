/*
 * Pointer-input handler for a calendar day. Each invocation passes the input scope to C.d1_2.d
 * together with a C.i_2 built from the stored modifier, callback and day, then reports whether
 * that call suspended.
 */
package app.calendar3;

import app.model.CalendarDay;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class PointerHandler implements PointerInputEventHandler {
    public final L0.a_2 modifier;
    public final Function1 onEvent;
    public final CalendarDay scope;

    public PointerHandler(L0.a_2 modifier, Function1 onEvent, CalendarDay scope) {
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.scope = scope;
    }

    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object o = C.d1_2.d(pointerInputScope, null, null, new C.i_2(this.modifier, this.onEvent, this.scope, 15), continuation, 7);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller's coroutine suspends and is
        // resumed later. Any other result means the call finished at once, and it is mapped to
        // Unit.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
