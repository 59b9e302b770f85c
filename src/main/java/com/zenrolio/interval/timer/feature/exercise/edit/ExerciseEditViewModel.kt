/*
 * Holds the editor state for one exercise. The screen mode and exercise are read from the
 * saved-state arguments. The input state and name are restored from a saved bundle when one
 * exists; otherwise they are built from the exercise in edit mode, or from defaults. Changes to
 * either are combined and pushed into the content state holder on the io dispatcher, and the
 * screen reads that holder's uiState. A saved-state provider writes the current values back under
 * KEY_SAVED_STATE.
 */
package com.zenrolio.interval.timer.feature.exercise.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks as Analytics
import app.compat.CompatUtils
import savedstate.requireValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.time2.AppDispatchers
import app.analytics.DispatchFunction1
import exerciseedit.ContentStateCollector
import app.timer.ui.ResourceCloser
import app.timer.ui.StateBundleProvider
import app.settings.proto.SettingsController
import app.exercise.ExerciseEditStateHolderFactory
import app.base.BaseViewModel
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.withContext

@HiltViewModel
internal class ExerciseEditViewModel @Inject constructor(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: Analytics,
    override val settingsController: SettingsController,
    uiStateHolderFactory: ExerciseEditStateHolderFactory
) : BaseViewModel() {

    private val screenMode = savedState.requireValue<ScreenMode>(
        key = ARG_SCREEN_MODE
    )

    val exercise = savedState.requireValue<DomainExercise>(
        key = ARG_EXERCISE_VALUE
    )

    /**
     * The initial state is chosen in priority order: the saved bundle first, then the exercise's
     * values in EDIT mode, otherwise null. A null state makes the controller start from
     * State.DEFAULT.
     */
    val inputController = run {
        // Restore state from the saved bundle for process recreation
        val savedStateBundle = savedState.get<Bundle>(KEY_SAVED_STATE)

        val initialState = if (savedStateBundle != null) {
            // A saved bundle that lacks KEY_STATE throws instead of falling through to the edit or
            // default branch.
            CompatUtils.getParcelableCompat(savedStateBundle, KEY_STATE, ExerciseInputController.State::class.java) as ExerciseInputController.State?
                ?: throw IllegalStateException("Bundle does not contain a parcelable value with the key: $KEY_STATE.")
        } else if (screenMode == ScreenMode.EDIT) {
            // lastRestSet is derived rather than stored. For example, rest 10s with last rest 20s
            // gives true, and equal values give false.
            ExerciseInputController.State(
                sets = exercise.sets,
                workDuration = exercise.workDuration,
                restDuration = exercise.restDuration,
                lastRestDuration = exercise.lastRestDuration,
                lastRestSet = exercise.restDuration != exercise.lastRestDuration
            )
        } else {
            null
        }

        ExerciseInputController(initialState)
    }

    val nameFlow = MutableStateFlow(
        value = run {
            // Restore name from the saved bundle for process recreation
            val savedStateBundle = savedState.get<Bundle>(KEY_SAVED_STATE)
            // A name in the saved bundle wins over the exercise's name; if the bundle or the
            // string is null, the exercise's name is used.
            savedStateBundle?.getString(KEY_NAME) ?: exercise.name
        }
    )

    /**
     * The holder is built once from a snapshot of the initial state and name. Later changes reach
     * it only through updateState in init, which runs after these property initializers.
     */
    internal val contentState = uiStateHolderFactory.create(
        inputController.state,
        nameFlow.value,
        screenMode
    )

    val uiState = contentState.uiState

    init {
        // Both inputs are StateFlows and always hold a value, so combine emits at once with the
        // current pair and then again on every change.
        combine(inputController.stateFlow, nameFlow) { state, name -> contentState.updateState(state, name) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

        // The fold starts from the current uiState value and passes each later emission to the
        // collector together with the accumulated value.
        uiState.runningFold(uiState.value, ContentStateCollector(this, null, 0))
            .launchIn(viewModelScope)

        // Save instance state to the specific saved bundle
        savedState.setSavedStateProvider(KEY_SAVED_STATE, StateBundleProvider(this, 0))

        analytics.requestData("ExerciseOpen", DispatchFunction1(1))

        addCloseable(ResourceCloser(this, 0))
    }

    override suspend fun initialize() {
        // The initialization work runs on the io dispatcher, and the caller suspends until it
        // finishes.
        withContext(dispatchers.io, InitializationBlock(this, null))
    }

    /**
     * ARG_ keys read navigation arguments from the SavedStateHandle. KEY_STATE and KEY_NAME name
     * entries inside the bundle stored under KEY_SAVED_STATE.
     */
    private companion object {
        const val ARG_SCREEN_MODE = "screen_mode"
        const val ARG_EXERCISE_VALUE = "exercise_value"
        const val KEY_STATE = "com.zenrolio.interval.timer.feature.exercise.edit.STATE"
        const val KEY_NAME = "com.zenrolio.interval.timer.feature.exercise.edit.NAME"
        const val KEY_SAVED_STATE = "com.zenrolio.interval.timer.feature.exercise.edit.SAVED_STATE"
    }
}
