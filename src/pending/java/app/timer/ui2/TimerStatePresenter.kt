package app.timer.ui2

import billing.SalesControllerImpl
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.feature.timer.TimerInputController
import app.timeformat.DurationFormatter
import app.timeformat.LocalNumberFormatter
import app.timeformat.NumberFormatter
import app.timeformat.TimeSpanFormatter
import app.ui.card2.CardState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import panels.TimerPanels
import app.promo2.PromoScheduler
import app.flags.SalesController
import app.flags.UserTierProvider
import app.ui5.AnimatedNumberInfo

/**
 * Turns input controller state into TimerUiState and publishes it through state.
 */
class TimerStatePresenter(
    inputState: TimerInputController.State,
    val durationFormatter: TimeSpanFormatter,
    val numberFormatter: NumberFormatter,
    val userTierProvider: UserTierProvider,
    val salesController: SalesController,
) : TimerBlockOwner {

    /**
     * Built during construction; primary constructor properties are already assigned, so
     * createUiState can use the formatters and providers.
     */
    val stateFlow: MutableStateFlow<TimerUiState> = MutableStateFlow(createUiState(inputState))

    val state: StateFlow<TimerUiState> = stateFlow.asStateFlow()

    fun createUiState(state: TimerInputController.State): TimerUiState {
        val sets = state.sets
        val skipLastRest = state.skipLastRest
        val setsText = (numberFormatter as LocalNumberFormatter).format(sets)
        val setsInfo = AnimatedNumberInfo(sets.toLong(), setsText)
        val workDuration = state.workDuration
        val formatter = durationFormatter as DurationFormatter
        val workInfo = AnimatedNumberInfo(workDuration.toLong(DurationUnit.SECONDS), formatter.format(workDuration))
        val restDuration = state.restDuration
        val restInfo = AnimatedNumberInfo(restDuration.toLong(DurationUnit.SECONDS), formatter.format(restDuration))
        // The total is used both as the animated number and its formatted text, so both show the
        // same value.
        val totalInfo = AnimatedNumberInfo(
            StateDurations.totalDuration(state).toLong(DurationUnit.SECONDS),
            formatter.format(StateDurations.totalDuration(state)),
        )
        val setsCount = state.sets
        // The same 1 to 99 range the input callbacks clamp to: 1 disables minus, 99 disables plus,
        // and any other count enables both.
        val setsButtons = if (setsCount != 1) {
            if (setsCount != 99) CardState.ENABLED else CardState.PLUS_DISABLED
        } else {
            CardState.MINUS_DISABLED
        }
        // Zero work disables minus; reaching PhaseMaxDuration disables plus.
        val workButtons = if (workDuration == Duration.ZERO) {
            CardState.MINUS_DISABLED
        } else if (workDuration >= DomainExercise.PhaseMaxDuration) {
            CardState.PLUS_DISABLED
        } else {
            CardState.ENABLED
        }
        // A single set with the last rest skipped has no rest phase at all
        val restButtons = if (restDuration == Duration.ZERO) {
            if (setsCount > 1 || !skipLastRest) CardState.MINUS_DISABLED else CardState.DISABLED
        } else if (restDuration >= DomainExercise.PhaseMaxDuration) {
            CardState.PLUS_DISABLED
        } else {
            if (setsCount > 1 || !skipLastRest) CardState.ENABLED else CardState.DISABLED
        }
        val skipLastRestChecked = state.skipLastRest
        // Start and header actions share one rule: both are off when the total duration is zero.
        val startEnabled = StateDurations.totalDuration(state) > Duration.ZERO
        val actionsEnabled = StateDurations.totalDuration(state) > Duration.ZERO
        val promoBanner: PromoBannerState
        // Pro users never see the banner; others see it only when the scheduler allows.
        if (!TimerPanels.isProUser(userTierProvider)) {
            val controller = salesController as SalesControllerImpl
            promoBanner = if (PromoScheduler.canShowPromo()) {
                PromoBannerVisible(controller.currentOffer())
            } else {
                PromoBannerHidden
            }
        } else {
            promoBanner = PromoBannerHidden
        }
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

    override fun resetState() {
        // Only the event is cleared back to IdleEvent; every other field keeps its value.
        stateFlow.update { it.copy(event = IdleEvent) }
    }
}
