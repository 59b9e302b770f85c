/*
 * A two-argument composable callback that calls one of three action-button composables again with
 * its stored name, state, callback, flags and id. kind picks which one, and the composer comes
 * from the first argument.
 */
package app.ui.state;

import app.toolbar.TimerUi;
import app.ui.compose2.ActionButtonKt;
import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class StateActionLambda implements Function2 {
    public final String name;
    public final t_2 state;
    public final Function0 callback;
    public final int flags;
    public final int id;
    public final int kind;

    /**
     * This constructor fixes kind at 2, which falls to the default branch and renders
     * ActionButton.
     */
    public StateActionLambda(String name, t_2 state, Function0 callback, int flags, int id) {
        this.kind = 2;
        this.name = name;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
        this.id = id;
    }

    /**
     * Here kind is taken as given: 0 selects StateActionButton, 1 selects TimerActionButton, and
     * any other value selects ActionButton.
     */
    public StateActionLambda(Function0 callback, t_2 state, String name, int flags, int id, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
        this.name = name;
        this.flags = flags;
        this.id = id;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2)composerArg;
        ((Integer)changedArg).intValue();

        // The kind selects which composable is recomposed
        switch (this.kind) {
            case 0:
                // The lowest bit of flags is forced on before A_2.w: flags 6 becomes 7, while 7
                // stays 7.
                StateActionButtonKt.StateActionButton(A_2.w(this.flags | 1), this.id, this.name, composer, this.callback, this.state);
                break;
            case 1:
                TimerUi.TimerActionButton(A_2.w(this.flags | 1), this.id, this.name, composer, this.callback, this.state);
                break;
            default:
                ActionButtonKt.ActionButton(A_2.w(this.flags | 1), this.id, this.name, composer, this.callback, this.state);
        }

        return Unit.INSTANCE;
    }
}
