/*
 * Holds the UI state of the workout note screen. The workout is read from the SavedStateHandle
 * under "workout_value", and that value seeds a WorkoutNoteStateHolder. The holder's state is
 * exposed as uiState. A flow collected in the view model scope then passes later values saved
 * under the same key to the holder.
 */
package com.zenrolio.interval.timer.feature.workout.note;

import androidx.lifecycle.SavedStateHandle;

import analytics.Analytics;

import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout;

import toast.ToastController;

import util.CoroutineDispatchers;
import util.Extensions;

import note.WorkoutNoteCompanion;
import note.WorkoutNoteUseCases;

import providers.DispatcherProvider;
import providers.StringProvider;

import flows.OnEachFlow;
import flows.StateStream;

import settings.SettingsController;

import delegates.SavedStateProperty;

import runtime.PropertyRef;
import runtime.ViewModelScopes;

import lambdas.StateCallback;

import base.BaseViewModel;

import reflect.PropertyInfo;

import uistate.UiStateHolderFactory;
import uistate.WorkoutNoteStateHolder;

public final class WorkoutNoteViewModel extends BaseViewModel {

    public static final PropertyInfo[] properties;
    public final WorkoutNoteUseCases useCases;
    public final SavedStateProperty workoutProperty;
    public final StateStream uiState;

    static {
        // Property metadata for the delegated workout property; getWorkout passes entry 0 to the
        // SavedStateProperty.
        properties = new PropertyInfo[]{new PropertyRef(
                WorkoutNoteViewModel.class, "workout", "getWorkout()Lcom/zenrolio/interval/timer/domain/entity/workout/DomainWorkout;",
                0
        )};
        new WorkoutNoteCompanion(null);
    }

    public WorkoutNoteViewModel(final SavedStateHandle savedState, final DispatcherProvider dispatchers, final StringProvider stringProvider, final Analytics analytics, final SettingsController settingsController, final ToastController toastController, final WorkoutNoteUseCases useCases, final UiStateHolderFactory uiStateHolderFactory) {
        super();

        this.useCases = useCases;

        this.workoutProperty = new SavedStateProperty(savedState, "workout_value");

        // Read before the holder is built, so the first uiState reflects whatever workout was
        // already saved.
        final DomainWorkout workout = this.getWorkout();

        final WorkoutNoteStateHolder stateHolder = new WorkoutNoteStateHolder(workout);

        this.uiState = stateHolder.state;

        // Forwards saved workout changes to the state holder for as long as the view model lives
        Extensions.launchIn(
                Extensions.flowOn(
                        new OnEachFlow(
                                savedState.c(
                                        this.getWorkout(), "workout_value"
                                ),
                                new StateCallback(stateHolder, 20)
                        ), CoroutineDispatchers.dispatcher
                ), ViewModelScopes.scopeOf(this)
        );
    }

    public final DomainWorkout getWorkout() {
        // Delegates to SavedStateProperty, so each call reads the current value under
        // "workout_value" rather than a cached copy.
        return (DomainWorkout) this.workoutProperty.getValue(this, WorkoutNoteViewModel.properties[0]);
    }

}
