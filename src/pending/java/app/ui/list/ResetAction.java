/*
 * A no-argument callback that hands the fixed value c_2.b, the stored target, the number -1 and
 * the stored action to Utils2.perform, then returns Unit.
 */
package app.ui.list;

import L0.a_2;
import L0.c_2;

import app.settings.proto.Utils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final a_2 target;
    public final Function0 action;
    /**
     * Chooses the switch branch in invoke and is set only by the constructor.
     */
    public final int kind;


    @Override
    public final Object invoke() {
        // Every kind makes the same call with c_2.b, target, -1 and action. The value of kind does
        // not change the result.
        switch (kind) {
            case 0:
                Utils2.perform(c_2.b, target, -1, action);
                return Unit.INSTANCE;
            case 1:
                Utils2.perform(c_2.b, target, -1, action);
                return Unit.INSTANCE;

            case 2:
                Utils2.perform(c_2.b, target, -1, action);
                return Unit.INSTANCE;

            default:
                Utils2.perform(c_2.b, target, -1, action);
                return Unit.INSTANCE;

        }
    }


    /**
     * All three fields are final and set once here, and invoke reads them again on each call.
     */
    public ResetAction(a_2 target, Function0 action, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }
}
