/*
 * Hosts a Compose-based preset edit screen and turns the view model's commands and routes into
 * Android UI actions. The view model is exposed to the base class through uiModel, and commands
 * and routes reach handleCommand and handleRoute. ShowExerciseOptions opens an options bottom
 * sheet. Routes lead to navigation, the subscription screen or a rating prompt. onReady registers
 * the listeners that receive results from the exercise editor and from the options sheet.
 */
package com.zenrolio.interval.timer.preset.edit

import com.zenrolio.interval.timer.R
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.Command
import app.base.Route
import androidx.compose.runtime.currentComposer
import app.ui.util.createComposeView
import app.timer.coroutines.editPresetScreen
import app.di.ActionGoToExerciseEditScreen
import app.exercise3.CreateExercise
import app.exercise3.EditExercise
import app.exercise3.NavigateBack
import app.exercise3.PresetEditResultListener
import app.exercise3.PresetEditViewModel
import app.exercise3.ShowExerciseOptions
import app.exercise3.ShowRatingPrompt
import app.exercise3.ShowToastRunnable
import app.exercise3.Subscription
import app.timer.ui.HiltFragmentBase
import app.inapp.InAppNavigator
import app.rating.RatingPromptContext
import app.rating.RatingPromptCoroutine
import android.os.Looper
import app.util2.setChildFragmentResultListener
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode
import kotlinx.coroutines.launch

class PresetEditFragment : HiltFragmentBase(2) {

    val viewModel: PresetEditViewModel by viewModels()
    /**
     * This returns the same instance that viewModels() creates, so the base class and this
     * fragment share one view model.
     */
    override val uiModel: PresetEditViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView { editPresetScreen(null, currentComposer, 0) }

    /**
     * The options sheet is shown on childFragmentManager, so its listener has to be on the child
     * manager. The exercise-edit result is registered through setFragmentResultListener, which
     * uses the parent manager.
     */
    override fun onReady() {
        setFragmentResultListener(REQUEST_KEY_EXERCISE_EDIT, PresetEditResultListener(this, 0))
        setChildFragmentResultListener(REQUEST_KEY_OPTIONS, PresetEditResultListener(this, 1))
    }

    override fun handleCommand(command: Command) {
        // The base handling runs first, and then this fragment adds its own handling for
        // ShowExerciseOptions.
        super.handleCommand(command)
        if (command is ShowExerciseOptions) {
            // Buttons appear in a fixed order: edit, then duplicate, then delete. Duplicate is
            // added only when isProUser is true, so a non-pro user sees two buttons and a pro user
            // sees three.
            val config = PresetOptionsBottomSheet.Config(
                id = command.exerciseId,
                timeInfo = null,
                buttons = buildList {
                    add(
                        PresetOptionsBottomSheet.Config.Button(
                            key = OPTION_EDIT,
                            icon = R.drawable.ic_prompt_edit,
                            text = getString(com.zenrolio.intervaltimer.commons.api.R.string.edit_exercise)
                        )
                    )
                    if (command.isProUser) {
                        add(
                            PresetOptionsBottomSheet.Config.Button(
                                key = OPTION_DUPLICATE,
                                icon = R.drawable.ic_prompt_duplicate,
                                text = getString(com.zenrolio.intervaltimer.commons.api.R.string.creation_duplicate)
                            )
                        )
                    }
                    add(
                        PresetOptionsBottomSheet.Config.Button(
                            key = OPTION_DELETE,
                            icon = R.drawable.ic_prompt_delete,
                            text = getString(R.string.dcc_delete)
                        )
                    )
                }
            )
            // REQUEST_KEY_OPTIONS has to equal the key of the child listener registered in
            // onReady, or the chosen option is never delivered.
            PresetOptionsBottomSheet.show(
                fragmentManager = childFragmentManager,
                requestKey = REQUEST_KEY_OPTIONS,
                resultKey = RESULT_KEY_OPTIONS,
                config = config
            )
        }
    }

    /**
     * Each route type is tested in its own if. Every branch casts navigator to InAppNavigator, and
     * that cast throws ClassCastException if navigator is some other type.
     */
    override fun handleRoute(route: Route) {
        super.handleRoute(route)
        if (route is NavigateBack) {
            (navigator as InAppNavigator).navController.navigateUp()
        }
        // A new exercise opens the editor with DomainExercise.Default in CREATE mode. An existing
        // exercise opens it in EDIT mode.
        if (route is CreateExercise) {
            (navigator as InAppNavigator).navController.navigate(ActionGoToExerciseEditScreen(DomainExercise.Default, ScreenMode.CREATE))
        }
        if (route is EditExercise) {
            val exercise = route.exercise
            (navigator as InAppNavigator).navController.navigate(ActionGoToExerciseEditScreen(exercise, ScreenMode.EDIT))
        }
        // The subscription screen gets the hosting activity and the raw value of the route's
        // placement.
        if (route is Subscription) {
            (navigator as InAppNavigator).inAppController.showSubscription(requireActivity(), route.placement.value)
        }
        if (route is ShowRatingPrompt) {
            val ratingModel = vm
            ratingModel.viewModelScope.launch { RatingPromptCoroutine(RatingPromptContext.WORKOUTS, ratingModel).run() }
            // The toast is posted to the main looper 500 ms after the coroutine is launched, and
            // it does not wait for that coroutine to finish.
            Handler(Looper.getMainLooper()).postDelayed(ShowToastRunnable(), 500L)
        }
    }

    /**
     * These keys are namespaced strings. A fragment result arrives only when the sender uses the
     * identical request key.
     */
    companion object {
        private const val REQUEST_KEY_EXERCISE_EDIT = "com.zenrolio.interval.timer.commons.ui.REQUEST_EXERCISE"
        private const val REQUEST_KEY_OPTIONS = "com.zenrolio.interval.timer.feature.preset.edit.REQUEST_OPTIONS"
        private const val RESULT_KEY_OPTIONS = "com.zenrolio.interval.timer.feature.preset.edit.RESULT_OPTIONS"
        private const val OPTION_EDIT = "com.zenrolio.interval.timer.feature.preset.edit.EDIT_ID"
        private const val OPTION_DELETE = "com.zenrolio.interval.timer.feature.preset.edit.DELETE_ID"
        private const val OPTION_DUPLICATE = "com.zenrolio.interval.timer.feature.preset.edit.DUPLICATE_ID"
    }
}
