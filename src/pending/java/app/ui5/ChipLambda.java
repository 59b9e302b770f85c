/*
 * Holds the arguments of one x0_2.c call so it can be run again. The constructor copies them into
 * final fields. When invoke gets a Composer as its first argument, it passes the same thirteen
 * values back in constructor order, then the composer and a $dirty value from
 * ComposeNodeOps.updateChangedFlags, and returns Unit.INSTANCE.
 */
package app.ui5;

import androidx.datastore.preferences.protobuf.x0_2;

import app.billing.model.AnnotatedString;
import app.billing.model.TextFontRef;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import app.ui.style.TextAlign;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final TextFontRef interactionSource;
    public final AnnotatedString icon;
    public final Modifier2 modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final Function1 onClick;
    public final int changedFlags;
    public final int defaultFlags;
    public final long borderWidth;
    public final long elevation;
    public final int extraFlags;
    public final TextAlign textStyle;

    /**
     * Parameters one to thirteen line up with the arguments of the x0_2.c call in invoke, so
     * adding or reordering one means changing both in step.
     */
    public ChipLambda(
            AnnotatedString icon,
            Modifier2 modifier,
            long backgroundColor,
            long contentColor,
            TextAlign textStyle,
            long elevation,
            Function1 onClick,
            int changedFlags,
            int defaultFlags,
            int extraFlags,
            TextFontRef interactionSource,
            long borderWidth,
            long borderColor,
            int flags) {
        this.icon = icon;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
        this.interactionSource = interactionSource;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        // The first argument must be a Composer; any other type makes this cast throw
        // ClassCastException before any call is made.
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        int $dirty = ComposeNodeOps.updateChangedFlags(385);
        // changedFlags, defaultFlags and extraFlags travel here as ordinary positional arguments;
        // only $dirty follows the composer.
        x0_2.c(
                icon, modifier, backgroundColor, contentColor,
                textStyle, elevation, onClick, changedFlags,
                defaultFlags, extraFlags, interactionSource, borderWidth,
                borderColor, (Composer) composer, $dirty);
        return Unit.INSTANCE;
    }
}
