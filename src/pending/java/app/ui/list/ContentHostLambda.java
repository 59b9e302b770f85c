/*
 * Themed host for a page row: when the low two flag bits are 2 and F() on the composer returns
 * true, it only calls Z(); otherwise it wraps a ContentLambda for the same PageViewHolder with
 * s0.d_2.c and renders it inside WorkoutTheme, passing 6.
 */
package app.ui.list;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compat.WorkoutThemeKt;

public final class ContentHostLambda implements Function2 {
    public final PageAdapter.PageViewHolder holder;

    public ContentHostLambda(final PageAdapter.PageViewHolder holder) {
        this.holder = holder;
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
        WorkoutThemeKt.WorkoutTheme(s0.d_2.c(1469484702, new ContentLambda(holder), composer), composer, 6);
        return Unit.INSTANCE;
    }
}
