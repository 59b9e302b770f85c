/*
 * Holds a confirm callback, a cancel callback and a kind, and when invoked with a composer,
 * forwards both callbacks and that composer to the screen the kind picks. The second invoke
 * argument is only unboxed, so it must be a Number. Every branch passes A_2.w(1) as the last
 * argument, not any value from the caller.
 */
package app.calendar4;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.screens.ScreenUtils;
import app.ui.actions.OnboardingActions;
import app.ui.actions.SettingsActions;
import app.ui.actions.SettingsScreens;

/**
 * Composable lambda that passes a confirm and a cancel callback to one of five screens, chosen by
 * kind.
 */
public final class ActionLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int kind;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a p_2, or this cast throws ClassCastException before any
        // screen is drawn.
        final p_2 composer = (p_2)o;
        ((Number)o2).intValue();
        // Kinds 0 to 3 each pick a fixed screen. Any other value, including negatives, falls
        // through to SettingsScreens.
        switch (kind) {
            case 0:
                final int changed1 = A_2.w(1);
                PanelKt.SplitPane(onConfirm, onCancel, composer, changed1);
                return Unit.INSTANCE;
            case 1:
                final int changed = A_2.w(1);
                ScreenUtils.Content(onConfirm, onCancel, composer, changed);
                return Unit.INSTANCE;

            case 2:
                final int changed2 = A_2.w(1);
                OnboardingActions.Content(onConfirm, onCancel, composer, changed2);
                return Unit.INSTANCE;

            case 3:
                final int changed3 = A_2.w(1);
                SettingsActions.Content(onConfirm, onCancel, composer, changed3);
                return Unit.INSTANCE;
            default:
                final int changed5 = A_2.w(1);
                SettingsScreens.Content(onConfirm, onCancel, composer, changed5);
                return Unit.INSTANCE;
        }
    }

    /**
     * kind is not checked here; an out-of-range value only shows up later as the SettingsScreens
     * branch.
     */
    public ActionLambda(final int flags, int kind, Function0 onConfirm, Function0 onCancel) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

}
