/*
 * An injected factory that pairs a view model's starting input with the formatters, tier provider
 * and sales controller, so the view model never holds those directly.
 */
package uistate

import app.flags.SalesController
import app.flags.UserTierProvider
import app.timeformat.NumberFormatter
import app.timeformat.TimeSpanFormatter
import app.timer.ui2.TimerStatePresenter
import com.zenrolio.interval.timer.feature.timer.TimerInputController
import javax.inject.Inject

/** Builds the timer tab's state holder for the input the view model starts from. */
class TimerStateHolderFactory @Inject constructor(
    private val durationFormatter: TimeSpanFormatter,
    private val numberFormatter: NumberFormatter,
    private val userTierProvider: UserTierProvider,
    private val salesController: SalesController,
) {
    /**
     * Each call builds a new presenter; the factory keeps no reference to it.
     */
    internal fun create(inputState: TimerInputController.State): TimerStatePresenter =
        TimerStatePresenter(inputState, durationFormatter, numberFormatter, userTierProvider, salesController)
}
