/*
 * Turns the timer input state into the screen's UI state and publishes it through a state flow.
 * createUiState derives display numbers, clock texts, the enabled state of each stepper and of
 * start, and the promo banner. updateState swaps in a freshly derived state, while
 * updatePresetHint and resetState change one field of the current value. The total shown and used
 * to enable start comes from the companion's totalDuration.
 */
package app.timer.ui2

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.feature.timer.TimerInputController
import app.timeformat.NumberFormatter
import app.timeformat.TimeSpanFormatter
import app.ui.card2.CardState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.promo2.PromoScheduler
import app.flags.SalesController
import app.flags.UserTierProvider
import app.ui5.AnimatedNumberInfo

internal class TimerStatePresenter(
    inputState: TimerInputController.State,
    val durationFormatter: TimeSpanFormatter,
    val numberFormatter: NumberFormatter,
    val userTierProvider: UserTierProvider,
    val salesController: SalesController,
) {

    /**
     * Filled at construction from the given input, so the formatters and the tier and sales
     * providers are already used before any update arrives.
     */
    val stateFlow: MutableStateFlow<TimerUiState> = MutableStateFlow(createUiState(inputState))

    val state: StateFlow<TimerUiState> = stateFlow.asStateFlow()

    fun createUiState(state: TimerInputController.State): TimerUiState {
        val sets = state.sets
        val skipLastRest = state.skipLastRest
        val setsText = numberFormatter.format(sets)
        val setsInfo = AnimatedNumberInfo(sets.toLong(), setsText)
        val workDuration = state.workDuration
        val formatter = durationFormatter
        // Work and rest animate on their whole seconds while showing clock text.
        val workInfo = AnimatedNumberInfo(workDuration.toLong(DurationUnit.SECONDS), formatter.formatClock(workDuration))
        val restDuration = state.restDuration
        val restInfo = AnimatedNumberInfo(restDuration.toLong(DurationUnit.SECONDS), formatter.formatClock(restDuration))
        val totalInfo = AnimatedNumberInfo(
            totalDuration(state).toLong(DurationUnit.SECONDS),
            formatter.formatClock(totalDuration(state)),
        )
        val setsCount = state.sets
        // 1 and 99 are the bounds the input callback clamps sets to, so the matching stepper side
        // is disabled there.
        val setsButtons = if (setsCount != 1) {
            if (setsCount != 99) CardState.ENABLED else CardState.PLUS_DISABLED
        } else {
            CardState.MINUS_DISABLED
        }
        val workButtons = if (workDuration == Duration.ZERO) {
            CardState.MINUS_DISABLED
        } else if (workDuration >= DomainExercise.PhaseMaxDuration) {
            CardState.PLUS_DISABLED
        } else {
            CardState.ENABLED
        }
        // A single set with the last rest skipped has no rest phase at all
        val restButtons = if (restDuration == Duration.ZERO) {
            // With rest at zero and a single set whose last rest is skipped, the whole card is
            // disabled instead of only minus.
            if (setsCount > 1 || !skipLastRest) CardState.MINUS_DISABLED else CardState.DISABLED
        } else if (restDuration >= DomainExercise.PhaseMaxDuration) {
            // The max check comes before the single-set test, so rest at the cap shows
            // PLUS_DISABLED even when one set skips its last rest.
            CardState.PLUS_DISABLED
        } else {
            if (setsCount > 1 || !skipLastRest) CardState.ENABLED else CardState.DISABLED
        }
        val skipLastRestChecked = state.skipLastRest
        // Start and the header actions share one rule: a positive total. One set with zero work
        // and a skipped last rest gives a total of zero, which disables both.
        val startEnabled = totalDuration(state) > Duration.ZERO
        val actionsEnabled = totalDuration(state) > Duration.ZERO
        val promoBanner: PromoBannerState
        // Pro users never see the banner; others see it only when the scheduler allows, carrying
        // the current sales campaign.
        if (!userTierProvider.isProUser) {
            promoBanner = if (PromoScheduler.canShowPromo) {
                PromoBannerVisible(salesController.salesCampaign)
            } else {
                PromoBannerHidden
            }
        } else {
            promoBanner = PromoBannerHidden
        }
        // A fresh state always starts with the event at IdleEvent and the fifth flag false.
        return TimerUiState(
            setsInfo,
            workInfo,
            restInfo,
            totalInfo,
            false,
            skipLastRestChecked,
            setsButtons,
            workButtons,
            restButtons,
            startEnabled,
            actionsEnabled,
            IdleEvent,
            promoBanner,
        )
    }

    /** Rebuilds the whole state from new input. */
    fun updateState(inputState: TimerInputController.State) {
        // Because createUiState builds every field anew, this also puts a pending event back to
        // IdleEvent. It also returns any field set only through updatePresetHint to the value
        // createUiState gives it.
        stateFlow.update { createUiState(inputState) }
    }

    /** Only the saved-preset hint changes; every other field keeps its value. */
    fun updatePresetHint(visible: Boolean) {
        stateFlow.update { it.copy(presetSavedHint = visible) }
    }

    fun resetState() {
        // Puts the event back to IdleEvent while keeping all other fields.
        stateFlow.update { it.copy(event = IdleEvent) }
    }

    private companion object {
        /**
         * Every set has its work time and every set but the last its rest; the last set's rest
         * counts unless it is skipped. 3 sets of 40 s work and 20 s rest with the last rest
         * skipped give 2 min 40 s.
         */
        fun totalDuration(state: TimerInputController.State): Duration {
            val lastRest = if (state.skipLastRest) Duration.ZERO else state.restDuration
            // With one set and the last rest kept, 40 s work and 20 s rest give 40 + 0 + 20 = 60
            // s.
            return state.workDuration * state.sets + state.restDuration * (state.sets - 1) + lastRest
        }
    }
}
