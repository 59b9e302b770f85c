/*
 * Adapts a visibility flag and a kind into a two-argument composable callback. Both kinds share
 * the same skip test on the change flags and draw nothing when visible is false; otherwise kind 0
 * paints a drawable tinted with the onSurface color and any other kind draws a shaped background
 * in the separator color.
 */
package app.lesson.ui;

import D0.n0_2;
import D0.o0_2;

import app.compat.AppColors;
import app.compat.AppColorsKt;

import app.timer.coroutines.G0_2;

import k0.S_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows an icon (kind 0) or a separator line (other kinds) while {@code visible} is set.
 */
public final class FlaggedContent implements Function2 {

    public final boolean visible;
    public final int kind;

    public FlaggedContent(boolean visible, int kind) {
        this.kind = kind;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean visible = this.visible;
        k0.p_2 composer = (k0.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (this.kind != 0) {
            // Skips via Z() only when changed & 3 is 2 and F() returns true; values such as 2 or 6
            // reach the F() check, while 0, 1 and 3 never skip.
            if ((changed & 3) == 2 && ((k0.r_2) composer).F()) {
                ((k0.r_2) composer).Z();
            } else {
                x0_2 marker = k0.u_2.a;
                if (visible) {
                    S_2 localColors = AppColorsKt.LocalAppColors;
                    // Reads the separator color from LocalAppColors on every drawn pass rather
                    // than keeping it in a field.
                    long separator = ((AppColors) ((k0.r_2) composer).j(localColors)).separator;
                    n0_2 shape = o0_2.a;
                    w0.t_2 modifier = androidx.compose.foundation.layout.e_2.e(
                            androidx.compose.foundation.a_2.c(w0.q_2.a, separator, shape), 1.0F);
                    w1.g_2 dpCompanion = w1.h_2.b;
                    G.p_2.a(androidx.compose.foundation.layout.e_2.f(modifier, 1), composer, 0);
                }
            }
        } else {
            if ((changed & 3) == 2 && ((k0.r_2) composer).F()) {
                ((k0.r_2) composer).Z();
            } else {
                x0_2 marker = k0.u_2.a;
                if (visible) {
                    // Loads the painter from a fixed drawable resource id through the composer.
                    I0.b_2 painter = c1.b_2.a(2131231070, composer, 0);
                    S_2 localColors = AppColorsKt.LocalAppColors;
                    long onSurface = ((AppColors) ((k0.r_2) composer).j(localColors)).onSurface;
                    G0_2.a(painter, null, onSurface, composer, 48, 4);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
