/*
 * Runs one of many unrelated coroutine bodies, picked by the case number fixed at construction,
 * each time this suspend function object is invoked. Each instance holds up to three untyped
 * argument slots, which the chosen case casts to the types it expects, along with the receiver
 * passed to invoke. A wrong caseId or argument order surfaces only as a ClassCastException at
 * invocation. Some cases build further instances of this class: case 4 wraps its block in a case 3
 * instance and case 19 hands a case 18 instance onward. The largest cases speak workout
 * announcements through TextToSpeech and queue bring-into-view requests by rectangle containment.
 */
package app.analytics

import A.G_2
import A.H_2
import A.N_2
import A.t0_2
import A.w0_2
import A.y_2
import X0.a1_2
import X0.e1_2
import android.content.res.Configuration
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.datastore.preferences.protobuf.x0_2
import announcement.Announcement
import announcement.CountdownAnnouncement
import announcement.FinishAnnouncement
import announcement.HalfwayAnnouncement
import announcement.NamedAnnouncement
import announcement.NumberedRoundAnnouncement
import announcement.PrepareAnnouncement
import announcement.RestAnnouncement
import announcement.RoundAnnouncement
import announcement.StartAnnouncement
import announcement.WorkAnnouncement
import announcer.AnnouncementFlow
import announcer.AnnouncementPredicate
import announcer.WorkoutAnnouncer
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import k0.i1_2
import k0.k1_2
import k0.s1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import localization.LocalizedUtteranceFactory
import message.ToastMessage
import model.TimerSettings
import presets.SavePresetCommand
import settings.SettingsObserver
import settings.SettingsRepository
import sharing.SharedWorkoutViewModel
import speech.DetectionFailureListener
import speech.LanguageDetector
import speech.TextToSpeechSpeaker
import app.speech.Utterance
import storage.PresetRepositoryImpl

/**
 * Suspend block shared by several call sites; [caseId] selects which body runs.
 */
