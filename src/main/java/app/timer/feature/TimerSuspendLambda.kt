/*
 * Runs one of two suspending bodies, chosen by kind, as a resumable state machine. With kind 0 it
 * starts a timer through the view model's createAndStartTimerUseCase with input. Once that start
 * finishes, it sends the TimerStarted route. Any other kind wraps a fresh kind-0 instance and
 * passes it to the exact-alarms permission delegate's collectWithScope. invoke always goes through
 * create, so each call runs a new instance from state 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.timer.feature

import app.flow.transform.TimerStartAction
import app.bravetia.BraveTiaParams
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@Suppress("UNCHECKED_CAST")
class TimerSuspendLambda(
    val timer: TimerViewModel,
    val input: BraveTiaParams,
    continuation: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    /**
     * 0 means the body has not run yet and 1 means it is waiting to be resumed after its nested
     * call; any other value makes invokeSuspend throw.
     */
    var state: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        TimerSuspendLambda(timer, input, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation<*>) as TimerSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val marker = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume a failed start is rethrown here, so TimerStarted is sent only
                    // after the start succeeds.
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val action = timer.useCases.createAndStartTimerUseCase as TimerStartAction
                    // Set before the nested call so that a later resume enters the state-1 branch
                    // instead of starting the action a second time.
                    state = 1
                    // If the nested call suspends, its marker is passed up to the caller; if it
                    // finishes at once, control falls through to sendRoute.
                    if (suspend { action.start(input) }.startCoroutineUninterceptedOrReturn(this) == marker) {
                        return marker
                    }
                }
                timer.sendRoute(TimerStarted)
                return Unit
            }

            else -> {
                val marker = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Built with no completion; when the delegate invokes it, invoke creates a
                    // copy bound to the delegate's continuation and runs the kind-0 path.
                    val lambda = TimerSuspendLambda(timer, input, null, 0)
                    state = 1
                    if (suspend { timer.exactAlarmsPermissionDelegate.collectWithScope(lambda as suspend () -> Unit) }.startCoroutineUninterceptedOrReturn(this) == marker) {
                        return marker
                    }
                }
                return Unit
            }
        }
    }
}
