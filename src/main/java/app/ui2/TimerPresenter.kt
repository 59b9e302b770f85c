/*
 * Turns timer phases and remaining durations into a single UiState held in a StateFlow that the UI
 * observes. The constructor builds the first state from the given phase, remaining time and alert
 * type. After that, tick replaces the timing fields on each update, while updateSoundAlerts and a
 * launched coroutine each change one field. tick copies the prior state, so sound and speech
 * fields set elsewhere survive every tick. Durations are rounded up to whole seconds before
 * formatting, with the same format choice at construction and in tick.
 */
package app.ui2

import android.content.Context
import app.settings.AlertType
import app.speech.LocaleChecker
import app.text.ResourceText
import app.text.UiText
import app.finish.toSoundAlertType
import com.zenrolio.interval.timer.R
import java.util.Locale
import kotlinx.coroutines.flow.update
import app.timeformat.NumberFormatter
import app.timeformat.TimeSpanFormatter
import app.timer.phase.PhaseConstants
import app.timer.phase.PhaseTypeCountdown
import app.timer.phase.PhaseTypeEmpty
import app.timer.phase.PhaseTypeFinished
import app.timer.phase.PhaseTypeNamed
import app.timer.phase.SetPhase
import app.timer.phase.TimerPhase
import app.timer.phase.TimerPhase2
import app.timer.phase.TimerStateIdle
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning
import app.ui.util2.toLiteralText
import app.ui5.AnimatedNumberInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.Duration as JavaDuration
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toKotlinDuration

/**
 * context resolves the label strings used in titles, and the two formatters render plain numbers
 * and clock text.
 */
