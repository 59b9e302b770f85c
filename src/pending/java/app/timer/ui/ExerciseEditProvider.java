/*
 * Builds a new ExerciseEditViewModel on each get call from seven providers. Five supply
 * constructor arguments, one supplies the message sink assigned afterwards, and one supplies the
 * context handed to ViewModelLauncher.launchWithContext. createExerciseEdit performs only the
 * constructor call and takes the dispatcher argument as a PolicyStub.
 */
package app.timer.ui;

import factories.Provider3;

import android.content.Context;

import androidx.lifecycle.S_2;

import app.analytics2.RequestCallbacks;
import app.base.BaseViewModel;
import app.base.ViewModelLauncher;
import app.exercise.ExerciseRepository;
import app.settings.proto.SettingsController;
import app.time2.AppDispatchers;
import app.time2.PolicyStub;
import app.toast.MessageSink;

import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel;

import providers.ActivityProvider;

public final class ExerciseEditProvider implements Provider3 {

	public final ActivityProvider lifecycleProvider;
	/**
	 * Field names do not describe what each provider yields; the casts in get show the type each
	 * one must return.
	 */
	public final ActivityProvider repositoryProvider;
	public final ActivityProvider settingsProvider;
	public final ActivityProvider presetProvider;
	public final ActivityProvider dispatcherProvider;
	public final ActivityProvider navigatorProvider;
	public final ActivityProvider contextProvider;

	public ExerciseEditProvider(ActivityProvider lifecycleProvider, ActivityProvider repositoryProvider, ActivityProvider settingsProvider, ActivityProvider presetProvider, ActivityProvider dispatcherProvider, ActivityProvider navigatorProvider, ActivityProvider contextProvider) {
		this.lifecycleProvider = lifecycleProvider;
		this.repositoryProvider = repositoryProvider;
		this.settingsProvider = settingsProvider;
		this.presetProvider = presetProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.navigatorProvider = navigatorProvider;
		this.contextProvider = contextProvider;
	}

	public static ExerciseEditViewModel createExerciseEdit(S_2 savedStateHandle, PolicyStub policyStub, RequestCallbacks requestCallbacks, SettingsController settingsController, ExerciseRepository exerciseRepository) {
		return new ExerciseEditViewModel(savedStateHandle, policyStub, requestCallbacks, settingsController, exerciseRepository);
	}

	@Override
	public final Object get() {
		// Constructor arguments in order: lifecycleProvider gives the saved state handle,
		// repositoryProvider the dispatchers, settingsProvider the request callbacks,
		// presetProvider the settings controller, and dispatcherProvider the repository. A
		// provider returning any other type fails its cast.
		S_2 savedstatehandle = (S_2) this.lifecycleProvider.get();
		AppDispatchers appdispatchers = (AppDispatchers) this.repositoryProvider.get();
		RequestCallbacks requestcallbacks = (RequestCallbacks) this.settingsProvider.get();
		SettingsController settingscontroller = (SettingsController) this.presetProvider.get();
		ExerciseRepository exerciserepository = (ExerciseRepository) this.dispatcherProvider.get();

		BaseViewModel viewModel = new ExerciseEditViewModel(savedstatehandle, appdispatchers, requestcallbacks, settingscontroller, exerciserepository);

		// The sink is assigned before the view model is passed to launchWithContext, so it is
		// already set when the launcher receives it.
		viewModel.toastController = (MessageSink) this.navigatorProvider.get();
		ViewModelLauncher.launchWithContext(viewModel, (Context) this.contextProvider.get());

		// Nothing is cached, so each get call returns a separate instance.
		return viewModel;
	}
}
