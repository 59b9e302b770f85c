/*
 * Acts as a suspend function of two arguments that maps a Settings2 to an updated copy. invoke
 * makes a fresh instance holding the settings and runs its body at once. The body returns the copy
 * directly and never suspends.
 */
package app.di;

import app.pool.CollectionUtils;
import app.settings.Settings2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda extends SuspendLambda implements Function2 {

    public Object state;

    public StateUpdateLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a new instance per call, so the settings held by one invocation never carry into
        // another. Arity 2 matches invoke's two arguments.
        StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(2, continuation);
        stateUpdateLambda.state = obj;
        return stateUpdateLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Settings2 and the second a Continuation, or the casts throw
        // ClassCastException.
        return ((StateUpdateLambda) create((Settings2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CollectionUtils.throwOnFailure(obj);
        Settings2 settings2 = (Settings2) this.state;
        Settings2.Companion.getClass();
        Settings2 defaults = Settings2.DEFAULT;
        // Resets audio and sound to their defaults, keeping the rest of the current settings.
        return Settings2.copy(settings2, false, null, false, false, 0L, false, null, null, defaults.audio, defaults.sound, null, null, null, 7423);
    }
}
