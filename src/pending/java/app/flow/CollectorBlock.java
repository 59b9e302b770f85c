/*
 * Runs a stored two-argument block as the c step of a b_2, passing the w_2 scope and the
 * continuation straight through.
 */
package app.flow;

import Ic.b_2;
import Ic.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class CollectorBlock extends b_2 {

    public final Function2 block;

    public CollectorBlock(@NotNull Function2<? super l_2, ? super mc.a_2, ? extends Object> function2) {
        this.block = function2;
    }

    @Override
    public final Object c(Jc.w_2 flowCollectorScope, AStateContinuation continuation) {
        Object obj = this.block.invoke(flowCollectorScope, continuation);
        // The suspension marker passes back unchanged, and any other result from the block is
        // replaced by Unit.
        if (obj == nc.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
