/*
 * Modifier node that stores a two-argument callback and, while being constructed, passes a
 * lambda-backed modifier built around itself to D0.
 */
package app.compose;

import app.serial.IndexedLambda;

import W0.n_2;
import W0.q_2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import compose.modifier.s_2;

public final class ContextAwareModifier extends q_2 implements n_2 {

    public Function2 initializer;

    public ContextAwareModifier(@NotNull Function2<? super R.a_2, ? super Context, Unit> infraction) {
        this.initializer = infraction;

        // The lambda gets this node and index 1, so it can reach the stored initializer.
        s_2 wrappedModifier = new LambdaModifier(new IndexedLambda(this, 1));

        D0(wrappedModifier);

    }

}
