/*
 * Suspend lambda over two LoadStates, state and effect, run with a fresh instance per invoke that
 * holds both. When effect is a LoadingState it passes the config's callbacks and an action from
 * the factory to Fc.C_2.z: resultAction when state is a ResultState whose status has ordinal 1,
 * after which onClick runs, and fallbackAction when state is not a ResultState. It returns effect
 * unchanged.
 */
package app.picker;

import app.common.ClickCallback;
import app.loading.LoadState;
import app.loading.LoadingState;
import app.loading.ResultState;
import app.analytics2.RequestCallbacks;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateEventAction extends SuspendLambda implements vc.n_2 {
    public LoadState state;
    public LoadState effect;
    public final PromoDialogConfig config;
    public final PromoDialogConfig.Companion factory;
    public final ClickCallback onClick;

    public StateEventAction(PromoDialogConfig $receiver, PromoDialogConfig.Companion $assistedFactory, ClickCallback $onClick, Continuation $completion) {
        super(3, $completion);
        this.config = $receiver;
        this.factory = $assistedFactory;
        this.onClick = $onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LoadState state = (LoadState) p1;
        LoadState effect = (LoadState) p2;
        Continuation completion = (Continuation) p3;
        PromoDialogConfig.Companion factory = this.factory;
        ClickCallback onClick = this.onClick;
        StateEventAction action = new StateEventAction(this.config, factory, onClick, completion);
        action.state = state;
        action.effect = effect;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        RequestCallbacks mode = this.config.callbacks;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        g2.g_2.i0($result);
        LoadState state = this.state;
        LoadState eff = this.effect;
        // only reacts when the new state starts loading again
        if (eff instanceof LoadingState) {
            if (state instanceof ResultState) {
                // Ordinals 0 and 2 do nothing; any higher ordinal throws
                // NoWhenBranchMatchedException, and a null status throws NullPointerException.
                switch (((ResultState) state).status.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        Fc.C_2.z(mode, this.factory.resultAction);
                        // onClick runs only after the resultAction call returns.
                        this.onClick.invoke();
                        return eff;
                    case 2:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                // A null state also lands here, since instanceof is false for null.
                Fc.C_2.z(mode, this.factory.fallbackAction);
            }
        }

        return eff;
    }
}
