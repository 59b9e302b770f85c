/*
 * Themed host for a banner row: unless the flags check returns early, it builds a new IconLambda
 * for the same BannerViewHolder on each invoke, wraps it with s0.d_2.c under 1442409886, and
 * renders it inside WorkoutTheme with 6, so the banner's content is decided entirely by
 * IconLambda.
 */
package app.ui.list;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compat.WorkoutThemeKt;

public final class MenuLambda implements Function2 {
    public final BannerAdapter.BannerViewHolder owner;

    public MenuLambda(BannerAdapter.BannerViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final p_2 composer = (p_2)o;
        final int n = ((Number) o2).intValue();
        if ((n & 0x3) == 0x2) {
            final r_2 composer2 = (r_2)composer;
            if (composer2.F()) {
                composer2.Z();
                return Unit.INSTANCE;
            }
        }
        final x0_2 local = u_2.a;
        WorkoutThemeKt.WorkoutTheme(s0.d_2.c(1442409886, new IconLambda(owner), composer), composer, 6);
        return Unit.INSTANCE;
    }

}
