/*
 * Themed host for a text row that renders nothing when the holder has no text.
 */
package app.ui.list;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compat.WorkoutThemeKt;

public final class OptionalTextLambda implements Function2 {
    public final TextAdapter.TextViewHolder owner;

    public OptionalTextLambda(final TextAdapter.TextViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int n = ((Number) o2).intValue();
        final p_2 composer = (p_2)o;
        if ((n & 0x3) == 0x2) {
            final r_2 composer2 = (r_2)composer;
            if (composer2.F()) {
                composer2.Z();
                return Unit.INSTANCE;
            }
        }
        final x0_2 local = u_2.a;
        // The check runs on every invoke: null text returns Unit with no WorkoutTheme at all,
        // while any other text wraps a TextLambda for the same holder with s0.d_2.c and themes it.
        if (owner.text != null) {
            WorkoutThemeKt.WorkoutTheme(s0.d_2.c(1903510029, new TextLambda(owner), composer), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
