/*
 * Plays sound, voice and haptic cues for the stored workout timer. `start` follows the settings
 * flow into `settings` and follows the stored timer models. For each model it rebuilds the cue job
 * and then updates a shared wake-lock helper. Only a RUNNING model gets a timer from the factory.
 * Its events and ticks are collected in two child coroutines on the default dispatcher.
 * `playSound` acts only in SOUND mode and `speak` only in VOICE mode, and both read the latest
 * `settings`.
 */
package app.playback

import app.audio.VolumeEventListener
import app.audio.WakeLockController
import app.bravetia.ObserveTimerUseCase as ObserveTimerPersistenceUseCase
import app.settings.Settings2
import app.settings.proto.SettingsController
import app.speech.LocaleChecker
import app.speech.UtteranceSource
import app.time2.AppDispatchers
import app.timer.phase.TimerFactoryContract
import app.timer.phase.TimerListener
import assets.AssetsModuleInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.settings.AlertType
import app.timer.phase.ExerciseName
import app.timer.phase.PhaseChange
import app.timer.phase.SpeechEvent
import app.timer.phase.SpeechEventDone
import app.timer.phase.SpeechEventError
import app.timer.phase.SpeechEventFinish
import app.timer.phase.SpeechEventLabel
import app.timer.phase.SpeechEventOther
import app.timer.phase.SpeechEventPause
import app.timer.phase.SpeechEventResume
import app.timer.phase.SpeechEventSkip
import app.timer.phase.SpeechEventStart
import app.timer.phase.SpeechEventStop
import app.timer.phase.TimerEvent
import app.timer.phase.TimerPhase2
import app.timer.phase.TimerStateFinished
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning
import app.timer.steps.TimerModel
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer
import com.zenrolio.interval.timer.core.player.PlayerAudio
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.common.getExerciseNameRes
import kotlinx.coroutines.runBlocking
import playback.AudioPlayer

