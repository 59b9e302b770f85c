/*
 * Captures a receiver and the arguments of a ClickableImage call, and repeats that call whenever
 * it is invoked with a Composer. An updated changed mask and the stored defaultFlags are appended
 * after the composer.
 */
package app.ui5;

import app.painter.PainterResource;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import app.shape.Style;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls {@link ImageTextButtons#ClickableImage} again with the captured arguments.
 */
public final class ResultLambda implements Function2 {
    /**
     * ClickableImage is an instance method, so this object is kept and used as the receiver rather
     * than passed as an argument.
     */
    public final ImageTextButtons host;
    public final PainterResource source;
    public final Modifier2 modifier;
    public final long textColor;
    public final long backgroundColor;
    public final Style textStyle;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public ResultLambda(
            ImageTextButtons host,
            PainterResource source,
            Modifier2 modifier,
            long textColor,
            long backgroundColor,
            Style textStyle,
            Function0 onDismiss,
            int changedFlags,
            int defaultFlags
    ) {
        this.host = host;
        this.source = source;
        this.modifier = modifier;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        // changedFlags 0 becomes 1 here; defaultFlags is passed on without change.
        int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
        // Arguments follow the constructor order minus host, with composer, $dirty and
        // defaultFlags appended.
        host.ClickableImage(
                source, modifier, textColor, backgroundColor, textStyle,
                onDismiss, (Composer) composer, $dirty, defaultFlags);
        return Unit.INSTANCE;
    }
}
