/*
 * Renders a sound button plus its popup menu. It keeps a boolean state object created with
 * A_2.n(Boolean.FALSE), picks the button icon from the ordinal of the SoundMode state, and passes
 * StateAction handlers bound to that state to ClickableIcon and SoundMenuPopup. The change handler
 * wraps onToggle and the same state in a DispatchLambda2, so it alone is rebuilt when f reports
 * onToggle as changed. Every stored value follows the same pattern: R, a comparison with o_2.a,
 * q0, and an f0/q(false) pair.
 */
package app.ui.compose;

import app.analytics.DispatchLambda2;

import app.finish.SoundMode;

import app.interval.util.AppUtils;

import k0.A_2;
import k0.Composer;
import k0.ComposerImpl;
import k0.k0_2;
import k0.o_2;
import k0.t0_2;
import k0.u_2;
import k0.x0_2;

import rating.ui.StateAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FullscreenMenuLambda implements Function2 {
    public final SoundMode state;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean soundOn;
    public final Function1 onToggle;

    public FullscreenMenuLambda(SoundMode state, long activeColor, long inactiveColor, boolean soundOn, Function1 onToggle) {
        this.state = state;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.soundOn = soundOn;
        this.onToggle = onToggle;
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
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.f0(1175589172);
        Object rememberedState = composerImpl2.R();
        k0_2 emptyMarker = o_2.a;
        // Only the o_2.a comparison guards this value, and no input is checked with f, so new
        // constructor arguments do not cause it to be rebuilt.
        if (rememberedState == emptyMarker) {
            rememberedState = A_2.n(Boolean.FALSE);
            composerImpl2.q0(rememberedState);
        }
        t0_2 menuExpanded = (t0_2) rememberedState;
        composerImpl2.q(false);
        // Ordinal 0 keeps the default id, ordinals 1 and 2 each pick another icon, and any higher
        // ordinal throws NoWhenBranchMatchedException.
        int ordinal = this.state.ordinal();
        int iconResId = 2131231155;
        if (ordinal != 0) {
            if (ordinal == 1) {
                iconResId = 2131231156;
            } else {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                iconResId = 2131231172;
            }
        }
        composerImpl2.f0(1175606312);
        Object rememberedClick = composerImpl2.R();
        if (rememberedClick == emptyMarker) {
            rememberedClick = new StateAction(menuExpanded, 7);
            composerImpl2.q0(rememberedClick);
        }
        Function0 onIconClick = (Function0) rememberedClick;
        composerImpl2.q(false);
        AppUtils.ClickableIcon(iconResId, onIconClick, this.activeColor, null, this.inactiveColor, "fullscreen_menu_sound_button", composer, 196656, 8);
        // The current expanded value is read after the icon is emitted and becomes the popup's
        // first argument.
        boolean expanded = ((Boolean) menuExpanded.getValue()).booleanValue();
        composerImpl2.f0(1175615689);
        Object rememberedToggle = composerImpl2.R();
        if (rememberedToggle == emptyMarker) {
            rememberedToggle = new StateAction(menuExpanded, 8);
            composerImpl2.q0(rememberedToggle);
        }
        Function0 onMenuToggle = (Function0) rememberedToggle;
        composerImpl2.q(false);
        composerImpl2.f0(1175617887);
        Function1 function1 = this.onToggle;
        boolean toggleChanged = composerImpl2.f(function1);
        Object rememberedChange = composerImpl2.R();
        // Unlike the two StateAction handlers, this one captures onToggle, so it is also replaced
        // when f reports that callback as changed.
        if (toggleChanged || rememberedChange == emptyMarker) {
            rememberedChange = new DispatchLambda2(24, function1, menuExpanded);
            composerImpl2.q0(rememberedChange);
        }
        Function1 onChange = (Function1) rememberedChange;
        composerImpl2.q(false);
        AppUtils.SoundMenuPopup(expanded, this.soundOn, onMenuToggle, onChange, composer, 384);
        return Unit.INSTANCE;
    }
}
