package com.zenrolio.interval.timer.feature.exercise.edit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ExerciseEditViewModel.initialize's body, run on the io dispatcher: the ui state is rebuilt from
 * the current input and name, as every change of them does. The second argument is the compiled
 * lambda's continuation.
 */
internal class InitializationBlock(
    private val viewModel: ExerciseEditViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.contentState.updateState(viewModel.inputController.state, viewModel.nameFlow.value)
    }
}
