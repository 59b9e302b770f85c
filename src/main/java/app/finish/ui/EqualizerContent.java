/*
 * Restart block for the equalizer. It holds the color, modifier and height from one drawEqualizer
 * call and, when the runtime invokes it, calls drawEqualizer again with them.
 */
package app.finish.ui;

import androidx.compose.ui.Modifier;
import app.util3.ComposeBridgeKt;
import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EqualizerContent implements Function2 {
    public final float height;
    public final Modifier modifier;
    public final long color;

    public EqualizerContent(long color, Modifier modifier2, float f, int i) {
        this.color = color;
        this.modifier = modifier2;
        this.height = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj2).getClass();
        // Flags are rebuilt from 1 rather than taken from the constructor's int argument.
        int i = ComposeBridgeKt.updateChangedFlags(1);
        EqualizerBars.drawEqualizer(this.color, this.modifier, this.height, composer2, i);
        return Unit.INSTANCE;
    }
}
