/*
 * Zero-argument wrapper that defers calling a one-argument function with a stored WorkoutItem, so
 * it fits where a Function0 callback is expected. The function's return value is dropped and Unit
 * is returned.
 */
package app.calendar3;

import app.calendar2.WorkoutItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaThunk implements Function0 {
    public final int kind;
    public final Function1 function;
    public final WorkoutItem param;

    public LambdaThunk(Function1 function, WorkoutItem param, int kind) {
        this.kind = kind;
        this.function = function;
        this.param = param;
    }

    public final Object invoke() {
        // Each kind, whether 0, 1 or any other value, takes the same path: one call of function
        // with param.
        switch (this.kind) {
            case 0: {
                this.function.invoke(this.param);
                return Unit.INSTANCE;
            }
            case 1: {
                this.function.invoke(this.param);
                return Unit.INSTANCE;
            }
            default: {
                this.function.invoke(this.param);
                return Unit.INSTANCE;
            }
        }
    }
}
