/*
 * Turns a fragment result bundle into an update of the exercise input state, then logs an
 * analytics event named after the sheet that sent it. kind 0 reads an int as the set count, 1 sets
 * the work duration, 2 sets the rest duration, and any other value sets the last rest duration.
 * Durations arrive as a long count of whole seconds under one shared key. Every branch rewrites
 * the controller's shared mutable state in a compare-and-set loop, so the new state is always
 * derived from the exact value it replaces. The event is logged only after that loop succeeds.
 */
package app.timer.ui

import android.os.Bundle
import app.analytics2.logEvent
import app.screens.getRequiredInt
import app.screens.getRequiredLong
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditFragment
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseInputController
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Applies the result of an exercise bottom sheet to the edit state; kind selects the sheet
internal class ExerciseSheetResultListener(
	private val fragment: ExerciseEditFragment,
	private val kind: Int,
) : Function2<String, Bundle, Unit>
{
	/**
	 * The key is ignored because the constructor's kind already tells which sheet replied, and the
	 * bundle alone carries the value.
	 */
	override fun invoke(unusedKey: String, bundle: Bundle)
	{
		when (kind)
		{
			0 ->
			{
				val exerciseEditViewModel = fragment.viewModel
				val sets = bundle.getRequiredInt()
				val listX = exerciseEditViewModel.inputController.mutableState
				var state: ExerciseInputController.State
				// Retries until the state is replaced without a concurrent change
				do
				{
					state = listX.value
				}
				// withSets runs in the controller's scope and is recomputed from the freshly read
				// state on every retry, so a concurrent edit is never overwritten.
				while (!listX.compareAndSet(state, with(exerciseEditViewModel.inputController) { state.withSets(sets) }))

				exerciseEditViewModel.analytics.logEvent("ExerciseSetsBottomSheetDoneClick")
			}

			1 ->
			{
				val exerciseEditViewModel = fragment.viewModel
				// The stored long counts seconds, so 90 becomes a Duration of 1m 30s.
				val naSecond = bundle.getRequiredLong("com.zenrolio.interval.timer.commons.ui.KEY_DATA").toDuration(
					DurationUnit.SECONDS
				)
				val state2 = exerciseEditViewModel.inputController.mutableState
				var state21: ExerciseInputController.State
				var state3: ExerciseInputController.State
				do
				{
					state21 = state2.value
					// The copy is rebuilt inside the loop, so after a failed compareAndSet it
					// starts from the newer value instead of the stale one.
					state3 = state21.copy(workDuration = naSecond)
				}
				while (!state2.compareAndSet(state21, state3))

				exerciseEditViewModel.analytics.logEvent("ExerciseWorkBottomSheetDoneClick")
			}

			2 ->
			{
				val exerciseEditViewModel = fragment.viewModel
				val naSecondy = bundle.getRequiredLong("com.zenrolio.interval.timer.commons.ui.KEY_DATA").toDuration(
					DurationUnit.SECONDS
				)
				val state4 = exerciseEditViewModel.inputController.mutableState
				var state41: ExerciseInputController.State
				do
				{
					state41 = state4.value
				}
				// As with sets, withRestDuration is applied to the value just read, and the write
				// repeats until no other writer got in between.
				while (!state4.compareAndSet(state41, with(exerciseEditViewModel.inputController) { state41.withRestDuration(naSecondy) }))

				exerciseEditViewModel.analytics.logEvent("ExerciseRestBottomSheetDoneClick")
			}

			else ->
			{
				val exerciseEditViewModel = fragment.viewModel
				val naSecondz = bundle.getRequiredLong("com.zenrolio.interval.timer.commons.ui.KEY_DATA").toDuration(
					DurationUnit.SECONDS
				)
				val state5 = exerciseEditViewModel.inputController.mutableState
				var state51: ExerciseInputController.State
				var state6: ExerciseInputController.State
				do
				{
					state51 = state5.value
					// Picking a value also sets lastRestSet to true, so the last rest is enabled
					// in the same atomic write as its duration.
					state6 = state51.copy(lastRestSet = true, lastRestDuration = naSecondz)
				}
				while (!state5.compareAndSet(state51, state6))

				exerciseEditViewModel.analytics.logEvent("ExerciseLastRestBottomSheetDoneClick")
			}
		}
	}
}
