/*
 * Captures a modifier, a color as a long, a content function and a composable block so that a
 * Composer and an int can re-run SliderComposables.sliderContent with them.
 */
package app.ui5;

import compose.lambda.ComposableLambdaImpl;
import compose.modifier.Modifier2;
import compose.runtime.ComposeNodeOps;
import compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationLambda implements Function2 {
    public final Modifier2 modifier;
    public final long color;
    public final Function2 content;
    public final ComposableLambdaImpl block;
    public final int $default;

    public DurationLambda(Modifier2 modifier2, long color, Function2 function2, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.modifier = modifier2;
        this.color = color;
        this.content = function2;
        this.block = composableLambdaImpl;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag word is a fixed constant passed through updateChangedFlags rather than a
        // captured value, while $default is the stored one; the int argument is only null-checked.
        SliderComposables.sliderContent(this.modifier, this.color, this.content, this.block, composer, ComposeNodeOps.updateChangedFlags(3457), this.$default);
        return Unit.INSTANCE;
    }
}
