/*
 * Keeps the arguments of an x0_2.b call in final fields and rebuilds the call on each invoke. The
 * composer is inserted after colors, followed by three ints: a mask from changedFlags with bit 0
 * set, a mask from defaultFlags, and extraFlags as stored.
 */
package app.ui5;

import androidx.datastore.preferences.protobuf.x0_2;

import app.ui.font.FontWeight;
import app.ui.style.TextAlign;

import app.billing.model.TextFontRef;

import app.material.TextStyleParams;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls {@code x0_2.b} again with the captured arguments:
 * label, modifier, textColor, labelStyle, fontSize, alignment,
 * backgroundColor, onValueChange, maxLines, minLines, keyboardOptions,
 * shape, colors, changed, changed1, default.
 */
public final class LabeledFieldLambda implements Function2 {
    public final String label;
    public final Modifier2 modifier;
    public final TextFontRef shape;
    public final TextStyleParams colors;
    public final FontWeight labelStyle;
    public final long textColor;
    public final long backgroundColor;
    public final Function1 onValueChange;
    public final TextAlign alignment;
    public final long fontSize;
    /**
     * maxLines, minLines and keyboardOptions are plain ints handed over unchanged, unlike the
     * three flag fields below them.
     */
    public final int maxLines;
    public final int changedFlags;
    public final int minLines;
    public final int keyboardOptions;
    public final int defaultFlags;
    public final int extraFlags;

    /**
     * Parameter order is the call order in invoke, with the composer slot falling between colors
     * and changedFlags, so a new argument must go in the same place in both.
     */
    public LabeledFieldLambda(
            String label,
            Modifier2 modifier,
            long textColor,
            FontWeight labelStyle,
            long fontSize,
            TextAlign alignment,
            long backgroundColor,
            Function1 onValueChange,
            int maxLines,
            int minLines,
            int keyboardOptions,
            TextFontRef shape,
            TextStyleParams colors,
            int changedFlags,
            int defaultFlags,
            int extraFlags) {
        this.label = label;
        this.modifier = modifier;
        this.textColor = textColor;
        this.labelStyle = labelStyle;
        this.fontSize = fontSize;
        this.alignment = alignment;
        this.backgroundColor = backgroundColor;
        this.onValueChange = onValueChange;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.keyboardOptions = keyboardOptions;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        // The first argument must be a Composer, or this cast throws ClassCastException.
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        // Bit 0 is set first, so changedFlags 0 becomes 1 and 3 stays 3.
        int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
        // defaultFlags is updated without the OR; extraFlags skips updateChangedFlags entirely.
        int $dirtyDefault3 = ComposeNodeOps.updateChangedFlags(defaultFlags);
        x0_2.b(
                label, modifier, textColor, labelStyle,
                fontSize, alignment, backgroundColor, onValueChange,
                maxLines, minLines, keyboardOptions, shape,
                colors, (Composer) composer, $dirty, $dirtyDefault3,
                extraFlags);
        return Unit.INSTANCE;
    }
}
