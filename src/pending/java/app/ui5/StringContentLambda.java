/*
 * Captures a text, a modifier, a content function and two flag words so Compose can replay one
 * x0_2.i call with a Composer and an int.
 */
package app.ui5;

import androidx.datastore.preferences.protobuf.x0_2;

import compose.modifier.Modifier2;
import compose.runtime.ComposeNodeOps;
import compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public final int $changed;
    public final int $dirty;
    public final Function0 content;
    public final Modifier2 modifier;
    public final String text;

    public StringContentLambda(String str, Modifier2 modifier2, Function0 function0, int changed, int dirty) {
        this.text = str;
        this.modifier = modifier2;
        this.content = function0;
        this.$changed = changed;
        this.$dirty = dirty;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // x0_2.i takes the normalized flags first, then $dirty, text, composer, content and
        // modifier, an order unlike the fields; $changed gets its lowest bit set before
        // updateChangedFlags.
        x0_2.i(ComposeNodeOps.updateChangedFlags(this.$changed | 1), this.$dirty, this.text, composer, this.content, this.modifier);
        return Unit.INSTANCE;
    }
}
