/*
 * Captures two colors, a SoundMode, a visibility flag, dismiss and select callbacks and a
 * modifier, then forwards them in that order to ComposeUtilsKt.SoundAlertBar when invoked with a
 * Composer.
 */
package app.ui.compose;

import app.finish.SoundMode;

import app.interval.util.ComposeUtilsKt;

import k0.A_2;
import k0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class ProgressContentLambda implements Function2 {
    public final long colorOne;
    public final long colorTwo;
    public final SoundMode state;
    public final boolean visible;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final t_2 modifier;
    /**
     * changedFlags is read only in invoke and is never forwarded raw.
     */
    public final int changedFlags;

    public ProgressContentLambda(long colorOne, long colorTwo, SoundMode state, boolean visible, Function0 onDismiss, Function1 onSelect, t_2 modifier, int changedFlags) {
        this.colorOne = colorOne;
        this.colorTwo = colorTwo;
        this.state = state;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is ignored; the stored changedFlags with bit 0 set goes through
        // A_2.w, so a stored 0 becomes 1 and an odd value is unchanged before the call.
        int changed = A_2.w(this.changedFlags | 1);
        ComposeUtilsKt.SoundAlertBar(this.colorOne, this.colorTwo, this.state, this.visible, this.onDismiss, this.onSelect, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
