/*
 * Restart lambda for two different composables sharing one class: the kind set by the chosen
 * constructor decides which one invoke calls. The shared argument field holds either a Function1
 * for RowComposables.SelectableRow or a String for ActionButtonKt.TextActionButton, and the casts
 * in invoke depend on kind matching what the constructor stored.
 */
package app.ui5;

import app.timer.coroutines.RowComposables;

import app.ui.compose2.ActionButtonKt;

import compose.modifier.Modifier2;
import compose.runtime.ComposeNodeOps;
import compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualModeLambda implements Function2 {
    public final int kind;
    /**
     * Typed Object because it carries a String when kind is 1 and a Function1 when kind is 0.
     */
    public final Object argument;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int $changed;
    public final int $default;

    /**
     * The parameter order differs between the two constructors: here the String comes first and
     * the click handler fourth.
     */
    public DualModeLambda(String str, Modifier2 modifier2, boolean z, Function0 function0, int changed, int defaults) {
        this.kind = 1;
        this.argument = str;
        this.modifier = modifier2;
        this.enabled = z;
        this.onClick = function0;
        this.$changed = changed;
        this.$default = defaults;
    }

    public DualModeLambda(Function0 function0, Modifier2 modifier2, Function1 function1, boolean z, int changed, int defaults) {
        this.kind = 0;
        this.onClick = function0;
        this.modifier = modifier2;
        this.argument = function1;
        this.enabled = z;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are ever assigned, so the default branch is the kind 1 path.
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RowComposables.SelectableRow(this.onClick, this.modifier, function1, this.enabled, composer, ComposeNodeOps.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
            default:
                // Both paths pass $changed with its lowest bit set and normalized, and $default
                // unchanged.
                String str = (String) this.argument;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionButtonKt.TextActionButton(str, this.modifier, this.enabled, this.onClick, composer2, ComposeNodeOps.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
        }
    }
}
