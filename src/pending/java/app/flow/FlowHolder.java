/*
 * Stores an upstream k and a CoroutineContext in final fields. Both are set once, in the
 * constructor, and never change.
 */
package app.flow;

import Ic.k;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class FlowHolder {

    public final k upstream;

    public final CoroutineContext context;

    public FlowHolder(@NotNull k upstream, int i, @NotNull Hc.a_2 bufferOverflow, @NotNull CoroutineContext coroutineContext) {
        this.upstream = upstream;
        this.context = coroutineContext;
    }
}
