/*
 * Adapts captured drag state to a pointer-input handler. Each invoke creates a new
 * DragGestureCoroutine and ClosureFunction from the seven captured values and hands both to
 * GestureDetectors.runScoped, with the pointer scope and the caller's continuation. A suspension
 * marker is passed straight through; any other result becomes Unit.
 */
package app.ui5;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.callbacks.ClosureFunction;
import app.callbacks.Dispatcher;
import app.callbacks.GestureDetectors;

import app.coroutines.Continuation2;
import app.coroutines.intrinsics.CoroutineSingletons;

import app.pointer.PointerInputScope;

import app.runtime.MutableState2;
import app.runtime.State;

import app.util.CoroutineScope;

import kotlin.Unit;

/**
 * Pointer input handler that runs {@link GestureDetectors#runScoped} with a
 * {@link DragGestureCoroutine} and a {@link ClosureFunction} built from the captured values.
 */
public final class DragGestureHandler implements PointerInputEventHandler {
    public final MutableState2 dragOffset;
    public final int limit;
    public final State clipboard;
    public final boolean enabled;
    public final Dispatcher scrollState;
    public final MutableState2 offsetState;
    public final CoroutineScope onDrag;

    public DragGestureHandler(
            boolean enabled,
            int limit,
            MutableState2 offsetState,
            State clipboard,
            CoroutineScope onDrag,
            Dispatcher scrollState,
            MutableState2 dragOffset) {
        this.enabled = enabled;
        this.limit = limit;
        this.offsetState = offsetState;
        this.clipboard = clipboard;
        this.onDrag = onDrag;
        this.scrollState = scrollState;
        this.dragOffset = dragOffset;
    }

    @Override
    public final Object invoke(final PointerInputScope pointerInputScope, final Continuation2 c) {
        // enabled, limit, offsetState and clipboard go to the coroutine object; the remaining
        // three captured values go to the ClosureFunction below.
        var cont = new DragGestureCoroutine(
                enabled, limit, offsetState, clipboard, null);
        var dispatcher = new ClosureFunction(
                onDrag, scrollState, dragOffset, 22);
        
        Object result = GestureDetectors.runScoped(
                pointerInputScope, null, cont, dispatcher, c, 3);
        
        // Returning the marker unchanged lets the caller suspend and later resume through c; a
        // finished run reports Unit whatever runScoped returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
