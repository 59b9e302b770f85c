/*
 * Composable lambda that draws the holder's current text with InfoText, or skips the whole group
 * when nothing changed and the composer allows skipping.
 */
package app.ui.list;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final TextAdapter.TextViewHolder owner;

    public TextLambda(final TextAdapter.TextViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int n = ((Number) o2).intValue();
        final p_2 composer = (p_2)o;
        // A value of 2 in the low two bits means no parameter changed.
        if ((n & 0x3) == 0x2) {
            final r_2 composer2 = (r_2)composer;
            if (composer2.F()) {
                composer2.Z();
                return Unit.INSTANCE;
            }
        }
        final x0_2 local = u_2.a;
        // Read from the holder at each composition, so a new text shows on the next recomposition.
        final String c = owner.text;
        // The text must be non-null when this runs. A null text throws instead of drawing.
        if (c == null) {
            throw new IllegalStateException("Required value was null.");
        }
        InfoTextKt.InfoText(c, composer, 0);
        return Unit.INSTANCE;
    }
}
