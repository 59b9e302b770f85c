package app.playback

import app.audio.VolumeEventListener
import app.audio.WakeLockController
import app.bravetia.ObserveTimerPersistenceUseCase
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import sound.AudioPlayer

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

    var timerJob: WorkoutTimerProcessor? = null
    var ttsJob: Job? = null

    /**
     * runBlocking blocks the constructing thread until the first settings value arrives; first {
     * true } takes that first element, and a null falls back to Settings2.DEFAULT. settings is var
     * so readers such as VoiceFilterCollector see a replaced value.
     */
    var settings = runBlocking { settingsController.observeSettings().first { true } } ?: Settings2.DEFAULT
}
