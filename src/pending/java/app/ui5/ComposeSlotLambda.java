/*
 * Replays one of two animated composables from CompatUtils with the arguments captured at
 * construction. Each constructor fixes variant and stores its state argument in the shared Object
 * field. invoke branches on variant, casts state back to the matching type, and calls the
 * composable with the composer, an updated changed mask and defaultFlags.
 */
package app.ui5;

import app.compat.CompatUtils;
import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import compose.modifier.Modifier2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {
    public final app.function.SuspendAction content;
    public final boolean enabled;
    public final long duration;
    public final app.shape.Style shape;
    /**
     * Typed as Object because it holds a BrushFactory when variant is 0 and a FocusSubscriber when
     * variant is 1; only invoke casts it back.
     */
    public final Object state;
    public final compose.modifier.Modifier2 modifier;
    public final Function0 onClick;
    public final float elevation;
    public final int defaultFlags;
    public final int changedFlags;
    /**
     * Set only by the two constructors, so it is always 0 or 1 and always agrees with the runtime
     * type of state.
     */
    public final int variant;

    // variant 0: BrushFactory state — CompatUtils.AnimatedContainer
    public ComposeSlotLambda(
            Modifier2 modifier,
            boolean enabled,
            float elevation,
            app.graphics.BrushFactory state,
            long duration,
            app.shape.Style shape,
            Function0 onClick,
            app.function.SuspendAction content,
            int changedFlags,
            int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.state = state;
        this.duration = duration;
        this.shape = shape;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // variant 1: FocusSubscriber state — CompatUtils.AnimatedSurface
    public ComposeSlotLambda(
            Function0 onClick,
            Modifier2 modifier,
            boolean enabled,
            float elevation,
            long duration,
            app.shape.Style shape,
            app.interaction.FocusSubscriber state,
            app.function.SuspendAction content,
            int changedFlags,
            int defaultFlags) {
        // This constructor takes its parameters in AnimatedSurface's order, onClick first, while
        // the first constructor follows AnimatedContainer's order.
        this.variant = 1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.duration = duration;
        this.shape = shape;
        this.state = state;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any value other than 0 would land in the else branch, but only 0 and 1 are ever stored,
        // so that branch means 1.
        if (variant == 0) {
            app.graphics.BrushFactory brushFactory = (app.graphics.BrushFactory) state;
            Composer composer = (Composer)obj;
            ((Number) obj2).intValue();
            // OR-ing 1 sets the lowest bit before the update, so changedFlags 6 becomes 7 and 7
            // stays 7.
            int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
            CompatUtils.AnimatedContainer(
                    modifier, enabled, elevation, brushFactory,
                    duration, shape, onClick, content, (Composer) composer, $dirty, defaultFlags);
        } else {
            // The cast holds because the second constructor is the only one that sets variant 1,
            // and it stores a FocusSubscriber in state.
            app.interaction.FocusSubscriber focusSubscriber = (app.interaction.FocusSubscriber) state;
            Composer composer = (Composer)obj;
            ((Number) obj2).intValue();
            int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
            CompatUtils.AnimatedSurface(
                    onClick, modifier, enabled, elevation, duration,
                    shape, focusSubscriber, content, (Composer) composer, $dirty, defaultFlags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
