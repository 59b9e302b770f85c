/*
 * Shows the exercise editor as a Compose view and turns view-model commands into picker bottom
 * sheets held by the child fragment manager. Each picker answers under its own request key, and
 * onReady registers a listener for every key. When the view model sends an ExerciseResultRoute,
 * the edited exercise, if present, is posted as a fragment result to the parent, and the fragment
 * then navigates up.
 */
package com.zenrolio.interval.timer.feature.exercise.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType
import app.ui.util.createComposeView
import app.navigation3.AppNavigator
import app.base.Command
import app.base.Route
import dagger.hilt.android.AndroidEntryPoint
import app.timer.ui.ExerciseResultRoute
import app.timer.ui.ExerciseSheetResultListener
import app.timer.ui.HiltFragmentBase
import app.timer.ui.ShowLastRestPicker
import app.timer.ui.ShowRestPicker
import app.timer.ui.ShowSetsPickerOption
import app.timer.ui.ShowWorkPicker
import app.util2.setChildFragmentResultListener
import app.picker.IntPickerSheet
import app.picker.PickerTypeSheet
import androidx.fragment.app.setFragmentResult

@AndroidEntryPoint
internal class ExerciseEditFragment : HiltFragmentBase(0) {

    val viewModel: ExerciseEditViewModel by viewModels()
    /**
     * Hands the same fragment-scoped view model instance to the base class.
     */
    override val uiModel: ExerciseEditViewModel get() = viewModel

    override fun onReady() {
        // These request keys must match the keys passed to the sheets in handleCommand, since
        // fragment results are delivered by key. Every sheet is shown in childFragmentManager,
        // which is why child listeners are used here.
        setChildFragmentResultListener(REQUEST_SETS, ExerciseSheetResultListener(this, 0))
        setChildFragmentResultListener(REQUEST_WORK, ExerciseSheetResultListener(this, 1))
        setChildFragmentResultListener(REQUEST_REST, ExerciseSheetResultListener(this, 2))
        setChildFragmentResultListener(REQUEST_LAST_REST, ExerciseSheetResultListener(this, 3))
    }

    override fun handleCommand(command: Command) {
        // The base class handles every command first. The when below adds only the picker cases
        // and ignores any other command type.
        super.handleCommand(command)

        when (command) {
            is ShowSetsPickerOption -> {
                IntPickerSheet.show(
                    fragmentManager = childFragmentManager,
                    requestKey = REQUEST_SETS,
                    initialValue = command.initialValue
                )
            }

            is ShowWorkPicker -> {
                // The work and rest pickers share PickerTypeSheet, and only the PickerType variant
                // and the request key differ between them. The work variant also carries the title
                // from the command.
                PickerTypeSheet.show(
                    fragmentManager = childFragmentManager,
                    requestKey = REQUEST_WORK,
                    type = PickerType.Work(
                        initialDuration = command.initialDuration,
                        title = command.title
                    )
                )
            }

            is ShowRestPicker -> {
                PickerTypeSheet.show(
                    fragmentManager = childFragmentManager,
                    requestKey = REQUEST_REST,
                    type = PickerType.Rest(
                        initialDuration = command.initialDuration
                    )
                )
            }

            is ShowLastRestPicker -> {
                PickerTypeSheet.show(
                    fragmentManager = childFragmentManager,
                    requestKey = REQUEST_LAST_REST,
                    type = PickerType.LastRest(
                        initialDuration = command.initialDuration
                    )
                )
            }
        }
    }

    override fun handleRoute(route: Route) {
        super.handleRoute(route)

        // Any route other than ExerciseResultRoute is left entirely to the base class.
        if (route is ExerciseResultRoute) {
            // A null exercise sets no result, so the parent receives nothing, but the fragment
            // still navigates up below.
            route.exercise?.let { exercise ->
                setFragmentResult(
                    requestKey = "com.zenrolio.interval.timer.commons.ui.REQUEST_EXERCISE",
                    result = bundleOf("com.zenrolio.interval.timer.commons.ui.RESULT_EXERCISE" to exercise)
                )
            }

            (navigator as AppNavigator).navController.navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView { ExerciseEditScreen() }

    /**
     * Full package-qualified keys keep these results apart from other request keys in the same
     * fragment manager.
     */
    private companion object {
        const val REQUEST_SETS = "com.zenrolio.interval.timer.feature.exercise.edit.REQUEST_SETS"
        const val REQUEST_WORK = "com.zenrolio.interval.timer.feature.exercise.edit.REQUEST_WORK"
        const val REQUEST_REST = "com.zenrolio.interval.timer.feature.exercise.edit.REQUEST_REST"
        const val REQUEST_LAST_REST = "com.zenrolio.interval.timer.feature.exercise.edit.REQUEST_LAST_REST"
    }
}
