/*
 * Inner content for a page row, created by ContentHostLambda: unless the flags check returns
 * early, it renders ActionButton with the holder's onDetach field and 0, reading onDetach on each
 * invoke rather than capturing it at construction.
 */
package app.ui.list;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final PageAdapter.PageViewHolder holder;

    public ContentLambda(final PageAdapter.PageViewHolder holder) {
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
        ActionButtonKt.ActionButton(holder.onDetach, composer, 0);
        return Unit.INSTANCE;
    }
}
