/*
 * Forwards the stored enabled and checked values, together with the toggle and change callbacks,
 * to AppUtils.SoundMenuPopup whenever it is invoked with a Composer.
 */
package app.ui.compose;

import app.interval.util.AppUtils;

import k0.A_2;
import k0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onToggle;
    public final Function1 onChange;

    public ToggleLambda(boolean enabled, boolean checked, Function0 onToggle, Function1 onChange, int changedFlags) {
        this.enabled = enabled;
        this.checked = checked;
        this.onToggle = onToggle;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are always A_2.w(385), a constant; the incoming Integer argument is
        // cast and otherwise ignored.
        int changed = A_2.w(385);
        AppUtils.SoundMenuPopup(this.enabled, this.checked, this.onToggle, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
