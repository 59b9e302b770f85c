/*
 * Captures the full argument list of SliderKt.SliderLayout, including the thumb and track
 * composable contents and the finished callback, so Compose can repeat the layout call with a
 * Composer and an int.
 */
package app.ui5;

import app.ranges.FloatRange;

import compose.lambda.ComposableLambdaImpl;
import compose.runtime.ComposeNodeOps;
import compose.runtime.Composer;

import interaction.FocusSubscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final boolean enabled;
    public final FocusSubscriber focusSubscriber;
    public final Function1 onValueChange;
    public final Function0 onValueChangeFinished;
    public final int steps;
    public final float value;
    public final FloatRange valueRange;
    public final ComposableLambdaImpl thumbContent;
    public final ComposableLambdaImpl trackContent;
    public final int $changed;

    /**
     * Parameter order here matches the SliderLayout call in invoke, from enabled through
     * trackContent, so a new parameter has to be added to both lists together.
     */
    public SliderLambda(boolean z, FocusSubscriber focusSubscriber, Function1 function1, Function0 function0, int steps, float value, FloatRange floatRange, ComposableLambdaImpl thumbContent, ComposableLambdaImpl trackContent, int changed) {
        this.enabled = z;
        this.focusSubscriber = focusSubscriber;
        this.onValueChange = function1;
        this.onValueChangeFinished = function0;
        this.steps = steps;
        this.value = value;
        this.valueRange = floatRange;
        this.thumbContent = thumbContent;
        this.trackContent = trackContent;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed flags are sent, as $changed with the lowest bit set and normalized;
        // there is no defaults mask, and the int argument is merely null-checked.
        SliderKt.SliderLayout(this.enabled, this.focusSubscriber, this.onValueChange, this.onValueChangeFinished, this.steps, this.value, this.valueRange, this.thumbContent, this.trackContent, composer, ComposeNodeOps.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
