package app.finish.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.analytics.KeyframeSeed;
import app.anim.AnimationSpecs;
import app.anim.LoopingTransition;
import app.anim.LoopingTransitionFactory;
import app.anim.SpecHolder;
import app.media.AudioStreams;
import app.runtime.LocalValue;
import app.runtime.RuntimeLocals;
import app.runtime.ScopeUpdate;
import app.runtime.StateValue;
import app.unit.Dimension;
import app.unit.DimensionCompanion;


public abstract class EqualizerBars {
    /**
     * The spec for the first bar's animation.
     */
    public static final SpecHolder firstBarSpec;

    /**
     * The spec for the fourth bar's animation.
     */
    public static final SpecHolder fourthBarSpec;

    /**
     * The spec for the second bar's animation.
     */
    public static final SpecHolder secondBarSpec;
    public static final SpecHolder thirdBarSpec;

    static {
        DimensionCompanion dimensionCompanion = Dimension.COMPANION;
        barWidth = 24;
        barSpacing = 3;
        padding = 4;
        // Each bar gets its own spec from a distinct seed, 13 to 16. The specs are built once,
        // when the class is initialised.
        firstBarSpec = AnimationSpecs.fromKeyframes(new KeyframeSeed(13));
        secondBarSpec = AnimationSpecs.fromKeyframes(new KeyframeSeed(14));
        thirdBarSpec = AnimationSpecs.fromKeyframes(new KeyframeSeed(15));
        fourthBarSpec = AnimationSpecs.fromKeyframes(new KeyframeSeed(16));
    }

    public static final void drawEqualizer(long color, Modifier modifier, float height, Composer composer, int i) {
        Composer impl = (Composer) composer;
        // startScope and endScope must stay paired. endScope below runs whether the body was
        // skipped or drawn.
        impl.startScope(1652605166);
        // Skip when no input changed and the composer allows skipping.
        if ((((i | (impl.changedValue(color) ? 4 : 2) | (impl.changedInstance(modifier) ? 32 : 16) | 384) & 0x93) == 146) && impl.getSkipping()) {
            // Worked example with i = 0 and both inputs unchanged: 2|16|384 = 402, and 402 & 0x93
            // = 146, so the body is skipped. If color changed, 404 & 0x93 = 144 and the body is
            // drawn. Any i with bit 0 set gives an odd result, so the body is never skipped.
            impl.skipRest();
        } else {
            LocalValue currentLocal = RuntimeLocals.current;
            // A single transition drives all four bar progress values, so the bars share one
            // clock.
            LoopingTransition infiniteTransition = LoopingTransitionFactory.create("Equalizer infinite transition", impl, 0);
            float unsweptProgress = 1.0F;
            LoopingTransition.ProgressState transitionState = LoopingTransitionFactory.animateProgress(infiniteTransition, unsweptProgress, AnimationSpecs.repeating(firstBarSpec, 6), "Equalizer first bar progress", impl, 29112, 0);
            LoopingTransition.ProgressState transitionState2 = LoopingTransitionFactory.animateProgress(infiniteTransition, unsweptProgress, AnimationSpecs.repeating(secondBarSpec, 6), "Equalizer second bar progress", impl, 29112, 0);
            LoopingTransition.ProgressState transitionState3 = LoopingTransitionFactory.animateProgress(infiniteTransition, 1.0f, AnimationSpecs.repeating(thirdBarSpec, 6), "Equalizer third bar progress", impl, 29112, 0);
            LoopingTransition.ProgressState transitionState4 = LoopingTransitionFactory.animateProgress(infiniteTransition, 1.0f, AnimationSpecs.repeating(fourthBarSpec, 6), "Equalizer fourth bar progress", impl, 29112, 0);
            // Applies barWidth (24) as the size and padding (4) inside it, in that order.
            Modifier paddedModifier = androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.e_2.n(modifier, barWidth), padding);
            float firstBar = ((Number) ((StateValue) transitionState.state).getValue()).floatValue();
            float secondBar = ((Number) ((StateValue) transitionState2.state).getValue()).floatValue();
            float thirdBar = ((Number) ((StateValue) transitionState3.state).getValue()).floatValue();
            float fourthBar = ((Number) ((StateValue) transitionState4.state).getValue()).floatValue();
            float sweptProgress;
            AudioStreams.render(impl, androidx.compose.ui.draw.a_2.b(paddedModifier, new DrawWithCacheLambda(sweptProgress = barSpacing, firstBar, color, secondBar, thirdBar, fourthBar)));
            height = sweptProgress;
        }
        ScopeUpdate scopeUpdate = impl.endScope();
        // When a scope update is returned, its block re-runs drawEqualizer with the current
        // arguments on recomposition.
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new EqualizerContent(color, modifier, height, i);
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
