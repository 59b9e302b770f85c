/*
 * Runs one of many small suspend routines, picked by the integer label given at construction,
 * using the two captured values and the receiver passed to invoke. Labels 0 through 28 each select
 * a branch, and any other label runs the last one. Each branch casts the captured values and the
 * receiver to the types it needs, so a wrong pairing of label and values fails with a cast
 * exception when invoked. Some branches chain together: label 11 launches a new instance with
 * label 10 to play a phase sound, storing it as the session's sound job. Several branches suspend
 * across frames, delays or cancellation rather than returning at once.
 */
package app.analytics

import C.d1_2
import C.f1_2
import android.view.Choreographer
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import app.calendar.CalendarViewModel
import app.calendar.CallbackEvent
import app.calendar.ResetEvent
import app.history.ScrollToMonth
import app.messages.ResourceMessage
import app.presets.AddPresetRequest
import app.sharing.SharedWorkoutViewModel
import app.timer.session.TimerSession
import app.timer.settings.SoundMode
import app.timer.sound.SaveSoundModeBlock
import app.timer.sound.SoundModeEventParams
import app.timer.sound.SoundModeViewModel
import app.timer.state.FinishedPhase
import app.timer.state.LastSecondEvent
import app.timer.state.PhaseChangedEvent
import app.timer.state.PreparePhase
import app.timer.state.RestPhase
import app.timer.phase.TimerEvent
import app.timer.phase.TimerPhase
import app.timer.state.WorkPhase
import app.timerscreen.TimerScreenViewModel
import app.workouts.WorkoutsRepository
import app.workouts.WorkoutsStoreUpdate
import app.timer.coroutines.e1_2
import com.zenrolio.interval.timer.core.player.PlayerAudio
import com.zenrolio.interval.timer.core.player.PlayerAudioFactory
import com.zenrolio.interval.timer.feature.workouts.internal.SharedPreset
import java.time.YearMonth
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend blocks selected by [label]. Blocks that work on a receiver get it from [invoke];
 * the others use the captured [first] and [second] values.
 */
