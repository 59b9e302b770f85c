/*
 * Suspend lambda that turns a PersistentUiState into a copy built from a TimerParams and a
 * duration captured at construction. create puts the incoming state into a fresh instance carrying
 * the same captured values, and invoke runs that instance at once without suspending.
 */
package app.presets2;

import app.pool.CollectionUtils;
import app.settings.PersistentUiState;
import app.timer.params.TimerParams;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda extends SuspendLambda implements Function2 {
    public Object state;
    public final TimerParams preset;
    public final long duration;

    public StateUpdateLambda(TimerParams preset, long duration, Continuation continuation) {
        super(2, continuation);
        this.preset = preset;
        this.duration = duration;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(this.preset, this.duration, continuation);
        // Each invocation gets its own instance, so the state from one call is never seen by
        // another.
        stateUpdateLambda.state = obj;
        return stateUpdateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateUpdateLambda) create((PersistentUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CollectionUtils.throwOnFailure(obj);
        PersistentUiState persistentUiState = (PersistentUiState) this.state;
        // The badge hint comes from the preset alone, and the state's own value is ignored.
        boolean z = this.preset.tabBadgeHint;
        // The app bar hint stays on if either side has it on: a preset value of false with a state
        // value of true gives true. The captured duration and the preset's name are passed into
        // the copy.
        return PersistentUiState.copy(persistentUiState, z, this.preset.appBarHintVisible || persistentUiState.timerAppBarHintVisible, this.duration, this.preset.preset.getName(), null, 16);
    }
}
