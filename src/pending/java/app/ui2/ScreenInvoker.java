/*
 * Composable content lambda that forwards to one of three screen functions with arguments captured
 * at construction. Each constructor fixes the variant and spreads its arguments over one shared
 * set of fields: the first constructor sets up variant 0 (TimerControls), the second sets up
 * variant 2 (PresetEditContent) and the third sets up variant 1 (MessageContent). invoke casts the
 * generic fields back to the types that variant's constructor stored and calls the matching
 * function with the composer from p0. The constructors and the branches must agree on which field
 * holds which argument, because a mismatch only appears as a ClassCastException at invoke time.
 */
package app.ui2;

import app.interval.util.ComposeUtilsKt;
import app.timer.coroutines.ScreenHelpersKt;
import app.timer.coroutines.UiHelpersKt;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import preset.edit.state.PresetEditUiState;

import compose.modifier.t_2;

public final class ScreenInvoker implements Function2 {
    public final int variant;
    /**
     * Holds the UiState in variant 0, the first text in variant 1 and the PresetEditUiState in
     * variant 2.
     */
    public final Object subject;
    public final Function0 firstAction;
    /**
     * Typed Object because its content depends on the variant: a Function1 in variants 0 and 2,
     * and a String in variant 1.
     */
    public final Object firstExtra;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    /**
     * Holds a Function0 in variant 0, a Function1 in variant 2 and a String in variant 1, and the
     * same holds for thirdExtra.
     */
    public final Object secondExtra;
    public final Object thirdExtra;
    /**
     * Holds a Function0 in variant 0, a Function1 in variant 2 and the t_2 modifier in variant 1.
     */
    public final Object fourthExtra;

    /**
     * Variant 0 puts onAction in firstExtra and onStart, onStop and onFinish in secondExtra to
     * fourthExtra in that order, which matches the casts in case 0.
     */
    public ScreenInvoker(UiState uiState, Function0 onBack, Function1 onAction, Function0 secondAction, Function0 thirdAction, Function0 onStart, Function0 onStop, Function0 onFinish, int changed) {
        this.variant = 0;
        this.subject = uiState;
        this.firstAction = onBack;
        this.firstExtra = onAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.secondExtra = onStart;
        this.thirdExtra = onStop;
        this.fourthExtra = onFinish;
    }

    /**
     * Variant 2 puts the four Function1 callbacks in firstExtra to fourthExtra in order, and
     * onStart and onStop in secondAction and thirdAction.
     */
    public ScreenInvoker(PresetEditUiState state, Function0 onBack, Function0 onStart, Function0 onStop, Function1 onAction, Function1 onUpdateName, Function1 onUpdateAlertType, Function1 onToggleRounded, int flags) {
        this.variant = 2;
        this.subject = state;
        this.firstAction = onBack;
        this.secondAction = onStart;
        this.thirdAction = onStop;
        this.firstExtra = onAction;
        this.secondExtra = onUpdateName;
        this.thirdExtra = onUpdateAlertType;
        this.fourthExtra = onToggleRounded;
    }

    /**
     * Variant 1 does not follow field order: secondText and thirdText go to secondExtra and
     * thirdExtra, the modifier goes to fourthExtra and fourthText goes to firstExtra, and case 1
     * undoes exactly this mapping.
     */
    public ScreenInvoker(String text, String secondText, String thirdText, t_2 modifier, String fourthText, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed) {
        this.variant = 1;
        this.subject = text;
        this.secondExtra = secondText;
        this.thirdExtra = thirdText;
        this.fourthExtra = modifier;
        this.firstExtra = fourthText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                UiState state = (UiState) this.subject;
                Function1 onAction = (Function1) this.firstExtra;
                Function0 onStart = (Function0) this.secondExtra;
                Function0 onStop = (Function0) this.thirdExtra;
                Function0 onFinish = (Function0) this.fourthExtra;
                p_2 composer = (p_2) p0;
                // p1 is not read here, and the changed value is always A_2.w(1).
                int changed = A_2.w(1);
                // Arguments go back in the constructor's order: state, onBack, onAction, the two
                // plain actions, then onStart, onStop and onFinish.
                ComposeUtilsKt.TimerControls(state, firstAction, onAction, this.secondAction, thirdAction, onStart, onStop, onFinish, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) this.subject;
                String secondText = (String) this.secondExtra;
                String thirdText = (String) this.thirdExtra;
                t_2 modifier = (t_2) this.fourthExtra;
                String fourthText = (String) this.firstExtra;
                p_2 composer = (p_2) p0;
                int changed = A_2.w(1);
                ScreenHelpersKt.MessageContent(text, secondText, thirdText, modifier, fourthText, firstAction, this.secondAction, thirdAction, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                PresetEditUiState state = (PresetEditUiState) this.subject;
                Function1 onAction = (Function1) this.firstExtra;
                Function1 onUpdateName = (Function1) this.secondExtra;
                Function1 onUpdateAlertType = (Function1) this.thirdExtra;
                Function1 onToggleRounded = (Function1) this.fourthExtra;
                p_2 composer = (p_2) p0;
                int changed = A_2.w(1);
                // Callbacks go out as onBack, onStart and onStop, followed by the four Function1
                // callbacks in constructor order.
                UiHelpersKt.PresetEditContent(state, firstAction, this.secondAction, thirdAction, onAction, onUpdateName, onUpdateAlertType, onToggleRounded, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
