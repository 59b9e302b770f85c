package app.timer.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// Saves either the exercise edit state or a saved-state handle; kind selects which
class StateBundleProvider(
	private val owner: Any,
	private val kind: Int,
) : SavedStateProvider
{
	override fun saveState(): Bundle
	{
		when (kind)
		{
			0 ->
			{
				// Throws ClassCastException if owner does not match the type kind expects.
				val exerciseEditViewModel = owner as ExerciseEditViewModel
				val state = exerciseEditViewModel.inputController.state
				val pair1 = Pair<String, Any?>("com.zenrolio.interval.timer.feature.exercise.edit.STATE", state)
				val pair2 = Pair<String, Any?>(
					"com.zenrolio.interval.timer.feature.exercise.edit.NAME",
					exerciseEditViewModel.nameFlow.value
				)
				return bundleOf(pair1, pair2)
			}

			else ->
			{
				// Throws ClassCastException if owner does not match the type kind expects.
				val savedStateHandle = owner as app.state.SavedStateHandle

				// Copies the current value of every flow back into the handle
				for ((key, value2) in savedStateHandle.mutableFlows.toMap())
				{
					// Iterates a toMap copy, so writes made by f cannot disturb the loop.
					savedStateHandle.set((value2 as MutableStateFlow<*>).value, key)
				}

				// Stores the state of every nested provider in the handle
				for ((key2, value3) in savedStateHandle.savedStateProviders.toMap())
				{
					// Each nested provider's saveState runs here, and its bundle is stored under
					// its key.
					savedStateHandle.set((value3 as SavedStateProvider).saveState(), key2)
				}

				val regular = savedStateHandle.initialState
				// An empty map yields an empty Bundle.
				val pairs: Array<Pair<String, Any?>> =
					if (regular.isEmpty())
					{
						arrayOf()
					}
					else
					{
						val list = ArrayList<Pair<String, Any?>>(regular.size)
						for ((key1, value1) in regular)
						{
							list.add(Pair(key1, value1))
						}
						list.toTypedArray()
					}

				return bundleOf(*pairs)
			}
		}
	}
}
