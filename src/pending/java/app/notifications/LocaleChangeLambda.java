/*
 * Suspend lambda with two variants chosen by kind, each of which refreshes the notification model
 * when invoked. Kind 0 takes a Boolean and any other kind takes a TimerModel, and neither variant
 * reads the value. Each invoke builds a fresh instance of the same kind through create and runs it
 * at once, so one lambda object can be invoked repeatedly.
 */
package app.notifications;

import app.pool.CollectionUtils;
import app.timer.steps.TimerModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocaleChangeLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final NotificationModel owner;

    public LocaleChangeLambda(NotificationModel notificationModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = notificationModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // create keeps the kind so the copy runs the same branch, and the argument is not
                // stored because neither branch reads it.
                return new LocaleChangeLambda(this.owner, continuation, 0);
            default:
                return new LocaleChangeLambda(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Boolean value = (Boolean) obj;
                // Unboxing here throws NullPointerException for a null Boolean, so kind 0 needs a
                // non-null argument.
                value.booleanValue();
                return ((LocaleChangeLambda) create(value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            default:
                // Any kind other than 0 casts its argument to TimerModel, so passing a different
                // type throws ClassCastException.
                return ((LocaleChangeLambda) create((TimerModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        NotificationModel notificationModel = this.owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                // The branch never suspends: refresh is called directly and Unit is returned,
                // while COROUTINE_SUSPENDED is read but never returned.
                notificationModel.refresh();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                notificationModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
