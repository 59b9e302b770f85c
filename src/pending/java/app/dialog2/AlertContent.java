/*
 * Replays a ConfirmDialog call with the title, message, action label, modifier and two callbacks
 * captured at construction, so the composition can invoke it again later with the same inputs.
 */
package app.dialog2;

import app.timer.coroutines.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $actionLabel;
    public final Function0 $onAction;
    public final Function0 $onDismiss;
    public final String $title;
    public final String $message;
    public final w0.t_2 $modifier;

    /**
     * Arguments are stored in the order ConfirmDialog takes them: str is the title, function0 the
     * dismiss callback and function02 the action callback.
     */
    public AlertContent(String str, String str2, String str3, w0.t_2 modifier2, Function0 function0, Function0 function02, int i, int i2) {
        this.$title = str;
        this.$message = str2;
        this.$actionLabel = str3;
        this.$modifier = modifier2;
        this.$onDismiss = function0;
        this.$onAction = function02;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.p_2 composer = (k0.p_2) obj;
        // Bit 0 of $$changed is forced on before k0.A_2.w, and $$default passes through untouched;
        // for example $$changed 4 becomes 5, while 5 stays 5.
        int iUpdateChangedFlags = k0.A_2.w(this.$$changed | 1);
        UiHelpersKt.ConfirmDialog(this.$title, this.$message, this.$actionLabel, this.$modifier, this.$onDismiss, this.$onAction, composer, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
