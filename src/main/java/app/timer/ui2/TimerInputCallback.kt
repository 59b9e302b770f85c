/*
 * Applies the timer screen's input events to the view model. Each branch of invoke casts the bound
 * receiver to TimerViewModel and the argument to the type its event carries. It then either
 * replaces fields of the input controller's state through an atomic update or, for id 1, routes to
 * the subscription screen. The sets, work and rest branches clamp their results and send an
 * analytics event only when their Boolean argument is false. The companion's step helpers derive
 * the next work or rest duration from whole seconds.
 */
package app.timer.ui2

import app.flags.SubscriptionPlacement
import app.timer.feature.Subscription
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.update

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
     * A mismatched argument or receiver type fails here with ClassCastException; the result is
     * always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.timerInputController.mutableState.update {
                    it.copy(skipLastRest = booleanValue)
                }
                // Both the activate and deactivate cases are tracked, unlike the stepper branches,
                // which skip tracking when their argument is true.
                viewModel.analytics.requestData(if (booleanValue) "TimerScreenSkipLastRestActivate" else "TimerScreenSkipLastRestDeactivate") {}
            }
            1 -> {
                val placement = p1 as SubscriptionPlacement
                val viewModel = receiver as TimerViewModel
                viewModel.sendRoute(Subscription(placement))
            }
            2 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                val controller = viewModel.timerInputController
                controller.mutableState.update {
                    // Sets never drop below 1: from 1 the count becomes 0 and is raised back to 1.
                    it.copy(sets = (controller.state.sets - 1).coerceAtLeast(1))
                }
                if (!booleanValue) {
                    viewModel.analytics.requestData("TimerScreenSetsMinusClick") {}
                }
            }
            3 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                val controller = viewModel.timerInputController
                controller.mutableState.update {
                    // Sets never exceed 99: from 99 the count becomes 100 and is lowered back to
                    // 99. The presenter disables the plus or minus side at exactly these bounds.
                    it.copy(sets = (controller.state.sets + 1).coerceAtMost(99))
                }
                if (!booleanValue) {
                    viewModel.analytics.requestData("TimerScreenSetsPlusClick") {}
                }
            }
            4 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.timerInputController.mutableState.update {
                    // No clamp is needed here, because stepDown itself floors the result at zero.
                    it.copy(workDuration = stepDown(it.workDuration))
                }
                if (!booleanValue) {
                    viewModel.analytics.requestData("TimerScreenWorkMinusClick") {}
                }
            }
            5 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.timerInputController.mutableState.update {
                    // stepUp has no bound of its own, so the cap comes from PhaseMaxDuration.
                    it.copy(
                        workDuration = stepUp(it.workDuration)
                            .coerceAtMost(DomainExercise.PhaseMaxDuration),
                    )
                }
                if (!booleanValue) {
                    viewModel.analytics.requestData("TimerScreenWorkPlusClick") {}
                }
            }
            6 -> {
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.timerInputController.mutableState.update {
                    it.copy(restDuration = stepDown(it.restDuration))
                }
                if (!booleanValue) {
                    viewModel.analytics.requestData("TimerScreenRestMinusClick") {}
                }
            }
            else -> {
                // Reached for id 7 and for any id not matched above, so an unknown id also steps
                // rest up.
                val booleanValue = p1 as Boolean
                val viewModel = receiver as TimerViewModel
                viewModel.timerInputController.mutableState.update {
                    it.copy(
                        restDuration = stepUp(it.restDuration)
                            .coerceAtMost(DomainExercise.PhaseMaxDuration),
                    )
                }
                if (!booleanValue) {
                    viewModel.analytics.requestData("TimerScreenRestPlusClick") {}
                }
            }
        }
        return Unit
    }

    /**
     * With STEP at one second, the remainder test in stepDown is always zero, so a whole step is
     * always taken off. For example, 40.7 s is cut to 40 s and then to 39 s, while 0 s becomes -1
     * s and is clamped to 0. stepUp on 40.7 s gives 41 s.
     */
    private companion object {
        private val STEP = 1.seconds

        // One step less, aligned to whole steps, never below zero.
        fun stepDown(duration: Duration): Duration =
            (STEP * (duration.inWholeSeconds / STEP.inWholeSeconds).toInt() - if (duration.inWholeSeconds % STEP.inWholeSeconds == 0L) STEP else Duration.ZERO)
                .coerceAtLeast(Duration.ZERO)

        // One step more, from the duration aligned down to whole steps.
        fun stepUp(duration: Duration): Duration =
            STEP * (duration.inWholeSeconds / STEP.inWholeSeconds).toInt() + STEP
    }
}
