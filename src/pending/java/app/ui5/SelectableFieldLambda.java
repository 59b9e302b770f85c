/*
 * Keeps seventeen arguments of a TextField call and replays it on invoke with the composer and
 * three trailing ints. The constructor mirrors the call order, so fields map one to one.
 * changedFlags gets bit 0 set before updateChangedFlags, defaultFlags goes through
 * updateChangedFlags alone, and extraFlags is passed as stored.
 */
package app.ui5;

import app.billing.model.TextFontRef;

import app.material.TextFieldColors;
import app.material.TextFieldShape;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import app.ui.style.TextAlign;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls {@link TextFieldKt#TextField} again with the captured arguments:
 * label, onClick, modifier, textColor, enabled, selected, colors, shape,
 * supportingText, readOnly, maxLines, singleLine, isError,
 * placeholder, textStyle, focusRequester, interactionSource,
 * changed, changed1, default.
 */
public final class SelectableFieldLambda implements Function2 {
    public final String label;
    public final Function1 onClick;
    public final Modifier2 modifier;
    public final long textColor;
    public final boolean enabled;
    public final boolean selected;
    public final TextFieldColors colors;
    public final TextFieldShape shape;
    public final String supportingText;
    /**
     * label, supportingText and placeholder are forwarded exactly as captured, null included.
     */
    public final String placeholder;
    public final TextAlign textStyle;
    public final androidx.compose.ui.focus.d_2 focusRequester;
    public final TextFontRef interactionSource;
    /**
     * readOnly, maxLines, singleLine and isError sit between supportingText and placeholder in the
     * call, not next to enabled and selected.
     */
    public final boolean readOnly;
    public final int maxLines;
    public final boolean singleLine;
    public final boolean isError;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    /**
     * Twenty parameters in call order; inserting one anywhere needs the same move in the TextField
     * call, or the positional arguments shift onto the wrong parameters.
     */
    public SelectableFieldLambda(
            String label,
            Function1 onClick,
            Modifier2 modifier,
            long textColor,
            boolean enabled,
            boolean selected,
            TextFieldColors colors,
            TextFieldShape shape,
            String supportingText,
            boolean readOnly,
            int maxLines,
            boolean singleLine,
            boolean isError,
            String placeholder,
            TextAlign textStyle,
            androidx.compose.ui.focus.d_2 focusRequester,
            TextFontRef interactionSource,
            int changedFlags,
            int defaultFlags,
            int extraFlags) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.textColor = textColor;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
        this.supportingText = supportingText;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.isError = isError;
        this.placeholder = placeholder;
        this.textStyle = textStyle;
        this.focusRequester = focusRequester;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer;
        // The cast throws ClassCastException when the first argument is not a Composer.
        composer = (Composer)obj;
        ((Number) obj2).intValue();
        // changedFlags 10 becomes 11 after the OR; the lowest bit is the only one touched.
        int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
        // defaultFlags is not ORed with 1, and extraFlags below skips the update call altogether.
        int $dirtyDefault3 = ComposeNodeOps.updateChangedFlags(defaultFlags);
        TextFieldKt.TextField(
                label, onClick, modifier, textColor, enabled, selected,
                colors, shape, supportingText, readOnly, maxLines,
                singleLine, isError, placeholder,
                textStyle, focusRequester, interactionSource, (Composer) composer,
                $dirty, $dirtyDefault3, extraFlags);
        return Unit.INSTANCE;
    }
}