class TimerCoordinator(
    val applicationScope: CoroutineScope,
    val observeTimerPersistenceUseCase: ObserveTimerPersistenceUseCase,
    val timerFactory: TimerFactoryContract,
    val audioPlayer: AudioPlayer,
    val hapticFeedback: VolumeEventListener,
    val settingsController: SettingsController,
    val ttsService: LocaleChecker,
    val voiceLineProvider: UtteranceSource,
    val dispatchers: AppDispatchers,
    val powerManagerController: WakeLockController,
    val assetsModuleInstaller: AssetsModuleInstaller,
) : TimerListener {

    /**
     * `timerJob` holds the current processor and `ttsJob` holds the coroutine collecting from it.
     * Both are cleared on every new model.
     */
    var timerJob: WorkoutTimerProcessor? = null
    var ttsJob: Job? = null

    /**
     * The constructing thread blocks until the settings flow emits its first value, and a null
     * value falls back to the defaults. If the flow completed without emitting, `first` would
     * throw NoSuchElementException.
     */
    var settings = runBlocking { settingsController.observeSettings().first { true } } ?: Settings2.DEFAULT

    val scope: CoroutineScope get() = applicationScope

    /**
     * Follows the stored settings and the stored timer for as long as the application scope
     * lives: each new timer model replaces the cue job and updates the wake lock.
     */
    fun start() {
        // Each emission replaces `settings`, so the cue methods react to setting changes without
        // restarting the timer.
        settingsController.observeSettings()
            .onEach { settings = it }
            .launchIn(applicationScope)
        // One wake-lock helper is created per `start` call and updated with every model.
        val wakeLock = WakeLockLambda(this)
        observeTimerPersistenceUseCase.timers()
            .onEach { model ->
                restartCues(model)
                wakeLock.update(model)
            }
            .launchIn(applicationScope)
    }

    /** Only a running timer plays cues; any other state stops what is playing. */
    private fun restartCues(model: TimerModel?) {
        // Cancelling the parent job also cancels both child collectors launched below, so the old
        // timer's cues stop before a new one starts.
        ttsJob?.cancel()
        ttsJob = null
        timerJob = null
        // A missing model and any state other than RUNNING both silence the audio player and
        // text-to-speech, and no new timer is created.
        if (model == null || model.state != TimerPhase2.RUNNING) {
            audioPlayer.stop()
            ttsService.stop()
            return
        }
        val timer = timerFactory.create(model)
        timerJob = timer
        // Events and ticks are collected in separate child coroutines so neither stream waits for
        // the other.
        ttsJob = applicationScope.launch(dispatchers.default) {
            launch {
                timer.observeEvents().collect { event ->
                    // A phase change also vibrates when vibration is on (the body of
                    // SuspendActionLambda kind 0, which also names the presets and main screens).
                    if (event is PhaseChange && settings.vibrationEnabled) hapticFeedback.onVolumeChanged()
                    playSound(event)
                }
            }
            launch { timer.observeTicks().collect { speak(it) } }
        }
    }

    /** SOUND mode: each phase starts with its sound, and the last seconds of a phase tick. */
    private fun playSound(event: TimerEvent) {
        // A local snapshot makes the mode check and the chosen sound come from the same settings,
        // even if the field changes during the call.
        val settings = settings
        if (!settings.soundEnabled || settings.alertType != AlertType.SOUND) return
        // A phase change picks the work, rest or finish sound. Any other event posts the
        // last-second tick asset, but only when the player is an AsyncRingtonePlayer, and is
        // ignored otherwise.
        when (event) {
            is PhaseChange -> {
                val sound = when (event.phase) {
                    is TimerStateRunning -> settings.sounds.workSound
                    is TimerStatePaused -> settings.sounds.restSound
                    is TimerStateFinished -> settings.sounds.finishSound
                    else -> null
                }
                // Stopping first keeps sounds from overlapping, and it also leaves silence for a
                // phase that has no sound.
                audioPlayer.stop()
                sound?.let(audioPlayer::play)
            }
            else -> (audioPlayer as? AsyncRingtonePlayer)
                ?.postMessage(AsyncRingtonePlayer.MSG_PLAY, PlayerAudio.Asset("sounds/progress_last_second.wav"))
        }
    }

    /** VOICE mode: phase words, the 5 to 1 countdown and exercise names are spoken. */
    private suspend fun speak(event: SpeechEvent) {
        val settings = settings
        if (!settings.soundEnabled || settings.alertType != AlertType.VOICE) return
        // The default locale is used both for fixed phrases and for formatting the countdown
        // number.
        val locale = Locale.getDefault()
        // Each event maps to text to speak, or to null when nothing more should be said.
        // SpeechEventError speaks its seconds left formatted for the locale, so 3 becomes "3".
        val text = when (event) {
            SpeechEventStart -> ttsService.phrase(R.string.speech_get_ready)
            SpeechEventStop, SpeechEventPause -> ttsService.phrase(R.string.speech_work)
            SpeechEventSkip -> ttsService.phrase(R.string.speech_rest)
            SpeechEventResume, SpeechEventDone -> ttsService.phrase(R.string.speech_next)
            SpeechEventFinish -> ttsService.phrase(R.string.speech_finished)
            is SpeechEventError -> NumberFormat.getInstance(locale).format(event.secondsLeft)
            is ExerciseName -> {
                // Names pass VoiceFilterCollector; a user's name is spoken in the language it is
                // written in when text-to-speech has it.
                var name: ExerciseName? = null
                // The collector checks sound and VOICE mode again against the current settings. If
                // that check fails, `name` stays null and nothing is spoken.
                VoiceFilterCollector({ name = it }, this).emit(event)
                when (val exerciseName = name) {
                    is SpeechEventLabel -> ttsService.phrase(exerciseName.featuredExercise.getExerciseNameRes())
                    is SpeechEventOther -> {
                        // The name is passed as both the text and the fallback, and it is spoken
                        // with the locale that comes back. The branch yields null so the final
                        // step does not speak it a second time.
                        val utterance = voiceLineProvider.resolveSpeechLocale(
                            exerciseName.exerciseName, locale, exerciseName.exerciseName
                        )
                        ttsService.speak(utterance.text, utterance.locale)
                        null
                    }
                    null -> null
                }
            }
        }
        text?.let { ttsService.speak(it, locale) }
    }
}
