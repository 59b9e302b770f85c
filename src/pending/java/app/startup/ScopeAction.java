/*
 * A three-argument suspend lambda whose behaviour is picked by $switch. invoke builds a fresh
 * ScopeAction with the same receiver and mode for the continuation it is given, then runs it at
 * once with Unit. Mode 0 takes a StartupViewModel receiver: it shows a toast built from a fixed
 * string resource, then sends StartupCommand. Any other mode takes a MutableState2 whose value is
 * a Function0 and calls that function. Neither path suspends, so the result is Unit.
 */
package app.startup;

import app.base.BaseViewModel;
import app.flow.FlowCollector;
import app.pool.CollectionUtils;
import app.util.CoroutineScope;

import coroutines.continuation.Continuation2;
import coroutines.internal.SuspendLambda2;
import coroutines.intrinsics.CoroutineSingletons;

import functions.SuspendAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import messages.Message2;

import reflection.KProperty;

import runtime.MutableState2;

public final class ScopeAction extends SuspendLambda2 implements SuspendAction {
    /**
     * Mode selector: 0 for the view-model branch, and any other value for the state branch.
     */
    public final int $switch;
    public final Object $receiver;

    public ScopeAction(Object obj, Continuation2 continuation2, int i) {
        // The arity of 3 matches invoke, which receives two values and a continuation.
        super(3, continuation2);
        this.$switch = i;
        this.$receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$switch) {
            case 0: {
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation2 continuation2 = (Continuation2) obj3;
                // In mode 0 the collector and throwable are cast but not passed on; only the
                // receiver and continuation reach the new instance.
                return new ScopeAction((StartupViewModel) this.$receiver, continuation2, 0).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ((Number) obj2).floatValue();
                Continuation2 continuation2 = (Continuation2) obj3;
                // The second argument must be a Number, or the cast above throws before the new
                // instance is built.
                return new ScopeAction((MutableState2) this.$receiver, continuation2, 1).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$switch;
        Object obj2 = this.$receiver;
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                BaseViewModel viewModel = (StartupViewModel) obj2;
                KProperty[] kPropertyArr = StartupViewModel.delegatedProperties;
                // The toast is shown before the command is sent.
                viewModel.showToast(new Message2(2131951875));
                viewModel.sendCommand(StartupCommand.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                ((Function0) ((MutableState2) obj2).getValue()).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
