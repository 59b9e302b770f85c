/*
 * Captures the arguments of one SliderKt.Slider call (value, enabled flag, FloatRange, change
 * callback, colors, focus subscriber and step count) so Compose can replay it with a Composer and
 * an int.
 */
package app.ui5;

import app.ranges.FloatRange;

import compose.runtime.ComposeNodeOps;
import compose.runtime.Composer;

import interaction.FocusSubscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RangeSliderLambda implements Function2 {
    public final float value;
    public final boolean enabled;
    public final FloatRange valueRange;
    public final Function1 onValueChange;
    public final SliderColors colors;
    public final FocusSubscriber focusSubscriber;
    public final int steps;
    public final int $changed;

    /**
     * No defaults mask is captured, so the replayed call carries only the changed flags.
     */
    public RangeSliderLambda(float value, boolean z, FloatRange floatRange, Function1 function1, SliderColors sliderColors, FocusSubscriber focusSubscriber, int steps, int changed) {
        this.value = value;
        this.enabled = z;
        this.valueRange = floatRange;
        this.onValueChange = function1;
        this.colors = sliderColors;
        this.focusSubscriber = focusSubscriber;
        this.steps = steps;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags sent are $changed with its lowest bit set, normalized by updateChangedFlags; the
        // int argument is only checked for null via getClass.
        SliderKt.Slider(this.value, this.enabled, this.valueRange, this.onValueChange, this.colors, this.focusSubscriber, this.steps, composer, ComposeNodeOps.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
