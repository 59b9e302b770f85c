/*
 * Four-argument suspend function with two behaviours chosen by kind. Kind 0 is bound to a
 * PresetEditViewModel: it takes app state and a preset and pushes them into the view model's
 * stateUpdater along with a freshly built workout access state. Kind 1 takes three values and
 * returns them as a Triple. Each invoke creates a new instance holding the arguments and runs its
 * body at once, so the instance invoked only serves as a template.
 */
package app.exercise3;

import app.settings.PersistentAppState;

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class PresetEditSuspendLambda extends SuspendLambda implements Function4 {
    /**
     * first, second and third hold one run's arguments. In kind 0, third holds the view model
     * instead and the third argument is dropped.
     */
    public Object first;
    public Object second;
    public final int kind;
    public Object third;

    public PresetEditSuspendLambda() {
        super(4, null);
        this.kind = 1;
    }

    public PresetEditSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
        this.kind = 1;
    }

    public PresetEditSuspendLambda(PresetEditViewModel presetEditViewModel, Continuation continuation) {
        super(4, continuation);
        this.kind = 0;
        this.third = presetEditViewModel;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object continuationArg) {
        switch (this.kind) {
            case 0:
                PersistentAppState persistentAppState = (PersistentAppState) a;
                DomainPreset domainPreset = (DomainPreset) b;
                Continuation continuation = (Continuation) continuationArg;
                // A new lambda per call stops one run's arguments from overwriting another's; c is
                // not used in this branch.
                PresetEditSuspendLambda lambda = new PresetEditSuspendLambda((PresetEditViewModel) this.third, continuation);
                lambda.first = persistentAppState;
                lambda.second = domainPreset;
                return lambda.invokeSuspend(Unit.INSTANCE);
            default:
                Continuation continuation2 = (Continuation) continuationArg;
                PresetEditSuspendLambda lambda2 = new PresetEditSuspendLambda(4, continuation2);
                lambda2.first = a;
                lambda2.second = b;
                lambda2.third = c;
                return lambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0 -> {
                // throwOnFailure rethrows if the value passed in is a failure; otherwise that
                // value is ignored.
                ResultKt.throwOnFailure(result);
                PersistentAppState persistentAppState = (PersistentAppState) first;
                DomainPreset preset = (DomainPreset) second;
                PresetEditViewModel viewModel = (PresetEditViewModel) third;
                // buildWorkoutAccessState is called on every run, so each update carries a current
                // access state. The flag passed is the negation of constructorUsed.
                viewModel.stateUpdater.update(preset, !persistentAppState.constructorUsed, viewModel.buildWorkoutAccessState());
                return Unit.INSTANCE;
            }
            default -> {
                ResultKt.throwOnFailure(result);
                // Returns the three stored arguments unchanged and in argument order.
                return new Triple(first, second, third);
            }
        }
    }
}
