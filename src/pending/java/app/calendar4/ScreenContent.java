/*
 * A composable body that takes a composer and an int flags value and lays out one screen by
 * handing a modified modifier, a fixed alignment and a TripleIconLayout to G.c_2.a. Every
 * constructor field except modifier is passed unchanged into that TripleIconLayout, so the header,
 * body, footer, colors, callbacks and four text styles are consumed there, not here. No field is
 * mutable, and each invoke that does not return early builds a fresh inner lambda.
 */
package app.calendar4;

import D0.f0_2;
import D0.j0_2;

import k0.p_2;
import k0.r_2;
import k0.t0_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class ScreenContent implements Function2 {
    public final t_2 modifier;
    public final f0_2 header;
    public final f0_2 body;
    public final f0_2 footer;
    public final j0_2 colors;
    public final Function0 onClick;
    public final f0_2 icon;
    public final Function0 onDismiss;
    public final t0_2 titleStyle;
    public final t0_2 subtitleStyle;
    public final t0_2 labelStyle;
    public final t0_2 valueStyle;
    public final Function0 onLongClick;

    public ScreenContent(final t_2 modifier, final f0_2 header, final f0_2 body, final f0_2 footer, final j0_2 colors, final Function0 onClick, final f0_2 icon, final Function0 onDismiss, final t0_2 titleStyle, final t0_2 subtitleStyle, final t0_2 labelStyle, final t0_2 valueStyle, final Function0 onLongClick) {
        this.modifier = modifier;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.colors = colors;
        this.onClick = onClick;
        this.icon = icon;
        this.onDismiss = onDismiss;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.labelStyle = labelStyle;
        this.valueStyle = valueStyle;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int n = ((Number) o2).intValue();
        final p_2 composer = (p_2) o;
        // With flags 6, 6 & 3 is 2, so if F() on the composer returns true, Z() is called and Unit
        // is returned with nothing laid out; flags 0 or 3 always go on to the layout.
        if ((n & 0x3) == 0x2) {
            final r_2 composer2 = (r_2) composer;
            if (composer2.F()) {
                composer2.Z();
                return Unit.INSTANCE;
            }
        }
        final x0_2 local = u_2.a;

        final t_2 modifier = this.modifier;
        final t_2 filledModifier = androidx.compose.foundation.layout.e_2.d(modifier, 1.0f);

        w0.g_2.a.getClass();
        final w0.i_2 alignment = w0.d_2.f;
        final f0_2 header = this.header;
        final j0_2 colors = this.colors;
        final f0_2 footer = this.footer;
        final f0_2 body = this.body;
        final Function0 onClick = this.onClick;
        final Function0 onDismiss = this.onDismiss;
        final f0_2 icon = this.icon;
        final t0_2 valueStyle = this.valueStyle;
        final t0_2 labelStyle = this.labelStyle;
        final t0_2 titleStyle = this.titleStyle;
        final t0_2 subtitleStyle = this.subtitleStyle;
        // s0.d_2.c wraps the inner lambda with the fixed int -1167022325 and the composer; 3120
        // and 4 are passed as given.
        G.c_2.a(filledModifier, alignment, s0.d_2.c(-1167022325, new TripleIconLayout(header, body, footer, colors, onClick, icon, onDismiss, titleStyle, subtitleStyle, labelStyle, valueStyle, this.onLongClick), composer), composer, 3120, 4);
        return Unit.INSTANCE;
    }

}
