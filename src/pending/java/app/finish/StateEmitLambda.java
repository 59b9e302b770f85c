/*
 * Coroutine lambda bound to one FinishScreenViewModel, with two behaviours chosen by variant.
 * Variant 0 takes each TimerModel, stores it as the view model's uiState and hands it to the timer
 * processor. Any other variant watches TimerPhase values and sends a TimerPrepareStateShow
 * analytics request when the phase is idle. invoke always goes through create, which builds a
 * fresh instance holding the argument, and then runs invokeSuspend on it with Unit.
 */
package app.finish;

import app.analytics.DispatchLambda;
import app.playback.WorkoutTimerProcessor;
import app.pool.CollectionUtils;
import app.timer.phase.TimerPhase;
import app.timer.phase.TimerStateIdle;
import app.timer.steps.TimerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutines.internal.j_2;

public final class StateEmitLambda extends j_2 implements Function2 {
    public final int variant;
    public final FinishScreenViewModel viewModel;
    public Object argument;

    public StateEmitLambda(final FinishScreenViewModel viewModel, final mc.a_2 continuation, final int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final mc.a_2 create(final Object argument, final mc.a_2 continuation) {
        switch (this.variant) {
            default: {
                final StateEmitLambda stateEmitLambda = new StateEmitLambda(this.viewModel, continuation, 1);
                stateEmitLambda.argument = argument;
                return stateEmitLambda;
            }
            case 0: {
                final StateEmitLambda stateEmitLambda2 = new StateEmitLambda(this.viewModel, continuation, 0);
                stateEmitLambda2.argument = argument;
                return stateEmitLambda2;
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                // The argument is cast to TimerPhase here and to TimerModel below, so passing the
                // other type to a variant throws ClassCastException.
                return ((StateEmitLambda)this.create((TimerPhase)o, (mc.a_2)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((StateEmitLambda)this.create((TimerModel)o, (mc.a_2)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.variant) {
            case 0: {
                final nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(o);
                final TimerModel model = (TimerModel)this.argument;
                // uiState is written before setModel, so the view model already holds the model
                // when the processor receives it.
                this.viewModel.uiState = model;
                ((WorkoutTimerProcessor)this.viewModel.timer).setModel(model);
                return Unit.INSTANCE;
            }
            default: {
                final nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(o);
                // Phases other than TimerStateIdle pass through with no effect.
                if ((TimerPhase)this.argument instanceof TimerStateIdle) {
                    this.viewModel.analytics.requestData("TimerPrepareStateShow", new DispatchLambda(this.viewModel, 21));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
