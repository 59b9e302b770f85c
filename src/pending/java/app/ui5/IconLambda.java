/*
 * Holds twelve arguments of an x0_2.a call plus two flag ints, and replays the call when invoked
 * with a Composer. The constructor order matches the call order, so each value lands in the slot
 * it came from. invoke appends the composer and two masks, one from changedFlags and one from
 * defaultFlags, and returns Unit.
 */
package app.ui5;

import androidx.datastore.preferences.protobuf.x0_2;

import app.billing.model.AnnotatedString;
import app.billing.model.TextFontRef;

import app.material.IconColors;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import app.ui.style.TextAlign;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final TextFontRef interactionSource;
    public final AnnotatedString icon;
    public final Modifier2 modifier;
    public final long iconColor;
    public final Function1 onClick;
    public final long size;
    public final IconColors colors;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * shape, elevation and padding are plain ints passed to x0_2.a as ordinary arguments, not as
     * flag masks.
     */
    public final int shape;
    public final long tint;
    public final TextAlign contentDescription;
    public final int elevation;
    public final int padding;

    public IconLambda(
            AnnotatedString icon,
            Modifier2 modifier,
            long iconColor,
            long tint,
            TextAlign contentDescription,
            long size,
            Function1 onClick,
            int padding,
            int shape,
            int elevation,
            TextFontRef interactionSource,
            IconColors colors,
            int changedFlags,
            int defaultFlags) {
        this.icon = icon;
        this.modifier = modifier;
        this.iconColor = iconColor;
        this.tint = tint;
        this.contentDescription = contentDescription;
        this.size = size;
        this.onClick = onClick;
        this.padding = padding;
        this.shape = shape;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        // The cast throws ClassCastException if the first argument is not a Composer.
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        // Only this mask gets its lowest bit forced on: changedFlags 8 turns into 9 before the
        // update.
        int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
        // defaultFlags goes through updateChangedFlags without the OR, e.g. 8 is passed in as 8.
        int $dirtyDefault2 = ComposeNodeOps.updateChangedFlags(defaultFlags);
        x0_2.a(
                icon, modifier, iconColor, tint,
                contentDescription, size, onClick, padding,
                shape, elevation, interactionSource, colors,
                (Composer) composer, $dirty, $dirtyDefault2);
        return Unit.INSTANCE;
    }
}
