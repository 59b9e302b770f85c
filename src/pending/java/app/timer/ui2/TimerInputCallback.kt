package app.timer.ui2

import app.base.BaseViewModel
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import common.EventLogging
import durations.DurationStepping
import events.PlacementEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import sales.Promotion
import steps.StepSizes

/** Bound reference to one of the timer screen input handlers, selected by [id]. */
class TimerInputCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Dispatches on id: 0 is the skip-last-rest switch, 1 a promotion click, 2 to 6 the sets, work
     * and rest buttons, and any other id is rest plus. Every branch expects a TimerViewModel
     * receiver and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.inputController.mutableState.update {
                    it.copy(skipLastRest = booleanValue)
                }
                // Logged after the state update, so the event matches the value just stored.
                EventLogging.logEvent(
                    viewModel.eventLogger,
                    if (booleanValue) "TimerScreenSkipLastRestActivate" else "TimerScreenSkipLastRestDeactivate",
                )
            }
            1 -> {
                val placement = (p1 as Promotion).placement
                val viewModel: BaseViewModel = receiver as TimerViewModel
                viewModel.send(PlacementEvent(placement, null))
            }
            2 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                val controller = viewModel.inputController
                controller.mutableState.update {
                    // The set count never goes below 1: from 1 it stays 1.
                    it.copy(sets = (controller.state.sets - 1).coerceAtLeast(1))
                }
                // The event is logged only when the argument is false.
                if (!booleanValue) {
                    EventLogging.logEvent(viewModel.eventLogger, "TimerScreenSetsMinusClick")
                }
            }
            3 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                val controller = viewModel.inputController
                controller.mutableState.update {
                    // The set count is capped at 99, the same bound at which the presenter
                    // disables plus.
                    it.copy(sets = (controller.state.sets + 1).coerceAtMost(99))
                }
                if (!booleanValue) {
                    EventLogging.logEvent(viewModel.eventLogger, "TimerScreenSetsPlusClick")
                }
            }
            4 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.inputController.mutableState.update {
                    // Stepping down has no upper clamp here; only the step-up branches cap at
                    // PhaseMaxDuration.
                    it.copy(workDuration = DurationStepping.stepDown(it.workDuration, StepSizes.workStep()))
                }
                if (!booleanValue) {
                    EventLogging.logEvent(viewModel.eventLogger, "TimerScreenWorkMinusClick")
                }
            }
            5 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.inputController.mutableState.update {
                    // Capped so work never exceeds PhaseMaxDuration, matching the plus-disabled
                    // check in the presenter.
                    it.copy(
                        workDuration = DurationStepping.stepUp(it.workDuration, StepSizes.workStep())
                            .coerceAtMost(DomainExercise.PhaseMaxDuration),
                    )
                }
                if (!booleanValue) {
                    EventLogging.logEvent(viewModel.eventLogger, "TimerScreenWorkPlusClick")
                }
            }
            6 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.inputController.mutableState.update {
                    it.copy(restDuration = DurationStepping.stepDown(it.restDuration, StepSizes.restStep()))
                }
                if (!booleanValue) {
                    EventLogging.logEvent(viewModel.eventLogger, "TimerScreenRestMinusClick")
                }
            }
            else -> {
                // Any id other than 0 to 6 lands here as rest plus.
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.inputController.mutableState.update {
                    it.copy(
                        restDuration = DurationStepping.stepUp(it.restDuration, StepSizes.restStep())
                            .coerceAtMost(DomainExercise.PhaseMaxDuration),
                    )
                }
                if (!booleanValue) {
                    EventLogging.logEvent(viewModel.eventLogger, "TimerScreenRestPlusClick")
                }
            }
        }
        return Unit
    }
}