internal class SuspendBlocks(
    private val label: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first as null, for blocks such as 11 or 21 that read only the second value and the
     * receiver.
     */
    constructor(label: Int, second: Any?) : this(label, null, second)

    /**
     * Most branches return Unit; 25, 27 and 28 return the result of their last call, while 24 and
     * 26 only end through cancellation.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (label) {
        0 -> {
            (first as E.l_2).a(second as E.g_2)
            Unit
        }
        1 -> {
            (first as E.l_2).a(second as E.h_2)
            Unit
        }
        // Tracks the popup's anchor on screen once per frame for as long as the receiver scope is
        // active.
        2 -> {
            val popup = second as A1.N_2
            val scope = receiver as CoroutineScope
            while (scope.isActive) {
                if (coroutineContext[X0.i0_2.d] != null) {
                    throw ClassCastException()
                }
                withFrameNanos(A1.f_2.f)
                val location = popup.s
                // The old coordinates are read before getLocationOnScreen overwrites the same
                // shared array; a move from (100, 200) to (100, 240) calls g(), an unchanged
                // position does not.
                val prevX = location[0]
                val prevY = location[1]
                popup.d.getLocationOnScreen(location)
                if (prevX != location[0] || prevY != location[1]) {
                    popup.g()
                }
            }
            Unit
        }
        3 -> {
            val state = first as C.n_2
            val mutex = state.c
            val scrollScope = state.b
            // coroutineScope does not return until the block and any children it starts have
            // finished.
            coroutineScope(
                A.w0_2(
                    A.t0_2.UserInput,
                    mutex,
                    second as Function2<Any?, Any?, Any?>,
                    scrollScope,
                    null
                )
            )
            Unit
        }
        4 -> {
            (first as C.Q0_2).f(A.t0_2.UserInput, second as Function2<Any?, Any?, Any?>)
            Unit
        }
        5 -> {
            (first as Fc.g0_2).V()
            (second as C.q0_2).e()
            Unit
        }
        6 -> {
            // A new empty list is built on every invoke, so nothing carries over between runs.
            val list = ArrayList<Any?>()
            (first as E.l_2).a.b(E.f_2(0, list, second as k0.t0_2))
            Unit
        }
        7 -> {
            val repository = first as WorkoutsRepository
            repository.store.update(WorkoutsStoreUpdate(repository, second as List<*>, null, 0))
            Unit
        }
        8 -> {
            // A null mode means sound is off, SOUND means sound on, and any other mode is treated
            // as voice guidance, both for the logged event and for the toast.
            val mode = first as SoundMode?
            val viewModel = second as SoundModeViewModel
            viewModel.analytics().logEvent(
                when (mode) {
                    null -> "TimerSoundDeactivate"
                    SoundMode.SOUND -> "TimerSoundActivate"
                    else -> "TimerVoiceGuidanceActivate"
                },
                SoundModeEventParams(viewModel, 5)
            )
            // The mode is saved before the toast is shown, after the change event has been logged.
            viewModel.preferencesStore().edit(SaveSoundModeBlock(mode, null, 0))
            when (mode) {
                null -> {
                    viewModel.analytics().logEvent("SoundOffToastShow", A.P0_2(1))
                    viewModel.showMessage(ResourceMessage(2131952391))
                }
                SoundMode.SOUND -> {
                    viewModel.analytics().logEvent("SoundOnToastShow", A.P0_2(1))
                    viewModel.showMessage(ResourceMessage(2131952393))
                }
                else -> {
                    viewModel.analytics().logEvent("VoiceGuidanceToastShow", A.P0_2(1))
                    viewModel.showMessage(ResourceMessage(2131952529))
                }
            }
            Unit
        }
        9 -> {
            (second as Ic.k).b(Ic.r_2(receiver as Hc.y_2, 0))
            Unit
        }
        10 -> {
            val session = first as TimerSession
            val player = session.player
            // The phase type picks the sound; a finished phase gives null, so nothing plays but
            // the delay and stop below still run.
            val sound = when ((second as PhaseChangedEvent).phase) {
                is WorkPhase -> session.soundSettings.sounds.workSound
                is RestPhase -> session.soundSettings.sounds.restSound
                is PreparePhase -> session.soundSettings.sounds.prepareSound
                is FinishedPhase -> null
            }
            var audio: PlayerAudio? = null
            if (sound != null) {
                audio = PlayerAudioFactory.create(sound)
            }
            // Both a missing sound and a null result from the factory skip playback.
            if (audio != null) {
                player.play(1, audio)
            }
            // The sound may play for up to 5 seconds; if the job is cancelled during this delay,
            // the delay throws and stop() here is skipped.
            delay(5000L)
            player.stop()
            Unit
        }
        11 -> {
            val event = receiver as TimerEvent
            val session = second as TimerSession
            val player = session.player
            val settings = session.soundSettings
            // Sounds play only when sound is enabled and the mode is SOUND; in every other case,
            // voice mode included, the vibrator is used if vibration is enabled. Events other than
            // the two below do nothing in sound mode.
            if (settings.isEnabled && settings.mode == SoundMode.SOUND) {
                when (event) {
                    is LastSecondEvent -> {
                        // Stopping first keeps the last-second sound from overlapping whatever was
                        // playing.
                        player.stop()
                        player.play(1, PlayerAudio.Asset("sounds/progress_last_second.wav"))
                    }
                    is PhaseChangedEvent -> {
                        player.stop()
                        // The previous phase sound is cancelled so only one timed playback runs at
                        // a time; the new job inherits the current context, so its parent is the
                        // calling coroutine's job.
                        session.soundJob?.cancel()
                        session.soundJob = CoroutineScope(coroutineContext).launch {
                            SuspendBlocks(10, session, event).invoke(this)
                        }
                    }
                }
            } else if (settings.isVibrationEnabled) {
                session.vibrator.vibrate()
            }
            Unit
        }
        12 -> {
            (second as Jc.f_2).h(receiver as Ic.l_2)
            Unit
        }
        13 -> {
            f1_2.b(first as Q0.H_2, L.e_2(second as L.b_2, null, 0))
            Unit
        }
        14 -> {
            e1_2.r(first as M.h_2, second as C.j_2)
            Unit
        }
        15 -> {
            d1_2.d(first as Q0.H_2, null, null, P.A_2(second as a0.f0_2, 1), 7)
            Unit
        }
        16 -> {
            val preset = second as SharedPreset
            val viewModel = first as SharedWorkoutViewModel
            viewModel.logPresetEvent(preset, "SharedMultiWorkoutBottomSheetAddClick")
            viewModel.presetUseCases.addPreset.execute(AddPresetRequest(preset.preset, false, false))
            viewModel.showMessage(ResourceMessage(2131952237))
            viewModel.analytics.logEvent("SharedWorkoutAddedToastShow", A.y_2(22, viewModel, preset))
            Unit
        }
        17 -> {
            // Receivers of any other type leave the block doing nothing.
            if (receiver is P6.g_2) {
                I.G_2.f(second as I.G_2, 0)
            }
            Unit
        }
        18 -> {
            // The block runs on the main dispatcher and this branch waits for it to finish.
            withContext(
                Dispatchers.Main,
                C9.b_2(first as androidx.lifecycle.t_2, second as Rb.h_2, null, 5)
            )
            Unit
        }
        19 -> {
            val vm = first as Rb.h_2
            // The IO work finishes before the posted task is queued, so the task sees its results.
            withContext(Dispatchers.IO, A1.a_2(vm, null, 6))
            vm.a.post(M3.a_2(second as Fc.i_2, 1))
            Unit
        }
        20 -> {
            val vm = first as Rb.h_2
            val text = second as String
            // When vm.c is false, the branch suspends until the next Choreographer frame callback
            // resumes it, and a cancellation handler built from the same callback is registered.
            if (!vm.c) {
                // Wait for the next frame before continuing
                val scope = CoroutineScope(coroutineContext)
                suspendCancellableCoroutine<Unit> { continuation ->
                    val callback = Rb.g_2(vm, scope, continuation)
                    Choreographer.getInstance().postFrameCallback(callback)
                    continuation.invokeOnCancellation(G0.e_2(callback, 2))
                }
            }
            // The text is handled in the Fc.o0_2.b context only after the optional frame wait.
            withContext(Fc.o0_2.b, C9.b_2(vm, text, null, 6))
            Unit
        }
        21 -> {
            (second as TimerScreenViewModel).handlePhase(receiver as TimerPhase)
            Unit
        }
        22 -> {
            val viewModel = first as CalendarViewModel
            viewModel.refresh()
            // The data is refreshed before the scroll event, so the target month is loaded when
            // the view scrolls.
            viewModel.sendEvent(ScrollToMonth(second as YearMonth))
            Unit
        }
        23 -> {
            val viewModel = first as CalendarViewModel
            // When another month is shown, the view is reset, the current month is set after 300
            // ms, and the callback follows 200 ms later, about 500 ms in all; when the current
            // month is already shown, the callback is sent at once.
            if (viewModel.displayedMonth() != viewModel.currentMonth()) {
                viewModel.sendEvent(ResetEvent)
                delay(300L)
                viewModel.setDisplayedMonth(viewModel.currentMonth())
                delay(200L)
            }
            viewModel.sendEvent(CallbackEvent(second as Function0<Unit>))
            Unit
        }
        24 -> {
            val node = receiver as X0.N0_2
            val owner = second as X0.V_2
            // Suspends with no resume path, so the branch ends only by cancellation, which runs
            // the handler built from the node and owner.
            suspendCancellableCoroutine<Nothing> { continuation ->
                val session = owner.b
                val handle = session.a
                handle.c()
                session.b.set(app.ime.T_2(session, handle))
                continuation.invokeOnCancellation(A1.p_2(7, node, owner))
            }
        }
        25 -> {
            // Waits for one frame before reading the flow; a null flow ends the branch with Unit.
            withFrameMillis(X8.f_2(3))
            val flow = (first as Y.b_2).k()
            if (flow != null) {
                Ic.Q0_2.j(flow as Ic.Q0_2, Ic.r_2(second as Y.l_2, 2))
            } else {
                Unit
            }
        }
        26 -> {
            val job = first as Fc.g0_2?
            val cursorState = second as Y.f_2
            // A previous job, if any, is passed to Fc.C_2.s before the cursor animation starts.
            if (job != null) {
                Fc.C_2.s(job)
            }
            // Sets the value to 1, then either holds it until cancellation when cursorState.a is
            // false, or after 500 ms toggles between 0 and 1 every 500 ms, a one-second cycle; the
            // finally block resets it to 0 on cancellation.
            try {
                (cursorState.c as k0.h1_2).i(1.0F)
                if (!cursorState.a) {
                    awaitCancellation()
                }
                delay(500L)
                while (true) {
                    (cursorState.c as k0.h1_2).i(0.0F)
                    delay(500L)
                    (cursorState.c as k0.h1_2).i(1.0F)
                    delay(500L)
                }
            } finally {
                (cursorState.c as k0.h1_2).i(0.0F)
            }
        }
        27 -> {
            X0.d1_2.a(first as Y.m_2, second as C.l_2)
        }
        28 -> {
            // A null classifier returns null without running the block.
            val classifier = first as TextClassifier?
            if (classifier != null) {
                (second as suspend (TextClassifier) -> Any?).invoke(classifier)
            } else {
                null
            }
        }
        else -> {
            // Copies all four values onto the target before calling its b() method, so b() sees
            // the complete new set.
            val target = first as b0.y0_2
            val values = second as app.timer.coroutines.Y_2
            target.a = values.a
            target.b = values.b
            target.c = values.c
            target.d = values.d
            target.b()
            Unit
        }
    }
}
