/*
 * Captures ten constructor arguments. When invoked with a p_2 and an Integer, it forwards them to
 * ComposeUtilsKt.CalendarView together with that p_2 and a flag value derived through A_2.w. Every
 * invoke reads the same stored fields, so the object can be called any number of times with the
 * same result arguments.
 */
package app.calendar;

import G.D0_2;

import app.ui.util.ComposeUtilsKt;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class ScreenContentInvoker implements Function2 {
    public final t_2 $modifier;
    public final CalendarState $theme;
    public final boolean $enabled;
    public final boolean $visible;
    public final D0_2 $colors;
    public final ContentHeightMode $state;
    public final s0.c_2 $shape;
    public final vc.o_2 $onClick;
    public final vc.p_2 $onLongClick;
    public final int $flags;

    public ScreenContentInvoker(t_2 modifier, CalendarState calendarState, boolean z, boolean z2, D0_2 paddingValues, ContentHeightMode contentHeightMode, s0.c_2 composableLambda, vc.o_2 clickCallback, vc.p_2 longClickCallback, int i) {
        this.$modifier = modifier;
        this.$theme = calendarState;
        this.$enabled = z;
        this.$visible = z2;
        this.$colors = paddingValues;
        this.$state = contentHeightMode;
        this.$shape = composableLambda;
        this.$onClick = clickCallback;
        this.$onLongClick = longClickCallback;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit of the stored flags before A_2.w is applied, so for example
        // a stored 4 becomes 5.
        int changedFlags = A_2.w(this.$flags | 1);
        ComposeUtilsKt.CalendarView(this.$modifier, this.$theme, this.$enabled, this.$visible, this.$colors, this.$state, this.$shape, this.$onClick, this.$onLongClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
