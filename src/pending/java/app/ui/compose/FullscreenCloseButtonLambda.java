/*
 * Draws a close icon through AppUtils.ClickableIcon using a fixed icon resource, the stored click
 * handler and two colors. The exception is when the flags argument's low two bits are 2 and F() is
 * true; then it calls Z() and returns.
 */
package app.ui.compose;

import app.interval.util.AppUtils;

import k0.Composer;
import k0.ComposerImpl;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullscreenCloseButtonLambda implements Function2 {
    public final Function0 onClick;
    public final long tint;
    public final long contentColor;

    public FullscreenCloseButtonLambda(Function0 onClick, long tint, long contentColor) {
        this.onClick = onClick;
        this.tint = tint;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.Z();
                return Unit.INSTANCE;
            }
        }
        x0_2 compositionLocal = u_2.a;
        // The literal string sits in the argument position that ContentLambda fills with label,
        // and the modifier slot is null.
        AppUtils.ClickableIcon(2131231086, this.onClick, this.tint, null, this.contentColor, "fullscreen_close_button", composer, 196608, 8);
        return Unit.INSTANCE;
    }
}
