/*
 * Bundles many zero-argument UI callbacks into one callable: each instance holds a receiver and an
 * actionId, and invoke casts the receiver to the view model that id expects and runs that screen's
 * handler. Most handlers log an analytics event first and then send a route or command through the
 * view model, or launch work in its viewModelScope. The FunctionReferenceImpl arguments give each
 * instance the name and JVM signature of the function it stands for, while the actionId alone
 * picks the branch. The receiver type must match the id, since every branch casts it with as and a
 * mismatch throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics

import androidx.lifecycle.viewModelScope
import app.actions.ErrorState
import app.analytics2.RequestCallbacks
import app.analytics.DispatchFunction1
import app.analytics.DispatchFunction1 as EventParams
import app.analytics.DispatchFunction1 as TrackParams
import app.exercise.detail.ExerciseDetailViewModel
import finish.ui.DeleteDialogState.Hidden as HiddenDialog
import app.flags.SubscriptionPlacement
import androidx.compose.ui.focus.FocusTargetNode as FocusTargetNode2
import androidx.compose.ui.focus.requestFocus
import app.interval.util.matchesInput
import app.interval.util.toWorkoutExercises
import app.analytics.DispatchFunction1 as EventParamsFunction
import app.tier.isPaid
import app.timer.workout.WorkoutPreviewViewModel
import app.settings.ui2.OpenAudioFile as ConfirmCommand
import app.settings.ui2.BackRoute
import app.settings.ui2.ShowSaveDialog
import app.settings.ui2.Subscription as SubscriptionRoute
import app.soundeffects.SoundEffectsViewModel
import app.sounds.SoundEffectType as EffectType
import app.soundeffects.saveSelectedSound
import app.timer.ui.ExerciseResultRoute
import app.timer.ui.ShowLastRestPicker
import app.timer.ui.ShowRestPicker
import app.timer.ui.ShowSetsPickerOption
import app.timer.ui.ShowWorkPicker
import app.timer.ui3.EnterState
import app.timer.ui3.ExitState
import app.timer.ui3.ErrorState as PreviewErrorState
import app.timer.ui4.TimerStartupTask as TimerAction
import app.timer.ui4.TimerViewModel as WorkoutTimerViewModel
import app.workout.detail.ShowOptions
import app.workout.detail.Back
import app.workout.detail.WorkoutDetailViewModel
import workoutnote.FinishWorkoutRoute as FinishRoute
import workoutnote.WorkoutFinishViewModel
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel
import com.zenrolio.interval.timer.feature.exercise.edit.applyState
import com.zenrolio.interval.timer.feature.fullscreen.finish.PresetIdUpdateCoroutine
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Arity, flags and metadata go straight to FunctionReferenceImpl; actionId is kept public and read
 * on each invoke to choose the branch.
 */
class ViewModelRefAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {

    /**
     * Binds a focus target's requestFocus as action 0, with arity 0 since the call takes no
     * arguments; invoke returns its Boolean result.
     */
    internal constructor(node: FocusTargetNode2) : this(
        0,
        node,
        FocusTargetNode2::class.java,
        "requestFocus",
        "requestFocus()Z",
        0,
        0,
    )

    /**
     * The reported name and signature follow actionId: 14 gives onDeleteDialogDeleteClicked, any
     * other id gives onDeletePresetDialogDismissed, while the id itself is stored unchanged for
     * dispatch.
     */
    constructor(viewModel: TimerViewModel, actionId: Int) : this(
        0,
        viewModel,
        TimerViewModel::class.java,
        if (actionId == 14) "onDeleteDialogDeleteClicked" else "onDeletePresetDialogDismissed",
        if (actionId == 14) "onDeleteDialogDeleteClicked()V" else "onDeletePresetDialogDismissed()V",
        0,
        actionId,
    )

