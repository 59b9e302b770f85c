/*
 * Holds a receiver and the arguments of a LabelText call, and repeats that call whenever it is
 * invoked with a Composer, returning Unit afterwards.
 */
package app.ui5;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import app.ui.font.FontWeight;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls {@link ImageTextButtons#LabelText} again with the captured arguments.
 */
public final class TitleLambda implements Function2 {
    /**
     * Used as the receiver of LabelText, not as one of its arguments.
     */
    public final ImageTextButtons host;
    public final String title;
    public final Modifier2 modifier;
    public final long textColor;
    public final long backgroundColor;
    public final FontWeight textStyle;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Apart from host, parameters match LabelText's order, with changedFlags and defaultFlags
     * trailing.
     */
    public TitleLambda(
            ImageTextButtons host,
            String title,
            Modifier2 modifier,
            long textColor,
            long backgroundColor,
            FontWeight textStyle,
            int changedFlags,
            int defaultFlags
    ) {
        this.host = host;
        this.title = title;
        this.modifier = modifier;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        // With changedFlags 0 this passes 1 into updateChangedFlags; defaultFlags goes on raw.
        int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
        host.LabelText(
                title, modifier, textColor, backgroundColor,
                textStyle, (Composer) composer, $dirty, defaultFlags);
        return Unit.INSTANCE;
    }
}
