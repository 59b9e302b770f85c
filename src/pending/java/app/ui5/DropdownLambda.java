/*
 * Captures eleven values and replays the NumberPicker call with them each time it is invoked with
 * a Composer. An updated changed mask and the stored defaultFlags are appended as the last two
 * arguments.
 */
package app.ui5;

import android.graphics.Typeface;

import app.layout.ValueRange;
import app.runtime.ComposeNodeOps;
import app.runtime.Composer;
import app.timer.coroutines.UiHelpersKt;

import compose.modifier.Modifier2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lambda for UiHelpersKt.NumberPicker.
 * <p>
 * Calls {@code NumberPicker(style, items, onSelect, modifier, textStyle, enabled, color, typeface, text, $composer, flags, defaultFlags)}.
 */
public final class DropdownLambda implements Function2 {
    public final List items;
    public final int style;
    public final long color;
    public final Typeface typeface;
    public final int changedFlags;
    public final String text;
    public final Function1 onSelect;
    public final Modifier2 modifier;
    public final ValueRange textStyle;
    public final int defaultFlags;
    public final boolean enabled;

    /**
     * Parameter order matches the NumberPicker argument order in invoke, except that changedFlags
     * and defaultFlags come last, and changedFlags is reworked into $dirty rather than passed
     * as-is.
     */
    public DropdownLambda(
            int style,
            List items,
            Function1 onSelect,
            Modifier2 modifier,
            ValueRange textStyle,
            boolean enabled,
            long color,
            Typeface typeface,
            String text,
            int changedFlags,
            int defaultFlags
    ) {
        this.style = style;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.color = color;
        this.typeface = typeface;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        // With changedFlags 2 the value passed in is 2 | 1 = 3; defaultFlags, by contrast, reaches
        // NumberPicker untouched.
        int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
        UiHelpersKt.NumberPicker(
                style, items, onSelect, modifier,
                textStyle, enabled, color, typeface, text,
                (Composer) composer, $dirty, defaultFlags);
        return Unit.INSTANCE;
    }
}
