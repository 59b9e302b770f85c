/*
 * Draws an animated four-bar equalizer in Compose. Static setup fixes the size, padding and
 * spacing values and builds one keyframe spec per bar. drawEqualizer runs one infinite transition
 * that drives four floats through those specs, sizes and pads the modifier, and hands the spacing,
 * the four current values and the color to a cached draw block on a Spacer. After the group ends,
 * it registers an EqualizerContent so the runtime can rerun the call with the same arguments.
 */
package app.finish.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.analytics.KeyframeSeed;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;
import app.util3.JavaCompose;
import app.util3.JavaAnimation;


public abstract class EqualizerBars {
    /**
     * The spec for the first bar's animation.
     */
    public static final KeyframesSpec<Float> firstBarSpec;

    /**
     * The spec for the fourth bar's animation.
     */
    public static final KeyframesSpec<Float> fourthBarSpec;

    /**
     * The spec for the second bar's animation.
     */
    public static final KeyframesSpec<Float> secondBarSpec;
    /**
     * Built like the other three bar specs from its own seed. The four bars use seeds 13 to 16,
     * one each.
     */
    public static final KeyframesSpec<Float> thirdBarSpec;

    static {
        Dp.Companion dimensionCompanion = Dp.Companion;
        // Assigned here although the fields are declared further down, which Java allows for
        // static finals set in a static block.
        barWidth = 24;
        barSpacing = 3;
        padding = 4;
        firstBarSpec = AnimationSpecKt.keyframes(new KeyframeSeed(13));
        secondBarSpec = AnimationSpecKt.keyframes(new KeyframeSeed(14));
        thirdBarSpec = AnimationSpecKt.keyframes(new KeyframeSeed(15));
        fourthBarSpec = AnimationSpecKt.keyframes(new KeyframeSeed(16));
    }

    public static final void drawEqualizer(long color, Modifier modifier, float height, Composer composer, int i) {
        Composer impl = (Composer) composer;
        // Group key for this composable. Worked case for the skip test: with color and modifier
        // unchanged the bits are 2, 16 and 384, giving 402, and 402 & 0x93 is 146, so the body is
        // skipped if the composer allows it. If color changed, 4 replaces 2, the result is 144,
        // and the bars are recomposed. Bit 0 set in i also breaks the match.
        impl.startRestartGroup(1652605166);
        // Skip when no input changed and the composer allows skipping.
        if ((((i | (impl.changed(color) ? 4 : 2) | (impl.changedInstance(modifier) ? 32 : 16) | 384) & 0x93) == 146) && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // Remembered across recompositions, so the four animations keep their phase instead of
            // restarting each time this body runs.
            InfiniteTransition infiniteTransition = InfiniteTransitionKt.rememberInfiniteTransition("Equalizer infinite transition", impl, 6, 0);
            float unsweptProgress = 1.0F;
            // Start and target are both 1.0, so all motion comes from the keyframes.
            // RepeatMode.Restart jumps back to the first keyframe after each cycle.
            State<Float> transitionState = InfiniteTransitionKt.animateFloat(infiniteTransition, unsweptProgress, unsweptProgress, JavaAnimation.infiniteRepeatable(firstBarSpec, RepeatMode.Restart), "Equalizer first bar progress", impl, 29112, 0);
            State<Float> transitionState2 = InfiniteTransitionKt.animateFloat(infiniteTransition, unsweptProgress, unsweptProgress, JavaAnimation.infiniteRepeatable(secondBarSpec, RepeatMode.Restart), "Equalizer second bar progress", impl, 29112, 0);
            State<Float> transitionState3 = InfiniteTransitionKt.animateFloat(infiniteTransition, 1.0f, 1.0f, JavaAnimation.infiniteRepeatable(thirdBarSpec, RepeatMode.Restart), "Equalizer third bar progress", impl, 29112, 0);
            State<Float> transitionState4 = InfiniteTransitionKt.animateFloat(infiniteTransition, 1.0f, 1.0f, JavaAnimation.infiniteRepeatable(fourthBarSpec, RepeatMode.Restart), "Equalizer fourth bar progress", impl, 29112, 0);
            Modifier paddedModifier = JavaCompose.padding(JavaCompose.size(modifier, barWidth), padding);
            // Reading the states here, during composition, subscribes this group to them. Each
            // animation frame then recomposes the group and rebuilds the draw lambda with fresh
            // values.
            float firstBar = transitionState.getValue().floatValue();
            float secondBar = transitionState2.getValue().floatValue();
            float thirdBar = transitionState3.getValue().floatValue();
            float fourthBar = transitionState4.getValue().floatValue();
            float sweptProgress;
            SpacerKt.Spacer(androidx.compose.ui.draw.DrawModifierKt.drawWithCache(paddedModifier, new DrawWithCacheLambda(sweptProgress = barSpacing, firstBar, color, secondBar, thirdBar, fourthBar)), impl, 0);
            height = sweptProgress;
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            // Non-null when the group may need recomposing. The stored block calls drawEqualizer
            // again with these captured arguments.
            scopeUpdate.updateScope(new EqualizerContent(color, modifier, height, i));
        }
    }

    /**
     * The size of the equalizer.
     */
    public static final float barWidth;

    /**
     * The padding around the equalizer.
     */
    public static final float padding;

    /**
     * Passed to the bar drawing.
     */
    public static final float barSpacing;
}