class SuspendLambdaState(
    firstArg: Any?,
    secondArg: Any?,
    thirdArg: Any?,
    completion: Continuation<Any?>?,
    private val caseId: Int
) : suspend (Any?) -> Any? {

    /**
     * Builds case 7, storing the job as secondArg and the block as thirdArg, which are the two
     * slots case 7 casts.
     */
    constructor(job: Fc.g0_2, block: Function2<*, *, *>, completion: Continuation<Any?>?) :
        this(null, job, block, completion, 7)

    /**
     * Leaves firstArg null, so it fits cases that read only the second and third slots, such as
     * the case 3 and case 18 instances built inside invoke.
     */
    constructor(secondArg: Any?, thirdArg: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, secondArg, thirdArg, completion, caseId)

    /**
     * Fills only thirdArg, which suits cases such as 10 and 15 that read no other slot.
     */
    constructor(thirdArg: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, null, thirdArg, completion, caseId)

    private var firstArg: Any? = firstArg

    private var secondArg: Any? = secondArg

    private var thirdArg: Any? = thirdArg

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseId) {
            0 -> {
                val press = secondArg as E.n_2
                // The delay is cancellable, so if the coroutine is cancelled while waiting, the
                // press is neither forwarded nor assigned to n.
                delay(H_2.a)
                (firstArg as E.l_2).a(press)
                (thirdArg as G_2).n = press
                Unit
            }

            // Forwards secondArg to firstArg's a, then calls a() on thirdArg only when thirdArg is
            // non-null.
            1 -> {
                (firstArg as E.l_2).a(secondArg as E.i_2)
                (thirdArg as Fc.O_2?)?.a()
                Unit
            }

            2 -> {
                val holder = firstArg as A9.F_2
                val itemCount = thirdArg as i1_2
                // Compares holder.d.size with itemCount.h() and calls f with 0 only when the size
                // is larger, then passes the size to itemCount.i either way. For example, h() of 3
                // with size 5 calls f and passes 5, while h() of 5 with size 2 skips f and passes
                // 2.
                if (holder.d.size > itemCount.h()) {
                    I.G_2.f(secondArg as I.G_2, 0)
                }
                itemCount.i(holder.d.size)
                Unit
            }

            3 -> {
                val running = (secondArg as C.r_2).d as k1_2
                // The flag stays true only while the block runs, and the finally clears it even
                // when the block throws or is cancelled.
                running.value = true
                try {
                    (thirdArg as suspend (C.u0_2) -> Any?)(receiver as C.u0_2)
                } finally {
                    running.value = false
                }
                Unit
            }

            4 -> {
                val owner = firstArg as C.r_2
                val scrollScope = owner.c
                val priority = owner.b
                // Wrapping the caller's block in case 3 makes owner.d read true for exactly as
                // long as the block runs. coroutineScope then does not return until every child it
                // starts has finished.
                val block = SuspendLambdaState(owner, thirdArg as Function2<*, *, *>, null, 3)
                coroutineScope(
                    w0_2(secondArg as t0_2, scrollScope, block, priority, null) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }

            5 -> {
                val node = secondArg as C.Q0_2
                // k is assigned before the block runs on node.l, so anything reading k during the
                // block sees this receiver.
                node.k = receiver as C.u0_2
                (thirdArg as suspend (C.O0_2) -> Any?)(node.l)
                Unit
            }

            6 -> {
                val gesture = firstArg as P.B0_2
                val target = secondArg as C.q0_2
                gesture.invoke(target, C0.e_2((thirdArg as Q0.B_2).c))
                Unit
            }

            7 -> {
                val scope = receiver as CoroutineScope
                (secondArg as Fc.g0_2).V()
                (thirdArg as suspend (CoroutineScope) -> Any?)(scope)
                Unit
            }

            8 -> {
                val channel = secondArg as Hc.B_2
                // Failures from channel.l are returned rather than thrown: success becomes Unit, a
                // failure becomes Hc.q_2.a of the exception, and either is wrapped by Hc.s_2.
                val outcome = runCatching { channel.l(thirdArg) }
                val value: Any? = if (outcome.isSuccess) Unit else Hc.q_2.a(outcome.exceptionOrNull())
                Hc.s_2(value)
            }

            9 -> {
                val flow = secondArg as AnnouncementFlow
                // Collection goes through an Ic.Z_2 built from the predicate and the downstream
                // collector.
                val collector = Ic.Z_2(thirdArg as AnnouncementPredicate, receiver as FlowCollector<Any?>)
                try {
                    flow.collect(collector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends the flow quietly.
                    if (e.owner !== collector) {
                        throw e
                    }
                    // Even after this collector's own abort, ensureActive still throws if the
                    // coroutine was cancelled meanwhile, so the quiet stop cannot mask a
                    // cancellation.
                    coroutineContext.ensureActive()
                }
                Unit
            }

            // Nothing is spoken while the speaker is not ready. In that case the announcement is
            // dropped rather than kept for later.
            10 -> {
                val event = receiver as Announcement
                val announcer = thirdArg as WorkoutAnnouncer
                val speaker = announcer.speaker
                val factory = announcer.utteranceFactory as LocalizedUtteranceFactory
                var context = factory.context
                val supported = (factory.speaker as TextToSpeechSpeaker).isLanguageAvailable(Locale.getDefault())
                // Whether the device locale can be spoken decides both the utterance locale and
                // which resources the strings below come from.
                val locale = if (supported) Locale.getDefault() else Locale.ENGLISH
                if (!supported) {
                    // Fall back to English resources when the device language can't be spoken.
                    val configuration = Configuration(context.resources.configuration)
                    configuration.setLocale(Locale.ENGLISH)
                    context = context.createConfigurationContext(configuration)
                }
                // Each announcement maps to one string, with three exceptions. Countdowns speak
                // their number, named announcements are always tagged English whatever the device
                // locale, and numbered rounds are built by the factory from the round string plus
                // the number.
                val utterance = when (event) {
                    is StartAnnouncement -> Utterance(context.getString(2131951932), locale)
                    is WorkAnnouncement -> Utterance(context.getString(2131951926), locale)
                    is CountdownAnnouncement -> Utterance(event.value.toString(), locale)
                    is RestAnnouncement -> Utterance(context.getString(2131951933), locale)
                    is RoundAnnouncement -> Utterance(context.getString(2131952534), locale)
                    is FinishAnnouncement -> Utterance(context.getString(2131952341), locale)
                    is HalfwayAnnouncement -> Utterance(context.getString(2131952241), locale)
                    is PrepareAnnouncement -> Utterance(context.getString(2131951940), locale)
                    is NamedAnnouncement -> Utterance(context.getString(app.ui.util2.G_2.u(event.kind)), Locale.ENGLISH)
                    is NumberedRoundAnnouncement ->
                        factory.createUtterance(context.getString(2131952534), locale, event.number)
                }
                // Start, countdown, rest and finish cut off any speech in progress through
                // QUEUE_FLUSH below, while every other kind waits behind it through QUEUE_ADD.
                val interrupts = when (event) {
                    is StartAnnouncement, is CountdownAnnouncement, is RestAnnouncement, is FinishAnnouncement -> true
                    is WorkAnnouncement, is RoundAnnouncement, is HalfwayAnnouncement, is PrepareAnnouncement,
                    is NamedAnnouncement, is NumberedRoundAnnouncement -> false
                }
                val ttsSpeaker = speaker as TextToSpeechSpeaker
                val textToSpeech = ttsSpeaker.textToSpeech
                if (ttsSpeaker.isReady.value == true) {
                    val targetLocale = utterance.locale
                    // When the utterance locale is unavailable, the engine is switched to English
                    // and the cached languageCode is updated to match.
                    if (!ttsSpeaker.isLanguageAvailable(targetLocale)) {
                        textToSpeech.setLanguage(Locale.ENGLISH)
                        ttsSpeaker.languageCode = Locale.ENGLISH.language
                    } else {
                        // On first use the cache is seeded from the voice locale, or from the
                        // engine language when there is no voice. After that, setLanguage runs
                        // only when the cached code differs from the target. For example, a cache
                        // of en with a German target calls setLanguage and stores de, while a
                        // second German utterance skips the call.
                        val current = ttsSpeaker.languageCode
                            ?: (textToSpeech.voice?.locale ?: textToSpeech.language)?.language
                        ttsSpeaker.languageCode = current
                        if (current != targetLocale.language) {
                            textToSpeech.setLanguage(targetLocale)
                            ttsSpeaker.languageCode = targetLocale.language
                        }
                    }
                    val settingsRepository = ttsSpeaker.settingsRepository as SettingsRepository
                    // Reads the current settings through g2.g_2.Z with an N_2 over the repository.
                    // When the result is null, TimerSettings.DEFAULT supplies the stream.
                    val settings = g2.g_2.Z(N_2(settingsRepository, null, 19)) as TimerSettings?
                    val audioStream = settings?.audioStream ?: TimerSettings.DEFAULT.audioStream
                    // The chosen audio stream, passed through Fc.C_2.H, goes into the streamType
                    // parameter, which TextToSpeech uses to select the output stream.
                    val parameters = x0_2.s("streamType" to Fc.C_2.H(audioStream))
                    val queueMode = if (interrupts) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
                    textToSpeech.speak(utterance.text, queueMode, parameters, null)
                }
                Unit
            }

            11 -> {
                val block = secondArg as suspend (CoroutineScope, FlowCollector<Any?>) -> Any?
                block(receiver as CoroutineScope, thirdArg as FlowCollector<Any?>)
                Unit
            }

            12 -> {
                val animation = firstArg as androidx.compose.foundation.lazy.layout.d_2
                try {
                    // k is set true only when animateTo returns normally, whereas e(false) in the
                    // finally runs after completion, failure or cancellation alike.
                    animation.p.animateTo(
                        0f,
                        secondArg as AnimationSpec<Float>,
                        block = K.v_2(thirdArg as G0.d_2, animation, 1) as Animatable<Float, AnimationVector1D>.() -> Unit
                    )
                    (animation.k as k1_2).value = true
                } finally {
                    animation.e(false)
                }
                Unit
            }

            13 -> {
                val node = firstArg as M.h_2
                val responder = node.a
                val rectProvider = M.f_2(node, secondArg as W0.o0_2, thirdArg as Q0.f_2)
                val bringIntoView = responder as C.h_2
                val rect = rectProvider.invoke() as C0.f_2?
                if (rect != null && !bringIntoView.F0(rect, bringIntoView.i)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = C.h_2.a_2(rectProvider, continuation)
                        val queue = bringIntoView.e
                        val requests = queue.a
                        val requestedRect = request.a.invoke() as C0.f_2?
                        if (requestedRect == null) {
                            request.b.resume(Unit)
                        } else {
                            request.b.invokeOnCancellation(y_2(2, queue, request) as (Throwable?) -> Unit)
                            // Insert behind the newest request whose area contains this one.
                            run {
                                // Scans queued requests from newest to oldest. If the intersection
                                // equals the new rect, the new rect lies inside that older one and
                                // is inserted right after it. For example, queued (0,0,100,100)
                                // and new (10,10,20,20) give an intersection equal to the new
                                // rect. If the intersection matches neither rect, every request
                                // from that index to the end is cancelled and the scan goes on. If
                                // the older rect lies inside the new one, the scan simply moves
                                // on.
                                for (index in requests.c - 1 downTo 0) {
                                    val otherRect = (requests.a[index] as C.h_2.a_2).a.invoke() as C0.f_2?
                                    if (otherRect != null) {
                                        val intersection = requestedRect.e(otherRect)
                                        if (intersection == requestedRect) {
                                            requests.a(index + 1, request)
                                            return@run
                                        }
                                        if (intersection != otherRect) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            for (position in requests.c - 1 downTo index) {
                                                (requests.a[position] as C.h_2.a_2).b.cancel(cause)
                                            }
                                        }
                                    }
                                }
                                // Reached only when no queued rect contains the new one, so the
                                // request goes to the front.
                                requests.a(0, request)
                            }
                            // G0 is called only while j is false.
                            if (!bringIntoView.j) {
                                bringIntoView.G0()
                            }
                        }
                    }
                }
                Unit
            }

            14 -> {
                val scope = receiver as CoroutineScope
                val block = N3.j_2(thirdArg as N3.i_2, secondArg as Y3.h_2, null, 1)
                // Runs the block as an async child on Kc.o_2.a.f and awaits it, so this case
                // returns the block's result or rethrows its failure.
                scope.async(Kc.o_2.a.f, block = block as suspend CoroutineScope.() -> Any?).await()
            }

            15 -> {
                val observer = thirdArg as SettingsObserver
                // Each item from refreshRequests triggers one reload, and the item's own value is
                // ignored. The A1.a_2 block runs on Fc.M_2.a via withContext, and its result goes
                // to settingsState.i.
                val requests = observer.refreshRequests.iterator()
                while (requests.hasNext()) {
                    requests.next()
                    observer.settingsState.i(
                        withContext(Fc.M_2.a, A1.a_2(observer, null, 7) as suspend CoroutineScope.() -> Any?)
                    )
                }
                Unit
            }

            16 -> {
                val detector = firstArg as LanguageDetector
                val text = secondArg as String
                val locale = thirdArg as Locale
                // The success listener resumes through I6.b_2 with the locale, and failure and
                // cancellation both resume through DetectionFailureListener. Because
                // suspendCoroutine is not cancellable, the caller waits until one of these
                // listeners fires.
                suspendCoroutine<Any?> { continuation ->
                    val task = detector.languageIdentifier.value.identifyPossibleLanguages(text)
                    task.addOnSuccessListener(P.X_2(I6.b_2(3, continuation, locale)))
                        .addOnFailureListener(DetectionFailureListener(continuation))
                        .addOnCanceledListener(DetectionFailureListener(continuation))
                }
            }

            17 -> {
                val callbacks = secondArg as V.h_2
                // The optional d callback runs before thirdArg's a. The optional e callback runs
                // in the finally, so it runs even when d or a throws.
                try {
                    (callbacks.d as (suspend () -> Any?)?)?.invoke()
                    (thirdArg as W.f_2).a(callbacks)
                } finally {
                    (callbacks.e as (suspend () -> Any?)?)?.invoke()
                }
                Unit
            }

            18 -> {
                // This case never returns normally: a non-null receiver raises ClassCastException
                // and a null receiver raises NullPointerException.
                if (receiver != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }

            19 -> {
                val requests = k0.A_2.t(A1.O_2(firstArg as X0.s0_2, 9))
                // The requests and a case 18 instance are handed to Ic.w_2.d. If that call ever
                // returns, the exception below is thrown.
                Ic.w_2.d(requests, SuspendLambdaState(secondArg as a1_2, thirdArg as e1_2, null, 18))
                throw IllegalStateException("Interceptors flow should never terminate.")
            }

            20 -> {
                // Each invocation gets a new session holding the receiver, an empty
                // AtomicReference and the s0_2. The block's Nothing return type means it can end
                // only by throwing.
                val session = X0.r0_2(receiver as e1_2, AtomicReference<Any?>(null), thirdArg as X0.s0_2)
                (secondArg as suspend (X0.r0_2) -> Nothing)(session)
            }

            21 -> {
                val preset = firstArg as DomainPreset
                val viewModel = secondArg as SharedWorkoutViewModel
                // The save completes before the toast and the log event, so a save that throws
                // prevents both.
                val command = SavePresetCommand(preset, false, false)
                (viewModel.presetRepository as PresetRepositoryImpl).savePreset(command)
                viewModel.showMessage(ToastMessage(2131952237))
                viewModel.eventLogger.logEvent(
                    "SharedWorkoutAddedToastShow",
                    C.i_2(viewModel, preset, thirdArg as String, 17)
                )
                Unit
            }

            22 -> {
                val scope = receiver as CoroutineScope
                k0.A_2.t(app.core2.M_2(secondArg as s1_2, 1)).collect(E.f_2(1, thirdArg, scope))
                Unit
            }

            23 -> {
                (firstArg as suspend (Any?) -> Any?)(secondArg)
                (thirdArg as CoroutineScope).cancel(AnchoredDragFinishedSignal())
                Unit
            }

            24 -> {
                val block = secondArg as suspend (Any?, Any?) -> Any?
                block((thirdArg as b0.f_2).k, receiver as b0.f0_2)
                Unit
            }

            25 -> {
                val scope = receiver as CoroutineScope
                // Each invocation starts with a new empty list, which is handed with the scope and
                // thirdArg to X8.i_2.
                val interactions = ArrayList<Any?>()
                (secondArg as E.l_2).a.collect(X8.i_2(interactions, scope, thirdArg as b0.y0_2, 1))
            }

            26 -> {
                val scope = receiver as CoroutineScope
                (secondArg as E.l_2).a.collect(E.f_2(2, thirdArg as f0.l_2, scope))
            }

            27 -> {
                val view = firstArg as View
                f6.m_2.a(secondArg as List<*>, thirdArg as f6.m_2, view, view)
                Unit
            }

            28 -> (secondArg as k0.S0_2).invoke(receiver as CoroutineScope, thirdArg as k0.l0_2)

            else -> {
                val scope = receiver as CoroutineScope
                // After 300 ms, the j9.d_2 block is launched in the receiver scope so that it runs
                // alongside the spring animation to 1, which uses damping 0.67 and stiffness 100.
                // The animateTo call returns without waiting for the launched job.
                delay(300L)
                scope.launch(block = j9.d_2(thirdArg, null, 5) as suspend CoroutineScope.() -> Unit)
                (secondArg as Animatable<Float, AnimationVector1D>).animateTo(
                    1f,
                    spring(dampingRatio = 0.67f, stiffness = 100f)
                )
                Unit
            }
        }
    }
}