    /**
     * Ids are matched from 0 to 28 with gaps; any id without its own branch, including negative
     * ones, reaches the final branch and is handled as a WorkoutDetailViewModel start click.
     */
    override fun invoke(): Any? {
        when (actionId) {
            // The only branch that returns a value; every other path ends at the shared return of
            // Unit.
            0 -> return (receiver as FocusTargetNode2).requestFocus()

            1 -> {
                val downstream = receiver as SoundEffectsViewModel
                // The selection is read once, so the comparison, the analytics params and the save
                // all use the same value.
                val current = downstream.currentSoundSelection()

                // getActiveSound is resolved inside the companion object of SoundEffectsViewModel;
                // the result decides both whether a selection event is logged and which of the
                // three outcomes below runs.
                val sameAsSettings =
                    with(SoundEffectsViewModel) { downstream.settings.getActiveSound(downstream.effectType) } == current

                if (!sameAsSettings) {
                    // Logged only when the choice differs from the saved sound and before any save
                    // or dialog, so a free user who changes the work sound produces
                    // SoundEffectsWorkSelected followed by SaveChangesBottomSheetOpen.
                    downstream.analytics.requestData(
                        when (downstream.effectType) {
                            EffectType.WORK -> "SoundEffectsWorkSelected"
                            EffectType.REST -> "SoundEffectsRestSelected"
                            EffectType.FINISH -> "SoundEffectsFinishSelected"
                        },
                        { params ->
                            // Where the chosen sound comes from, and whether the user pays (the same
                            // block as settings3/LambdaDispatcher 16).
                            with(params as app.analytics2.ParamsBuilder) {
                                addParam("soundEffect".stringParam(if (current is app.settings.RingtoneItem) "custom" else "fromCollection"))
                                addParam("user".stringParam(if (downstream.userTierProvider.isPaid()) "paid" else "free"))
                            }
                        },
                    )
                }

                // An unchanged choice just sends the back route; a paid user saves at once; a free
                // user gets the save dialog tied to the SOUND subscription placement instead of a
                // save.
                if (sameAsSettings) {
                    downstream.eventBus.sendRoute(BackRoute)
                } else if (downstream.userTierProvider.isPaid()) {
                    // The save runs in viewModelScope, so it is cancelled if the view model is
                    // cleared before it finishes.
                    downstream.viewModelScope.launch { downstream.saveSelectedSound(current) }
                } else {
                    downstream.analytics.requestData("SaveChangesBottomSheetOpen", EventParams(25))

                    downstream.eventBus.sendCommand(ShowSaveDialog(SubscriptionPlacement.SOUND.value))
                }
            }

            2 -> {
                val p = receiver as SoundEffectsViewModel

                // Opens the subscription route with the same SOUND placement the save dialog uses.
                p.eventBus.sendRoute(SubscriptionRoute(SubscriptionPlacement.SOUND))
            }

            3 -> (receiver as SoundEffectsViewModel).eventBus.sendCommand(ConfirmCommand)
            4 -> {
                val ds = receiver as SoundEffectsViewModel
                // Only an error state acts: it reports the failure tagged "sounds" and then calls
                // checkAssetsModule; any other state ignores the click.
                when (val state = ds.uiState.value.assetsState) {
                    is ErrorState -> {
                        with(ds) {
                            assetsModuleInstallerLogger.reportDownloadAssetsModuleError(state.type, "sounds")
                            checkAssetsModule()
                        }
                    }
                    else -> {}
                }
            }

            5 -> {
                val ds = receiver as ExerciseEditViewModel
                // Sends a result route with no exercise; branch 11 does the same.
                ds.sendRoute(ExerciseResultRoute(exercise = null))
            }

            6 -> {
                val ds = receiver as ExerciseEditViewModel
                ds.analytics.requestData("ExerciseSetsBottomSheetShow", DispatchFunction1(1))
                // The picker opens seeded with the current value from the input controller, after
                // the event is logged; branches 8 and 9 follow the same pattern for rest and last
                // rest.
                ds.sendCommand(ShowSetsPickerOption(ds.inputController.state.sets))
            }

            7 -> {
                val ds = receiver as ExerciseEditViewModel
                // Unlike the neighbouring pickers, this logs through registerDefault rather than
                // requestData with explicit params.
                registerDefault(ds.analytics, "ExerciseWorkBottomSheetShow")

                val work = ds.inputController.state.workDuration
                // An empty name is passed on as no name.
                val exerciseName =
                    ds.nameFlow.value.trim().takeIf { it.isNotEmpty() }

                ds.sendCommand(ShowWorkPicker(work, exerciseName))
            }

            8 -> {
                val ds = receiver as ExerciseEditViewModel
                ds.analytics.requestData("ExerciseRestBottomSheetShow", DispatchFunction1(1))
                ds.sendCommand(ShowRestPicker(ds.inputController.state.restDuration))
            }

            9 -> {
                val ds = receiver as ExerciseEditViewModel
                ds.analytics.requestData("ExerciseLastRestBottomSheetShow", DispatchFunction1(1))
                ds.sendCommand(ShowLastRestPicker(ds.inputController.state.lastRestDuration))
            }

            10 -> {
                val ds = receiver as ExerciseEditViewModel
                // Here the name is trimmed but not turned into null, so a blank name is saved as
                // ""; applyState then merges the input controller's state into the copy.
                val newExercise = ds.exercise.copy(name = ds.nameFlow.value.trim()).applyState(
                    ds.inputController.state,
                )

                ds.analytics.requestData("ExerciseSaveClick", DispatchFunction1(1))
                // The route carries the built exercise, in contrast to the null sent by branches 5
                // and 11.
                ds.sendRoute(ExerciseResultRoute(newExercise))
            }

            11 -> {
                val ds = receiver as ExerciseEditViewModel
                ds.sendRoute(ExerciseResultRoute(exercise = null))
            }

            12 -> {
                val ds = receiver as ExerciseDetailViewModel
                // Exhaustive over BraveTia, so a new workout type needs its own event name
                // here.
                val event = when (ds.workoutType) {
                    BraveTia.ABS -> "AbsWorkoutExerciseVideoShow"
                    BraveTia.UPPER_BODY -> "UpperBodyWorkoutExerciseVideoShow"
                    BraveTia.LOWER_BODY -> "LowerBodyWorkoutExerciseVideoShow"
                    BraveTia.HIIT -> "HiitWorkoutExerciseVideoShow"
                }
                registerDefault(ds.analytics, event)
            }

            /* Kinds 13 and 14 are the timer tab's delete confirmation (AppUtils.TimerConfirmationDialog builds them only
               while the state holds a ConfirmationDialog): the timer tab's state holds no dialog, its presenter has no
               dismiss() and ReceiverSuspendAction exists nowhere, so they never run.
            13 -> {
                val rw = receiver as TimerViewModel
                rw.analytics.requestData("DeleteDialogCancelClick", TrackParams(28))
                rw.uiStateHolder.dismiss()
            }

            14 -> {
                val rw = receiver as TimerViewModel
                rw.analytics.requestData("DeleteDialogDeleteClick", TrackParams(27))
                rw.viewModelScope.launch(block = ReceiverSuspendAction(rw, null, 3))
            }
            */

            15 -> {
                val rw = receiver as WorkoutPreviewViewModel
                // Enter state ignores the click; exit state logs a workout-specific start event
                // and then starts; error state reports the failure tagged "workoutAnimation" and
                // calls installAssetsModule.
                when (val assetsState = rw.uiState.value.assetsState) {
                    is EnterState -> {}
                    is ExitState -> {
                        when (rw.workout) {
                            BraveTia.ABS -> registerDefault(rw.analytics, "AbsWorkoutStartClick")
                            BraveTia.UPPER_BODY -> registerDefault(rw.analytics, "UpperBodyWorkoutStartClick")
                            BraveTia.LOWER_BODY -> registerDefault(rw.analytics, "LowerBodyWorkoutStartClick")
                            BraveTia.HIIT -> registerDefault(rw.analytics, "HiitWorkoutPreviewStartClick")
                        }
                        // The workout starts in viewModelScope, only after the start event has
                        // been logged.
                        rw.start(rw.viewModelScope)
                    }

                    is PreviewErrorState -> {
                        with(rw) {
                            assetsModuleInstallerLogger.reportDownloadAssetsModuleError(assetsState.type, "workoutAnimation")
                            installAssetsModule()
                        }
                    }
                }
            }

            16 -> {
                val ds = receiver as FinishViewModel
                ds.analytics.requestData("DeleteDialogCancelClick", EventParamsFunction(27))
                // uiState is fetched once; the loop below rereads its value on each attempt.
                val uiState = ds.uiState
                // Retries until the dialog is hidden without a concurrent change in between.
                while (true) {
                    val value = uiState.value
                    // copy keeps every other field and only hides the delete dialog; if another
                    // writer changed the state after the read, compareAndSet fails and the loop
                    // rebuilds from the fresh value.
                    if (uiState.compareAndSet(value, value.copy(deleteDialogState = HiddenDialog))) break
                }
            }

            17 -> {
                val ds = receiver as FinishViewModel
                ds.analytics.requestData("DeleteDialogDeleteClick", EventParamsFunction(26))
                // The delete work runs as a coroutine in viewModelScope, so the click returns
                // before it finishes.
                ds.viewModelScope.launch { PresetIdUpdateCoroutine(ds)() }
            }

            18 -> {
                val ds = receiver as WorkoutFinishViewModel
                // Branches 18 and 20 send the same FinishRoute from the same view model type.
                ds.sendRoute(FinishRoute)
            }

            19 -> {
                val ds = receiver as WorkoutFinishViewModel
                ds.onSaveClicked()
            }

            20 -> {
                val rw = receiver as WorkoutFinishViewModel
                rw.sendRoute(FinishRoute)
            }

            /* Kinds 21 to 24 call members that the running-workout TimerViewModel (timer.ui4) lacks and
               that exist nowhere (showCongrats, openLibrary, runSkipped, workBack); nothing builds them.
            21 -> {
                val rw = receiver as WorkoutTimerViewModel
                rw.showCongrats()
            }

            22 -> {
                val rw = receiver as WorkoutTimerViewModel
                rw.openLibrary()
            }

            23 -> {
                val ds = receiver as WorkoutTimerViewModel
                ds.runSkipped()
            }

            24 -> {
                val ds = receiver as WorkoutTimerViewModel
                ds.workBack()
            }
            */

            25 -> {
                val ds = receiver as WorkoutTimerViewModel
                ds.analytics.requestData("TimerPrepareStateSkipClick", DispatchFunction1(1))
                // Skip is passed to the timer as the SUB_NEXT request, run in viewModelScope after
                // logging.
                ds.viewModelScope.launch { TimerAction(ds, WorkoutTimerViewModel.SUB_NEXT)() }
            }

            26 -> {
                val rw = receiver as WorkoutTimerViewModel
                rw.analytics.requestData("TimerCrossClick", DispatchFunction1(1))
                // The cross button sends SUB_PAUSE_DELETE to the timer the same way.
                rw.viewModelScope.launch { TimerAction(rw, WorkoutTimerViewModel.SUB_PAUSE_DELETE)() }
            }

            27 -> {
                val rw = receiver as WorkoutDetailViewModel
                // The back click is logged before the route is sent.
                rw.analytics.requestData("WorkoutFullscreenBackClick", EventParamsFunction(12))
                rw.sendRoute(Back)
            }

            28 -> {
                val rw = receiver as WorkoutDetailViewModel
                rw.analytics.requestData("WorkoutFullscreenOptionsClick", EventParamsFunction(13))
                // Two events are logged in order, the options click and then the sheet show,
                // before the sheet command is sent.
                rw.analytics.requestData("WorkoutBottomSheetOptionsShow", EventParamsFunction(14))
                // A workout without a name shows the string resource instead; isPreset is true
                // whenever presetId differs from the id of DomainWorkout.Stub; the pro label comes
                // from matchesInput on the workout's exercises.
                rw.sendCommand(
                    ShowOptions(
                        id = rw.workout.id,
                        name = rw.workout.name ?: rw.context.getString(R.string.new_skip_button),
                        timeText = rw.uiState.value.totalTime,
                        isPreset = rw.workout.presetId != DomainWorkout.Stub.id,
                        proLabelVisible = rw.workoutAccessProvider.matchesInput(rw.workout.toWorkoutExercises()),
                    ),
                )
            }

            else -> {
                val ds = receiver as WorkoutDetailViewModel
                // Logs the start click with the same parameter style as branches 27 and 28, then
                // starts the workout.
                ds.analytics.requestData("WorkoutFullscreenStartClick", EventParamsFunction(11))
                ds.onStartWorkout()
            }
        }
        // Every branch except 0 ends here, so their callers get Unit.
        return Unit
    }
}