class TimerPresenter(
    phase: TimerPhase,
    remainingTime: JavaDuration,
    soundAlertType: AlertType?,
    private val context: Context,
    private val durationFormatter: TimeSpanFormatter,
    private val numberFormatter: NumberFormatter,
    applicationScope: CoroutineScope,
    ttsService: LocaleChecker,
) {
    /**
     * Declared before init, so it already holds the first state when the coroutine launched there
     * updates it; ttsSupported starts as true.
     */
    private val state = MutableStateFlow(uiState(phase, remainingTime, soundAlertType))

    /**
     * Read-only view for observers; every write goes through state.
     */
    val uiState: StateFlow<UiState> = state.asStateFlow()

    init {
        // Runs on the caller's scope after construction returns. Once the speech service is ready,
        // it replaces ttsSupported with whether the current default locale is supported and leaves
        // all other fields as they are.
        applicationScope.launch {
            ttsService.awaitReady()
            val supported = ttsService.isLocaleSupported(Locale.getDefault())
            state.update { it.copy(ttsSupported = supported) }
        }
    }

    private fun uiState(
        phase: TimerPhase,
        remainingTime: JavaDuration,
        soundAlertType: AlertType?,
    ): UiState {
        val progressInfo = phase.progressInfo()
        // Rounded up, so 4.2 s left shows as 5 and only zero shows 0.
        val roundedRemaining = remainingTime.toKotlinDuration().ceilToSeconds()
        val initialPhaseData = AnimatedNumberInfo(
            roundedRemaining.inWholeSeconds,
            durationFormatter.formatClock(roundedRemaining),
        )
        val titleText = phaseTitle(phase)
        // timeData comes from the phase's own remainingDuration, while remainingTimeData comes
        // from the remainingTime argument.
        val timerTargetDuration = phase.remainingDuration.ceilToSeconds()
        val timerNumberText = timerTargetDuration.let {
            // Idle phases under a minute show a bare number. For example, 58.3 s rounds to 59 and
            // is shown as a number, while 59.5 s rounds to 60 and uses the clock format.
            if (phase is TimerStateIdle && it < 60.seconds) {
                numberFormatter.format(it.inWholeSeconds)
            } else {
                durationFormatter.formatClock(it)
            }
        }
        return UiState(
            progressInfo = progressInfo,
            titleText = titleText,
            remainingTimeData = initialPhaseData,
            timeData = AnimatedNumberInfo(timerTargetDuration.inWholeSeconds, timerNumberText),
            nextPhaseTip = phase.nextPhase.tipFor(),
            soundAlerts = soundAlertType.toSoundAlertType(),
            ttsSupported = true,
        )
    }

    /**
     * Builds "name set/total": set 2 of 5 gives the name followed by 2/5. Any phase that is not a
     * SetPhase gets an empty title.
     */
    private fun phaseTitle(phase: TimerPhase): String = if (phase is SetPhase) {
        // A running set uses the user's exercise name when present and the work label otherwise; a
        // paused set always uses the rest label.
        val nameText = when (val setPhase: SetPhase = phase) {
            is TimerStateRunning -> setPhase.userExerciseName ?: context.getString(WORK_LABEL_RES)
            is TimerStatePaused -> context.getString(REST_LABEL_RES)
        }
        val setText = phase.set.let { numberFormatter.format(it) }
        val totalSetsText = phase.totalSets.let { numberFormatter.format(it) }
        "$nameText $setText/$totalSetsText"
    } else {
        ""
    }

    /** A settings change: only the sound button follows it. */
    fun updateSoundAlerts(alertType: AlertType?) {
        // Changes soundAlerts alone, through update, so it does not overwrite a concurrent tick.
        state.update { it.copy(soundAlerts = alertType.toSoundAlertType()) }
    }

    /**
     * Recomputes progress, title, both time texts and the next-phase tip from the new phase and
     * duration, keeping soundAlerts and ttsSupported from the current state.
     */
    fun tick(timerPhase: TimerPhase, remainingDuration: Duration) {
        // Retry loop: if another writer changed state between the read and compareAndSet, the copy
        // is rebuilt from the newer value, so that write is not lost.
        do {
            val pastState = state.value
            val tickState = pastState.copy(
                progressInfo = timerPhase.progressInfo(),
                remainingTimeData = remainingDuration.ceilToSeconds().let {
                    AnimatedNumberInfo(
                        it.inWholeSeconds,
                        durationFormatter.formatClock(it),
                    )
                },
                titleText = phaseTitle(timerPhase),
                timeData = timerPhase.remainingDuration.ceilToSeconds().run {
                    AnimatedNumberInfo(
                        inWholeSeconds,
                        let {
                            if (timerPhase is TimerStateIdle && it < 60.seconds) {
                                numberFormatter.format(it.inWholeSeconds)
                            } else {
                                durationFormatter.formatClock(it)
                            }
                        },
                    )
                },
                nextPhaseTip = timerPhase.nextPhase.tipFor(),
            )
            // Succeeds only while state still equals pastState.
            val success = state.compareAndSet(pastState, tickState)
        } while (!success)
    }

    private companion object {
        // Default label of a work set without a user exercise name.
        private const val WORK_LABEL_RES = 2131952534

        // Label of a rest set.
        private const val REST_LABEL_RES = 2131952341

        // Rounds up to whole seconds.
        private fun Duration.ceilToSeconds(): Duration = ceil(inWholeMilliseconds / 1000f).toLong().seconds

        /**
         * Idle maps to PREPARE, running to WORK and every other phase to REST. set is 0 outside
         * running and paused phases, and paused is true whenever the phase's state is not RUNNING.
         */
        private fun TimerPhase.progressInfo() = ProgressInfo(
            phase = when (this) {
                is TimerStateIdle -> ProgressPhase.PREPARE
                is TimerStateRunning -> ProgressPhase.WORK
                else -> ProgressPhase.REST
            },
            set = when (this) {
                is TimerStateRunning -> set
                is TimerStatePaused -> set
                else -> 0
            },
            duration = duration,
            paused = state != TimerPhase2.RUNNING,
            progress = progress,
        )

        /**
         * Describes the upcoming phase: nothing for an empty phase, a named phase's own text or
         * else the work label, the rest label for a countdown, and the finish string for the
         * finished phase.
         */
        private fun PhaseConstants.tipFor(): UiText? = when (this) {
            is PhaseTypeEmpty -> null
            is PhaseTypeNamed -> text?.toLiteralText() ?: ResourceText(WORK_LABEL_RES)
            is PhaseTypeCountdown -> ResourceText(REST_LABEL_RES)
            is PhaseTypeFinished -> ResourceText(R.string.finish)
        }
    }
}
