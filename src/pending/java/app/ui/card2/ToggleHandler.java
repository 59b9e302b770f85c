/*
 * Reacts to each call with an e_2 argument: if enabled, it calls onChange with false, and
 * otherwise it does nothing.
 */
package app.ui.card2;

import C0.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleHandler implements Function1 {

    public final boolean enabled;
    public final Function1 onChange;

    public ToggleHandler(boolean enabled, Function1 onChange) {
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException for any other type, even when the handler is
        // disabled.
        e_2 dpOffset = (e_2) obj;
        if (this.enabled) {
            // The argument's value never reaches onChange, which always gets false.
            Boolean value = Boolean.FALSE;
            this.onChange.invoke(value);
        }

        return Unit.INSTANCE;
    }
}
