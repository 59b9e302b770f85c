package app.finish.ui;

import app.runtime.ChangedFlags;
import app.runtime.ComposeHost;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EqualizerContent implements Function2 {
    public final float height;
    public final Modifier2 modifier;
    public final long color;

    /**
     * The trailing int is not stored. invoke re-runs drawEqualizer with the saved color, modifier
     * and height and fresh flags of 1.
     */
    public EqualizerContent(long color, Modifier2 modifier2, float f, int i) {
        this.color = color;
        this.modifier = modifier2;
        this.height = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj2) {
        ComposeHost composer2 = (ComposeHost) composer;
        ((Integer) obj2).getClass();
        int i = ChangedFlags.update(1);
        EqualizerBars.drawEqualizer(this.color, this.modifier, this.height, composer2, i);
        return Unit.INSTANCE;
    }
}
