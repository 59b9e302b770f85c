/*
 * Stores a modifier, a weight, three content slots and two flag ints, and re-issues the
 * SurfaceWithContent call with them and the composer each time it is invoked.
 */
package app.ui5;

import app.compat.CompatUtils;

import app.function.SuspendAction;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for CompatUtils.SurfaceWithContent.
 * <p>
 * Holds all 7 parameters from the original composable call.
 */
public final class RowSlotLambda implements Function2 {
    public final Modifier2 modifier;
    public final float weight;
    /**
     * leadingContent and trailingContent are Function2 slots while content is a SuspendAction; all
     * three are forwarded as given.
     */
    public final Function2 leadingContent;
    public final SuspendAction content;
    public final Function2 trailingContent;
    public final int defaultFlags;
    public final int changedFlags;

    public RowSlotLambda(
            Modifier2 modifier,
            float weight,
            Function2 leadingContent,
            SuspendAction content,
            Function2 trailingContent,
            int changedFlags,
            int defaultFlags) {
        this.modifier = modifier;
        this.weight = weight;
        this.leadingContent = leadingContent;
        this.content = content;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        // Throws ClassCastException if the first argument is not a Composer.
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        // Setting bit 0 turns, for example, changedFlags 4 into 5; defaultFlags goes through
        // unchanged.
        int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
        CompatUtils.SurfaceWithContent(
                modifier, weight, leadingContent, content,
                trailingContent, (Composer) composer, $dirty, defaultFlags);
        return Unit.INSTANCE;
    }
}
