/*
 * Captures eleven constructor arguments. When invoked with a p_2 and an Integer, it forwards the
 * first nine, that p_2 and two flag values derived through A_2.w to ComposeUtilsKt.CalendarMonth.
 * The stored fields never change, so repeated calls pass identical values.
 */
package app.calendar;

import G.D0_2;

import app.ui.util.ComposeUtilsKt;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class ScreenContentInvokerWithIndex implements Function2 {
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
    public final int $flags$1;

    public ScreenContentInvokerWithIndex(t_2 modifier, CalendarState calendarState, boolean z, boolean z2, D0_2 paddingValues, ContentHeightMode contentHeightMode, s0.c_2 composableLambda, vc.o_2 clickCallback, vc.p_2 longClickCallback, int i, int i2) {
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
        this.$flags$1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Only the first flag value gets its lowest bit forced on, while $flags$1 goes through
        // A_2.w unchanged. Stored values 0 and 0 therefore become w(1) and w(0).
        int changedFlags = A_2.w(this.$flags | 1);
        int defaultFlags = A_2.w(this.$flags$1);
        ComposeUtilsKt.CalendarMonth(this.$modifier, this.$theme, this.$enabled, this.$visible, this.$colors, this.$state, this.$shape, this.$onClick, this.$onLongClick, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
