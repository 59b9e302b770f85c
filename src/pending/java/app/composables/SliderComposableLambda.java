/*
 * Captures a slider's value, bounds, enabled state, change callback and modifier. On invoke it
 * forwards them unchanged to ValueSlider with the composer. The changed argument given to the
 * constructor is not kept.
 */
package app.composables;

import app.compose.ComposeContext;
import app.compose.ComposeNodeOps;
import app.ui.util.ComposeUtilsKt;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderComposableLambda implements Function2 {
    /**
     * Passed on as given along with minValue and maxValue; this class does not clamp value into
     * that range.
     */
    public final float value;
    public final float minValue;
    public final float maxValue;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier2 modifier;

    public SliderComposableLambda(final float value, final float minValue, final float maxValue, final boolean enabled, final Function1 onValueChange, Modifier2 modifier, int changed) {
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) changedArg).getClass();

        // The mask is updateChangedFlags(1) on every call, independent of the second argument,
        // which only has to be an Integer.
        int flags = ComposeNodeOps.updateChangedFlags(1);

        ComposeUtilsKt.ValueSlider(
                this.value,
                this.minValue,
                this.maxValue,
                this.enabled,
                this.onValueChange,
                this.modifier,
                composer,
                flags
        );

        return Unit.INSTANCE;
    }
}
