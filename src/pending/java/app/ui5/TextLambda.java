/*
 * Re-runs NumberText with a captured AnimatedNumberInfo, text colour, font, line limit, letter
 * spacing and modifier. The composer, an updated changed mask and defaultFlags are appended.
 */
package app.ui5;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;
import app.ui.font.FontWeight;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final AnimatedNumberInfo stateHolder;
    public final long textColor;
    public final FontWeight fontStyle;
    public final int maxLines;
    public final long letterSpacing;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameter order is the NumberText argument order, with the two flag ints last.
     */
    public TextLambda(
            AnimatedNumberInfo stateHolder,
            long textColor,
            FontWeight fontStyle,
            int maxLines,
            long letterSpacing,
            Modifier2 modifier,
            int changedFlags,
            int defaultFlags
    ) {
        this.stateHolder = stateHolder;
        this.textColor = textColor;
        this.fontStyle = fontStyle;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        // The cast throws ClassCastException if the first argument is not a Composer.
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        // changedFlags 2 yields 3 here; defaultFlags is forwarded untouched.
        int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
        NumberTextKt.NumberText(
                stateHolder, textColor, fontStyle, maxLines, letterSpacing,
                modifier, (Composer) composer, $dirty, defaultFlags);
        return Unit.INSTANCE;
    }
}
