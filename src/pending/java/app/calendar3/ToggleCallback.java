/*
 * One-argument callback that runs the stored action and ignores the argument's value. Kind 0
 * expects a w1.h_2 and any other kind expects a Float. The argument is only cast, so a wrong type
 * throws ClassCastException, and a null Float throws on getClass.
 */
package app.calendar3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final int kind;
    public final C.j_2 action;

    public ToggleCallback(C.j_2 action, int i) {
        this.kind = i;
        this.action = action;
    }

    public final Object invoke(Object param) {
        switch (this.kind) {
            case 0: {
                w1.h_2 fadeParams = (w1.h_2) param;
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ((Float) param).getClass();
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
