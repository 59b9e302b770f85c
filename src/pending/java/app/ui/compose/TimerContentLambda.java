/*
 * Draws an icon through G0_2.a by loading the icon id given as the first argument with b_2.a and
 * tinting it with the stored color.
 */
package app.ui.compose;

import app.timer.coroutines.G0_2;

import c1.b_2;

import k0.Composer;
import k0.ComposerImpl;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;

import vc.n_2;

public final class TimerContentLambda implements n_2 {
    public final long color;

    public TimerContentLambda(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int iconResId = ((Number) obj).intValue();
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // If neither bit 1 nor bit 2 is set, d(iconResId) adds 4 or 2, so flags of 0 become 4 or
        // 2.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).d(iconResId) ? 4 : 2;
        }
        // F() is consulted only when the masked bits equal 18, for example with flags of 18; since
        // 2 & 19 = 2, flags of 2 draw at once.
        if ((changed & 19) == 18) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.Z();
            } else {
                x0_2 compositionLocal = u_2.a;
                G0_2.a(b_2.a(iconResId, composer, changed & 14), null, this.color, composer, 48, 4);
            }
        } else {
            x0_2 compositionLocal2 = u_2.a;
            G0_2.a(b_2.a(iconResId, composer, changed & 14), null, this.color, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
