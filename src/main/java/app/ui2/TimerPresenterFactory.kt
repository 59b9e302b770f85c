package app.ui2

import android.content.Context
import app.settings.AlertType
import app.speech.LocaleChecker
import app.timeformat.NumberFormatter
import app.timeformat.TimeSpanFormatter
import app.timer.phase.TimerPhase
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/** Builds the running timer's presenter from the phase and time left when the screen opens. */
class TimerPresenterFactory @Inject constructor(
    private val context: Context,
    private val durationFormatter: TimeSpanFormatter,
    private val numberFormatter: NumberFormatter,
    private val applicationScope: CoroutineScope,
    private val ttsService: LocaleChecker,
) {
    fun create(alertType: AlertType?, timerState: TimerPhase, duration: Duration): TimerPresenter =
        TimerPresenter(timerState, duration, alertType, context, durationFormatter, numberFormatter, applicationScope, ttsService)
}
