/*
 * Turns back-stack changes, each paired with the selected survey keys, into screen states for a
 * downstream collector. Each incoming pair produces exactly one state, and emit passes it on
 * before returning, so the caller suspends until downstream has handled it. Welcome becomes a
 * completion state. The four feature stages share FeatureState, each with the matching
 * ExerciseStatus. Survey takes its option list from the injected view model and marks options from
 * the selected keys.
 */
package app.onboarding2

import app.model.ExerciseStatus
import app.model.FeatureState
import app.model.FlowState
import app.model.OnboardingStage
import app.model.StageCompleted
import app.model.SurveyState
import app.presetname.BackStack
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingEventMapper(
    private val downstream: FlowCollector<FlowState>,
    private val viewModel: WorkoutSurveyViewModel
) : FlowCollector<Pair<BackStack.StackChange<OnboardingStage>, Set<String>>> {

    override suspend fun emit(value: Pair<BackStack.StackChange<OnboardingStage>, Set<String>>) {
        val (change, selectedKeys) = value
        // Copied unchanged into whichever state is built, so a pop yields the same state type as a
        // push, differing only in this flag.
        val forwardDirection = change.forward

        val state = when (change.top) {
            OnboardingStage.Welcome -> {
                StageCompleted(forwardDirection = forwardDirection)
            }

            OnboardingStage.Constructor -> {
                FeatureState(
                    forwardDirection = forwardDirection,
                    feature = ExerciseStatus.Constructor
                )
            }

            OnboardingStage.History -> {
                FeatureState(
                    forwardDirection = forwardDirection,
                    feature = ExerciseStatus.History
                )
            }

            OnboardingStage.Voice -> {
                FeatureState(
                    forwardDirection = forwardDirection,
                    feature = ExerciseStatus.Voice
                )
            }

            OnboardingStage.Notifications -> {
                FeatureState(
                    forwardDirection = forwardDirection,
                    feature = ExerciseStatus.Notifications
                )
            }

            OnboardingStage.Survey -> {
                SurveyState(
                    forwardDirection = forwardDirection,
                    options = viewModel.workoutStages.map {
                        // An option is checked only if its key is in selectedKeys, and keys
                        // matching no option are ignored. For example, keys {"hiit_tabata"} check
                        // just the second option of the view model's list.
                        it.withChecked(it.key in selectedKeys)
                    },
                    isCanEnable = selectedKeys.isNotEmpty()
                )
            }
        }

        downstream.emit(state)
    }
}
