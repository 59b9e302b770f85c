/*
 * Captures the arguments of an x0_2.d call and replays them with a Composer on each invoke. The
 * field names follow position rather than role. maxLines, extraFlags and defaultFlags2 fill the
 * three int slots after the composer, while changedFlags, defaultFlags and readOnly are ordinary
 * arguments in the middle of the call.
 */
package app.ui5;

import androidx.datastore.preferences.protobuf.x0_2;

import app.ui.font.FontWeight;
import app.ui.style.TextAlign;

import app.billing.model.TextFontRef;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final TextFontRef colors;
    public final String value;
    public final Modifier2 modifier;
    public final long backgroundColor;
    public final long labelColor;
    public final Function1 onValueChange;
    public final TextAlign shape;
    public final long elevation;
    public final int maxLines;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * minLines and placeholder are longs passed through without change.
     */
    public final long minLines;
    public final int extraFlags;
    public final FontWeight textStyle;
    public final long placeholder;
    public final int readOnly;
    public final int defaultFlags2;

    /**
     * Seventeen parameters: the first fourteen go straight to x0_2.d in this order, and the last
     * three only feed the trailing slots after the composer.
     */
    public TextFieldLambda(
            String value,
            Modifier2 modifier,
            long backgroundColor,
            FontWeight textStyle,
            long labelColor,
            TextAlign shape,
            long elevation,
            Function1 onValueChange,
            int changedFlags,
            int defaultFlags,
            int readOnly,
            TextFontRef colors,
            long placeholder,
            long minLines,
            int maxLines,
            int extraFlags,
            int defaultFlags2) {
        this.value = value;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.labelColor = labelColor;
        this.shape = shape;
        this.elevation = elevation;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.readOnly = readOnly;
        this.colors = colors;
        this.placeholder = placeholder;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.extraFlags = extraFlags;
        this.defaultFlags2 = defaultFlags2;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        // A non-Composer first argument makes this cast throw ClassCastException.
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on maxLines, so 0 becomes 1 and 6 becomes 7, before the result fills the
        // first trailing slot.
        int $dirty = ComposeNodeOps.updateChangedFlags(this.maxLines | 1);
        // extraFlags is updated without the OR; defaultFlags2 then reaches x0_2.d unchanged.
        int $dirtyDefault3 = ComposeNodeOps.updateChangedFlags(this.extraFlags);
        x0_2.d(
                this.value, this.modifier, this.backgroundColor, this.textStyle,
                this.labelColor, this.shape, this.elevation, this.onValueChange,
                this.changedFlags, this.defaultFlags, this.readOnly, this.colors,
                this.placeholder, this.minLines, (Composer) composer, $dirty, $dirtyDefault3,
                this.defaultFlags2);
        return Unit.INSTANCE;
    }
}
