/*
 * Captures the arguments of a drawThumbAt call on a given SliderThumbs instance so Compose can
 * repeat that call when handed a Composer and an int.
 */
package app.ui5;

import compose.modifier.Modifier2;
import compose.runtime.ComposeNodeOps;
import compose.runtime.Composer;

import interaction.FocusSubscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContainerLambda implements Function2 {
    public final SliderThumbs this$0;
    public final FocusSubscriber focusSubscriber;
    public final Modifier2 modifier;
    public final SliderColors colors;
    public final boolean enabled;
    public final long size;

    /**
     * this$0 is the SliderThumbs whose drawThumbAt is re-run; size is kept as a long and passed
     * through untouched.
     */
    public ContainerLambda(SliderThumbs sliderThumbs, FocusSubscriber focusSubscriber, Modifier2 modifier2, SliderColors sliderColors, boolean z, long size, int changed) {
        this.this$0 = sliderThumbs;
        this.focusSubscriber = focusSubscriber;
        this.modifier = modifier2;
        this.colors = sliderColors;
        this.enabled = z;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the other restart lambdas here, the flag word is a fixed constant run through
        // updateChangedFlags, so every invocation sends the same flags.
        this.this$0.drawThumbAt(this.focusSubscriber, this.modifier, this.colors, this.enabled, this.size, composer, ComposeNodeOps.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
