/*
 * Modifier element holding a one-argument predicate that returns Boolean; its j override returns
 * the shared constant d_2.a.
 */
package app.compose;

import V.d_2;

import W0.V0_2;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import compose.modifier.s_2;

public final class FilterModifier extends s_2 implements V0_2 {
    public final Function1 predicate;

    public FilterModifier(@NotNull Function1<? super S.b_2, Boolean> function1) {
        this.predicate = function1;
    }

    @Override // W0.V0_2
    public final Object j() {
        return d_2.a;
    }
}
