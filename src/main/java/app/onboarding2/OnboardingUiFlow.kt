/*
 * Cold flow wrapping the stage-and-selection source. Each collection starts a fresh collection of
 * that source and routes every pair through a new OnboardingEventMapper into the caller's
 * collector.
 */
package app.onboarding2

import app.model.FlowState
import app.model.OnboardingStage
import app.presetname.BackStack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingUiFlow(
    private val flow: Flow<Pair<BackStack.StackChange<OnboardingStage>, Set<String>>>,
    private val viewModel: WorkoutSurveyViewModel
) : Flow<FlowState> {

    override suspend fun collect(collector: FlowCollector<FlowState>) {
        flow.collect(
            OnboardingEventMapper(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
