/*
 * Coroutine body that makes a rating view model emit two command events in a fixed order, chosen
 * by step. Step 0 emits settings then history, step 1 timer then preset, and any other step
 * settings then a follow-up command. The body never suspends: it runs to completion and returns
 * Unit.
 */
package app.rating;

import actions.FollowUpCommand;
import actions.HistoryCommand;
import actions.PresetCommand;
import actions.SettingsCommand;
import actions.TimerCommand;

import app.pool.CollectionUtils;
import app.util.CoroutineScope;

import continuation.Continuation2;

import coroutines.internal.SuspendLambda2;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepSequenceLambda extends SuspendLambda2 implements Function2 {
    // Selects which pair of commands is emitted.
    public final int $step;
    public final RatingViewModel this$0;

    public StepSequenceLambda(RatingViewModel ratingViewModel, Continuation2 continuation, int i10) {
        super(2, continuation);
        this.$step = i10;
        this.this$0 = ratingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i10 = this.$step;
        RatingViewModel ratingViewModel = this.this$0;
        switch (i10) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result is checked before any event is emitted, so neither event of
                // the pair goes out if that check throws.
                CollectionUtils.checkFailure(obj);
                // Order within each pair is kept, so observers see the settings command before the
                // history command.
                ratingViewModel.emitEvent(SettingsCommand.INSTANCE);
                ratingViewModel.emitEvent(HistoryCommand.INSTANCE);
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.checkFailure(obj);
                ratingViewModel.emitEvent(TimerCommand.INSTANCE);
                ratingViewModel.emitEvent(PresetCommand.INSTANCE);
                break;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.checkFailure(obj);
                ratingViewModel.emitEvent(SettingsCommand.INSTANCE);
                ratingViewModel.emitEvent(FollowUpCommand.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        int i10 = this.$step;
        RatingViewModel ratingViewModel = this.this$0;
        switch (i10) {
            case 0:
                return new StepSequenceLambda(ratingViewModel, continuation2, 0);
            case 1:
                return new StepSequenceLambda(ratingViewModel, continuation2, 1);
            default:
                return new StepSequenceLambda(ratingViewModel, continuation2, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.$step;
        // A non-CoroutineScope first argument fails this cast before anything runs.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i10) {
            case 0:
                // Each call creates a new instance and starts it with Unit, so every invocation
                // emits its pair once.
                return ((StepSequenceLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StepSequenceLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StepSequenceLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
