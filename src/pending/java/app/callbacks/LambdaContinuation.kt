/*
 * Runs several suspend lambda bodies through one state machine. create copies the captured values
 * into a new instance tied to a completion, invoke starts that instance with a Unit result, and
 * invokeSuspend picks a body by kind and re-enters it at label. Kinds 0, 1, 2 and 4 each make one
 * suspending call: kind 2 returns that call's result, and the others return Unit. Kind 3 collects
 * a flow and then cleans up the text state. Kind 5 publishes a request and never finishes
 * normally. Kind 6 waits and then runs three animations in turn, and any other kind updates a
 * holder's ui state with a language check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import C.L_2
import C.O0_2
import C.W0_2
import C.e_2
import C.f1_2
import C.h_2
import C.i1_2
import C.i_2
import C.j_2
import C.q0_2
import android.view.View
import app.exercise4.FeatureEntryAnimation
import app.sounds.RingtoneStateHolder
import app.sounds.SoundUiState
import app.speech.TtsEngine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Several suspend lambdas share this class: `kind` picks the body,
// `label` is the resume point and the other fields hold captured values and spilled locals.
internal class LambdaContinuation(
    var scope: Any?,
    var first: Any?,
    var second: Any?,
    var third: Any?,
    val fourth: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Starts at 0 on each instance that create returns. A body sets it before a call that can
     * suspend, so the resume enters the next branch; a value the body does not handle throws
     * IllegalStateException.
     */
    var label: Int = 0

    /**
     * Leaves scope null. For kinds 0, 1, 5 and 6, create fills it in afterwards from the first
     * invoke argument.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(null, first, second, third, fourth, completion, kind)

    /**
     * Builds the kind 7 lambda, whose only captured value is the holder, kept in fourth.
     */
    constructor(holder: RingtoneStateHolder, completion: Continuation<Any?>?) :
        this(null, null, null, null, holder, completion, 7)

    /**
     * Builds a new instance so that one template can be started many times without sharing label
     * or spilled fields. Kinds 0, 1, 5 and 6 take value as their scope, kinds 2, 3 and 4 keep the
     * template's scope and ignore value, and any other kind is rebuilt from fourth alone as kind
     * 7.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0, 1, 5, 6 -> LambdaContinuation(first, second, third, fourth, continuation, kind).also { it.scope = value }
            2, 3, 4 -> LambdaContinuation(scope, first, second, third, fourth, continuation, kind)
            else -> LambdaContinuation(fourth as RingtoneStateHolder, continuation)
        }
    }

    /**
     * Returns the body's result, or COROUTINE_SUSPENDED when the new instance suspends; the
     * instance itself is never reused here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as LambdaContinuation
        if (kind == 5) {
            // This body never completes normally, so the caller always sees a suspension.
            lambda.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val target = third as e_2
                val host = second as h_2
                val controller = first as i1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val receiver = scope as O0_2
                        // Runs only on first entry; a resume at label 1 skips straight to the
                        // result check.
                        controller.e = h_2.D0(host, target)
                        val scopeHandle = fourth as Fc.g0_2
                        val onUpdate = i_2(host, controller, scopeHandle, receiver)
                        val onEnd = j_2(host, controller, target, 0)
                        // label is set before the call, so if controller.a suspends, the resume
                        // enters branch 1, which only rethrows a failure carried by result and
                        // then returns Unit.
                        label = 1
                        if (controller.a(onUpdate, onEnd, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val coroutineScope = scope as CoroutineScope
                        val pointerScope = first as Q0.H_2
                        val gesture = W0_2(coroutineScope, second as P.B0_2, third as L_2, fourth as q0_2, null)
                        label = 1
                        // Same pattern as kind 0: a suspension is passed up, and the resume ends
                        // the body with Unit or rethrows the failure.
                        if (f1_2.b(pointerScope, gesture, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                // The scope comes from the template unchanged, because create passes scope through
                // for this kind.
                val request = scope as Y3.h_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The last argument records only whether fourth was captured as non-null;
                        // its value is not passed on.
                        val interceptor = T3.l_2(
                            request, (first as N3.i_2).l, 0, request, second as Z3.h_2, third as N3.d_2,
                            fourth != null
                        )
                        label = 1
                        // Returned directly, so this lambda's result is whatever interceptor.b
                        // produces, and on resume branch 1 returns the delivered value.
                        return interceptor.b(request, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            3 -> {
                // Read on every entry, because the cleanup call needs it both on the first run and
                // on the resume.
                val textState = scope as P.e0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val writeable = first as k0.t0_2
                            val flow = k0.A_2.t(I.p_2(writeable, 6))
                            val collector = P.B_2(textState, second as app.ime.N_2, third as a0.f0_2, fourth as n1.p_2)
                            label = 1
                            // The collect runs in a nested suspend block started on this
                            // continuation, so when it finishes, this body resumes at label 1.
                            if (suspend { flow.collect(collector) }
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // Cleanup runs before the rethrow, so the text state is released even
                            // when collection fails, including through cancellation delivered at
                            // the resume.
                            P.L_2.e(textState)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            P.L_2.e(textState)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after a synchronous finish or a successful resume. A suspension returns
                // before this line, so the cleanup does not run twice.
                P.L_2.e(textState)
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val requester = scope as M.a_2
                        val value = first as app.ime.M_2
                        val textDelegate = (second as P.e0_2).a
                        val layoutResult = (third as P.L0_2).a
                        val offsetMapping = fourth as app.ime.D_2
                        // label is set early; only the requester call below can suspend, and the
                        // rectangle is fully computed before it.
                        label = 1
                        val offset = offsetMapping.b(app.billing.model.Y_2.e(value.b))
                        val rect: C0.f_2
                        // An offset inside the length uses its own box. An offset at or past the
                        // length uses the box before it: for example, offset 5 with a length of 5
                        // uses the box at 4.
                        if (offset < layoutResult.a.a.b.length) {
                            rect = layoutResult.b(offset)
                        } else if (offset != 0) {
                            rect = layoutResult.b(offset - 1)
                        } else {
                            // Empty text: use a one pixel wide area of the default text height.
                            val size = P.x0_2.b(textDelegate.b, textDelegate.g, textDelegate.h)
                            // The low 32 bits of size are read as an integer and become the
                            // rectangle's bottom edge.
                            rect = C0.f_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                        }
                        if ((requester as M.c_2).a(rect, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val adapter = third as Y.b_2
                val session = first as X0.e1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val coroutineScope = scope as CoroutineScope
                        val view: View = session.view
                        val inputMethodManager = Y.l_2(view)
                        val request = Y.r_2(session.view, Y.a_2(fourth as Y.m_2), inputMethodManager)
                        // The extra launch depends only on the flag X.b_2.a and runs beside the
                        // session in the same scope, without being awaited.
                        if (X.b_2.a) {
                            coroutineScope.launch(
                                block = A.c_2(adapter, inputMethodManager, null, 25) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // The optional callback sees the request before the adapter stores it.
                        val onRequest = second as ((Y.r_2) -> Unit)?
                        onRequest?.invoke(request)
                        // adapter.c holds the request while session.s runs, and each failure path
                        // resets it to null before rethrowing.
                        adapter.c = request
                        try {
                            // The return value of session.s is ignored. A successful resume throws
                            // KotlinNothingValueException, so the body can only end with an
                            // exception, and that exception clears adapter.c.
                            label = 1
                            session.s(request, this)
                            return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            adapter.c = null
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                            throw KotlinNothingValueException()
                        } catch (e: Throwable) {
                            adapter.c = null
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                val tween: y.A0_2
                when (label) {
                    0, 1 -> {
                        val coroutineScope: CoroutineScope
                        if (label == 0) {
                            result.getOrThrow()
                            coroutineScope = scope as CoroutineScope
                            // Spilled back into the field so the resume at label 1 can read the
                            // scope after the delay.
                            scope = coroutineScope
                            label = 1
                            if (suspend { delay(300L) }
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            coroutineScope = scope as CoroutineScope
                            result.getOrThrow()
                        }
                        // Launched as a child and not awaited, so the entry animation runs
                        // alongside the three sequential animations.
                        coroutineScope.launch(
                            block = FeatureEntryAnimation(fourth as y.d_2, null, 2) as suspend CoroutineScope.() -> Unit
                        )
                        // The spec is built once and spilled into scope, so resumes at labels 2
                        // and 3 reuse the same object.
                        tween = y.m_2.e(700, 0, y.y_2(0.58f, 0.21f, 0.45f, 0.83f), 2)
                        scope = tween
                        label = 2
                        // Animates first to 1.0. On resume, label 2 falls through to animate
                        // second, while label 3 skips ahead to third.
                        if (y.d_2.c(first as y.d_2, 1.0f, tween, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    2, 3 -> {
                        tween = scope as y.A0_2
                        result.getOrThrow()
                    }
                    4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The three animations run one after another with the same spec.
                if (label == 2) {
                    scope = tween
                    label = 3
                    if (y.d_2.c(second as y.d_2, 1.0f, tween, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // scope is cleared before the last call, because the label 4 branch needs no
                // spilled value.
                scope = null
                label = 4
                if (y.d_2.c(third as y.d_2, 1.0f, tween, null, this, 12) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                var state: SoundUiState
                var current: SoundUiState
                val holder: RingtoneStateHolder
                val stateFlow: MutableStateFlow<SoundUiState>
                var available: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The holder is the only captured value; the flow and the engine are read
                        // from it on each attempt.
                        holder = fourth as RingtoneStateHolder
                        stateFlow = holder.uiState
                        current = stateFlow.value
                        state = current
                        val engine = holder.localeChecker as TtsEngine
                        // The flow, the holder and both snapshots are spilled into the fields, so
                        // the resume at label 1 can rebuild every local.
                        first = stateFlow
                        second = holder
                        scope = current
                        third = state
                        label = 1
                        // Started directly on this continuation; if the check finishes without
                        // suspending, its value goes straight into the loop below.
                        available = suspend { engine.isLanguageAvailable() }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (available === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        state = third as SoundUiState
                        current = scope as SoundUiState
                        holder = second as RingtoneStateHolder
                        stateFlow = first as MutableStateFlow<SoundUiState>
                        available = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Retry the check until the state update wins the compare-and-set.
                do {
                    // compareAndSet compares against the snapshot taken before the check, so a
                    // change made by another writer during the check makes it fail. On success,
                    // the result of the check, which may be null, is stored as ttsAvailable.
                    if (stateFlow.compareAndSet(current, state.copy(ttsAvailable = available as Boolean?))) {
                        return Unit
                    }
                    current = stateFlow.value
                    state = current
                    val engine = holder.localeChecker as TtsEngine
                    first = stateFlow
                    second = holder
                    scope = current
                    third = state
                    label = 1
                    available = suspend { engine.isLanguageAvailable() }
                        .startCoroutineUninterceptedOrReturn(this)
                } while (available !== COROUTINE_SUSPENDED)
                // The loop exits only when the check suspends; its resume re-enters at label 1
                // with the spilled values and tries the update again.
                return COROUTINE_SUSPENDED
            }
        }
    }
}
