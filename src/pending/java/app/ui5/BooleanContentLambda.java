/*
 * Captures the arguments of one CompatUtils.ClickableRow call so that Compose can re-run it later
 * with just a Composer and an int.
 */
package app.ui5;

import app.compat.CompatUtils;

import compose.modifier.Modifier2;
import compose.runtime.ComposeNodeOps;
import compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanContentLambda implements Function2 {
    public final int $changed;
    public final int $default;
    public final Function0 onClick;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final float padding;
    public final float spacing;
    public final String text;

    /**
     * Stores the enabled flag, click handler, modifier, padding, spacing, text and the two Compose
     * flag words unchanged for invoke.
     */
    public BooleanContentLambda(boolean z, Function0 function0, Modifier2 modifier2, float padding, float spacing, String str, int changed, int defaults) {
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier2;
        this.padding = padding;
        this.spacing = spacing;
        this.text = str;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The int argument is only null-checked by getClass; the flags passed on are the captured
        // $changed with its lowest bit set, normalized by updateChangedFlags, while $default goes
        // through as stored.
        CompatUtils.ClickableRow(this.enabled, this.onClick, this.modifier, this.padding, this.spacing, this.text, composer, ComposeNodeOps.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
