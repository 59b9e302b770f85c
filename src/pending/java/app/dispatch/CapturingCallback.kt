/*
 * Implements five callback interfaces in one object over three untyped captures, so one instance
 * can be registered wherever any of these interfaces is expected. Each method casts the captures
 * to the types it needs, so an instance only works for the methods whose casts match what it was
 * built with. then and onSuccess forward the captures and the incoming value to static helpers.
 * The three listener methods share one order: clear the task's main handler, then hand the outcome
 * to the executor.
 */
package app.dispatch

import app.callbacks2.ListenerRunnable
import app.flow2.CompletionRunnable
import app.flow2.MainThreadTask
import app.remoteconfig.RemoteConfigStorage
import callbacks.CompletionListener
import callbacks.FailureListener
import callbacks.ResultListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import java.util.concurrent.Executor

/**
 * Callback holding three captured values; each interface method reads them as its own types.
 */
class CapturingCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : OnSuccessListener<Any>, ResultListener, CompletionListener, FailureListener, Continuation<Any?, Any?> {

    override fun then(task: Task<Any?>): Any? =
        FirebaseRemoteConfig.f(
            first as FirebaseRemoteConfig,
            second as Task<*>,
            third as Task<*>,
            task,
        )

    override fun onSuccess(value: Any?) {
        RolloutsStateSubscriptionsHandler.a(
            first as RolloutsStateSubscriptionsHandler,
            second as Task<*>,
            third as RolloutsStateSubscriber,
            value as ConfigContainer,
        )
    }

    override fun onResult(result: RemoteConfigStorage) {
        val typed = first as MainThreadTask
        val threadPoolUtils = second as Executor
        val completion = third as ResultListener
        // Passing null removes every pending callback and message on that handler, not just those
        // posted for this request. Because this happens before the result is queued, nothing still
        // pending on the handler runs after the hand-off.
        typed.mainHandler.removeCallbacksAndMessages(null)
        // The listener runs later on the executor, not on the calling thread.
        threadPoolUtils.execute(ListenerRunnable(6, completion, result))
    }

    override fun onFailure(ex: Throwable) {
        val typed = first as MainThreadTask
        val threadPoolUtils = second as Executor
        val completion = third as FailureListener
        typed.mainHandler.removeCallbacksAndMessages(null)
        threadPoolUtils.execute(ListenerRunnable(5, completion, ex))
    }

    override fun onComplete() {
        val typed = first as MainThreadTask
        val threadPoolUtils = second as Executor
        val completion = third as CompletionListener
        typed.mainHandler.removeCallbacksAndMessages(null)
        threadPoolUtils.execute(CompletionRunnable(completion, 0))
    }
}
