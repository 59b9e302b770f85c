/*
 * Themed host for an exercise row: when the low two flag bits are 2 and F() on the composer
 * returns true, it only calls Z(); otherwise it forwards item, view holder and index unchanged
 * into a new ItemContentLambda, wraps it with s0.d_2.c under the fixed int 1719752496, and renders
 * it inside WorkoutTheme with 6.
 */
package app.ui.list;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compat.WorkoutThemeKt;

import preset.edit.state.ExerciseItem;

public final class ItemLambda implements Function2 {
    public final ExerciseItem item;
    public final ItemAdapter.ItemViewHolder state;
    public final int index;


    public ItemLambda(ExerciseItem item, ItemAdapter.ItemViewHolder state, int index) {
        this.item = item;
        this.state = state;
        this.index = index;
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
        WorkoutThemeKt.WorkoutTheme(s0.d_2.c(1719752496,
                new ItemContentLambda(
                        item,
                        state, index), composer), composer, 6);
        return Unit.INSTANCE;
    }

}
