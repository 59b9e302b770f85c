/*
 * Modifier element holding a one-argument callback that returns Unit; its j override returns the
 * shared constant d_2.a.
 */
package app.compose;

import V.d_2;

import W0.V0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import compose.modifier.s_2;

public final class LambdaModifier extends s_2 implements V0_2 {
    public final Function1 block;

    public LambdaModifier(@NotNull Function1<? super R.a_2, Unit> function1) {
        this.block = function1;
    }

    @Override // W0.V0_2
    public final Object j() {
        return d_2.a;
    }
}
