/*
 * Builds WorkoutViewModel instances from twelve injected providers. get resolves ten providers in
 * a fixed order and passes their values to the constructor. It then sets the model's
 * toastController from timeProvider and starts the model with the Context from contextProvider.
 * newInstance is a static path that only calls the constructor with values already resolved.
 */
package app.timer.workout;

import app.analytics2.Callback2;
import app.base.BaseViewModel;
import app.base.ViewModelLauncher;
import app.dialog2.DeletionHandler;
import app.dialog2.DeletionSource;
import app.dialog2.ExactAlarmsPermissionController;
import app.dialog2.ExactAlarmsPermissionHandler;
import app.time2.AppDispatchers;
import app.dispatch.CoroutineDispatchers;
import app.rating.Callbacks3;
import app.results.Callbacks;
import app.results.Callbacks2;
import app.results.ResultParser;
import app.time2.PolicyStub;
import app.toast.MessageSink2;

import android.content.Context;

import androidx.lifecycle.S_2;

public final class WorkoutViewModelFactory implements ic.c_2 {
    public final jc.a_2 analyticsProvider;
    public final jc.a_2 contextProvider;
    public final jc.a_2 exactAlarmsPermissionControllerProvider;
    public final jc.a_2 lifecycleOwnerProvider;
    public final jc.a_2 preferencesProvider;
    public final jc.a_2 ratingProvider;
    public final jc.a_2 repositoryProvider;
    public final jc.a_2 settingsProvider;
    public final jc.a_2 statsProvider;
    public final jc.a_2 timeProvider;
    public final jc.a_2 timerProvider;
    public final jc.a_2 userProvider;

    /**
     * Each provider is stored unchanged. The parameter order differs from the field declaration
     * order, so the wiring goes by name.
     */
    public WorkoutViewModelFactory(jc.a_2 lifecycleOwnerProvider, jc.a_2 statsProvider, jc.a_2 analyticsProvider, jc.a_2 settingsProvider, jc.a_2 preferencesProvider, jc.a_2 exactAlarmsPermissionControllerProvider, jc.a_2 userProvider, jc.a_2 repositoryProvider, jc.a_2 timerProvider, jc.a_2 ratingProvider, jc.a_2 timeProvider, jc.a_2 contextProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.statsProvider = statsProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.exactAlarmsPermissionControllerProvider = exactAlarmsPermissionControllerProvider;
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
        this.timerProvider = timerProvider;
        this.ratingProvider = ratingProvider;
        this.timeProvider = timeProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Unlike get, this sets no toastController and does not call launchWithContext.
     */
    public static WorkoutViewModel newInstance(S_2 handle, CoroutineDispatchers dispatchers, Callback2 callback2, PolicyStub policyStub, WorkoutSurveyManager workoutSurveyManager, ExactAlarmsPermissionHandler exactAlarmsPermissionHandler, DeletionSource deletionSource, ResultParser resultParser, Callbacks callbacks, Callbacks3 callbacks3) {
        return new WorkoutViewModel(handle, dispatchers, callback2, policyStub, workoutSurveyManager, exactAlarmsPermissionHandler, deletionSource, resultParser, callbacks, callbacks3);
    }

    @Override
    public final Object get() {
        // The casts fix what each provider must supply: statsProvider gives AppDispatchers,
        // analyticsProvider a Callback2, settingsProvider a PolicyStub, preferencesProvider a
        // WorkoutSurveyManager, userProvider a DeletionHandler, repositoryProvider a ResultParser,
        // timerProvider a Callbacks2 and ratingProvider a Callbacks3. A wrong type throws
        // ClassCastException before any model is built.
        S_2 handle = (S_2) this.lifecycleOwnerProvider.get();
        AppDispatchers appDispatchers = (AppDispatchers) this.statsProvider.get();
        Callback2 callback2 = (Callback2) this.analyticsProvider.get();
        PolicyStub policyStub = (PolicyStub) this.settingsProvider.get();
        WorkoutSurveyManager workoutSurveyManager = (WorkoutSurveyManager) this.preferencesProvider.get();
        ExactAlarmsPermissionController exactAlarmsPermissionController = (ExactAlarmsPermissionController) this.exactAlarmsPermissionControllerProvider.get();
        DeletionHandler deletionHandler = (DeletionHandler) this.userProvider.get();
        ResultParser resultParser = (ResultParser) this.repositoryProvider.get();
        Callbacks2 callbacks2 = (Callbacks2) this.timerProvider.get();
        Callbacks3 callbacks3 = (Callbacks3) this.ratingProvider.get();
        BaseViewModel workoutViewModel = new WorkoutViewModel(handle, appDispatchers, callback2, policyStub, workoutSurveyManager, exactAlarmsPermissionController, deletionHandler, resultParser, callbacks2, callbacks3);
        // The toast sink is assigned after construction and before launchWithContext, so the model
        // already holds it when launched; timeProvider must supply a MessageSink2.
        workoutViewModel.toastController = (MessageSink2) this.timeProvider.get();
        ViewModelLauncher.launchWithContext(workoutViewModel, (Context) this.contextProvider.get());
        // Every call builds and returns a new model, because none is cached.
        return workoutViewModel;
    }
}
