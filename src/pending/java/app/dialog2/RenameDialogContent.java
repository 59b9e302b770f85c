/*
 * Replays a LabeledTextField call with the title, label, InputDialogState, modifier and three
 * callbacks captured at construction, so the composition can invoke it again with identical
 * inputs.
 */
package app.dialog2;

import app.timer.coroutines.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenameDialogContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function1 $onValueChange;
    public final InputDialogState $state;
    public final String $title;
    public final String $label;
    public final w0.t_2 $modifier;

    /**
     * Parameters arrive in LabeledTextField's own order: function1 is the value-change callback,
     * function0 the dismiss callback and function02 the confirm callback.
     */
    public RenameDialogContent(String str, String str2, InputDialogState inputDialogState, w0.t_2 modifier2, Function1 function1, Function0 function0, Function0 function02, int i, int i2) {
        this.$title = str;
        this.$label = str2;
        this.$state = inputDialogState;
        this.$modifier = modifier2;
        this.$onValueChange = function1;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.p_2 composer = (k0.p_2) obj;
        // Bit 0 of $$changed is set before k0.A_2.w, while $$default passes through as is; for
        // example, $$changed 4 becomes 5.
        int iUpdateChangedFlags = k0.A_2.w(this.$$changed | 1);
        UiHelpersKt.LabeledTextField(this.$title, this.$label, this.$state, this.$modifier, this.$onValueChange, this.$onDismiss, this.$onConfirm, composer, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
