/*
 * Provider-backed factory that builds a new FinishScreenViewModel on each get. Six providers feed
 * the constructor, a seventh supplies the toast sink and the eighth supplies the Context used to
 * launch the view model. The static create builds the same view model from ready values, but it
 * sets no toast sink and does not launch it.
 */
package app.finish;

import android.content.Context;

import androidx.lifecycle.S_2;

import app.analytics2.RequestCallbacks;
import app.base.BaseViewModel;
import app.base.ViewModelLauncher;
import app.bravetia.BraveTiaUseCase;
import app.settings.proto.SettingsController;
import app.time2.Policy;
import app.time2.PolicyStub;
import app.timer.phase.Timer;
import app.toast.MessageSink;

public final class TimerViewModelFactory implements ic.c_2
{
    public final jc.a_2 analyticsProvider;
    public final jc.a_2 contextProvider;
    public final jc.a_2 preferencesProvider;
    public final jc.a_2 settingsProvider;
    public final jc.a_2 stateProvider;
    public final jc.a_2 timerProvider;
    public final jc.a_2 userProvider;
    public final jc.a_2 workoutProvider;
    
    public TimerViewModelFactory(final jc.a_2 stateProvider, final jc.a_2 workoutProvider, final jc.a_2 timerProvider, final jc.a_2 userProvider, final jc.a_2 settingsProvider, final jc.a_2 analyticsProvider, final jc.a_2 preferencesProvider, final jc.a_2 contextProvider) {
        this.stateProvider = stateProvider;
        this.workoutProvider = workoutProvider;
        this.timerProvider = timerProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }
    
    public static FinishScreenViewModel create(final S_2 state, final Policy policy, final RequestCallbacks requestCallbacks, final SettingsController settingsController, final Timer timer, final BraveTiaUseCase braveTiaUseCase) {
        return new FinishScreenViewModel(state, policy, requestCallbacks, settingsController, timer, braveTiaUseCase);
    }
    
    @Override
    public final Object get() {
        final BaseViewModel instance = new FinishScreenViewModel((S_2)this.stateProvider.get(), (PolicyStub)this.workoutProvider.get(), (RequestCallbacks)this.timerProvider.get(), (SettingsController)this.userProvider.get(), (Timer)this.settingsProvider.get(), (BraveTiaUseCase)this.analyticsProvider.get());
        // The toast sink is set before launchWithContext, so the field is already filled when the
        // instance is handed on.
        instance.toastController = (MessageSink)this.preferencesProvider.get();
        ViewModelLauncher.launchWithContext(instance, (Context)this.contextProvider.get());
        return instance;
    }
}
