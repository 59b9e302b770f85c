/*
 * Zero-argument callback that restores focus through FocusOwner.restoreFocus, then runs the
 * wrapped action and returns Unit. Every switchIndex value, 0 to 3 or any other, takes the same
 * two steps, so the index does not change the behaviour.
 */
package app.exercise;

import app.focus.FocusOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {

    public final int switchIndex;

    public final FocusOwner owner;

    public final Function0 action;

    public ActionFunction(FocusOwner owner, Function0 action, int switchIndex) {
        this.switchIndex = switchIndex;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int index = this.switchIndex;
        FocusOwner focusOwner = this.owner;
        // A null action throws only after focus has already been restored.
        Function0 action = this.action;
        switch (index) {
            case 0:
                // restoreFocus finishes before the action starts; if restoreFocus throws, the
                // action does not run.
                FocusOwner.restoreFocus(focusOwner);
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                FocusOwner.restoreFocus(focusOwner);
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                FocusOwner.restoreFocus(focusOwner);
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                FocusOwner.restoreFocus(focusOwner);
                action.invoke();
                return Unit.INSTANCE;
            default:
                FocusOwner.restoreFocus(focusOwner);
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
