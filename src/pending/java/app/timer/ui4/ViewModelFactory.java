package app.timer.ui4;

import androidx.lifecycle.SavedStateHandle;

import android.content.Context;

import app.analytics2.RequestCallbacks;
import app.audio.VolumeEventListener;
import app.base.BaseViewModel;
import app.base.ViewModelLauncher;
import app.settings.proto.ResetCorruptedRingtones;
import app.settings.proto.SettingsController;
import app.settings.proto.SettingsSyncer;
import app.time2.AppDispatchers;
import app.time2.PolicyStub;
import app.timer.control.TimerUseCases;
import app.timer.phase.Timer;
import app.toast.MessageSink;
import app.ui2.UiConfig;
import factory.Provider3;
import provider.ActivityProvider;

/**
 * Factory for creating {@link TimerViewModel}.
 */
public final class ViewModelFactory implements Provider3 {

    public final ActivityProvider providerA;
    public final ActivityProvider providerB;
    public final ActivityProvider providerC;
    public final ActivityProvider providerD;
    public final ActivityProvider providerE;
    public final ActivityProvider providerF;
    public final ActivityProvider providerG;
    public final ActivityProvider providerH;
    public final ActivityProvider providerI;
    public final ActivityProvider providerJ;
    /**
     * K must yield a Context and J a MessageSink; the first nine follow constructor order, so
     * swapping two providers makes a cast in get fail with ClassCastException.
     */
    public final ActivityProvider providerK;

    public ViewModelFactory(ActivityProvider activityProvider, ActivityProvider activityProvider2, ActivityProvider activityProvider3, ActivityProvider activityProvider4, ActivityProvider activityProvider5, ActivityProvider activityProvider6, ActivityProvider activityProvider7, ActivityProvider activityProvider8, ActivityProvider activityProvider9, ActivityProvider activityProvider10, ActivityProvider activityProvider11) {
        providerA = activityProvider;
        providerB = activityProvider2;
        providerC = activityProvider3;
        providerD = activityProvider4;
        providerE = activityProvider5;
        providerF = activityProvider6;
        providerG = activityProvider7;
        providerH = activityProvider8;
        providerI = activityProvider9;
        providerJ = activityProvider10;
        providerK = activityProvider11;
    }

    @Override
    public final Object get() {
        SavedStateHandle savedStateHandle = (SavedStateHandle) providerA.get();
        AppDispatchers dispatchers = (AppDispatchers) providerB.get();
        RequestCallbacks requestCallbacks = (RequestCallbacks) providerC.get();
        TimerUseCases timerUseCases = (TimerUseCases) providerD.get();
        VolumeEventListener volumeEventListener = (VolumeEventListener) providerE.get();
        SettingsController timerDao = (SettingsController) providerF.get();
        ResetCorruptedRingtones scheduler = (ResetCorruptedRingtones) providerG.get();
        Timer runner = (Timer) providerH.get();
        UiConfig systemClock = (UiConfig) providerI.get();
        // The second argument is typed AppDispatchers here but PolicyStub in create, so the
        // constructor accepts both, through overloading or a shared supertype.
        BaseViewModel viewModel = new TimerViewModel(savedStateHandle, dispatchers, requestCallbacks, timerUseCases, volumeEventListener, timerDao, scheduler, runner, systemClock);
        // Assigned after construction, so the TimerViewModel constructor runs while
        // toastController is still unset.
        viewModel.toastController = (MessageSink) providerJ.get();
        // Launching after the sink is assigned means code started here can already use it.
        ViewModelLauncher.launchWithContext(viewModel, (Context) providerK.get());
        return viewModel;
    }

    /**
     * Direct construction path for callers already holding the arguments; unlike get, it sets no
     * message sink and does not call ViewModelLauncher.
     */
    public static TimerViewModel create(SavedStateHandle savedStateHandle, PolicyStub defaultPolicy, RequestCallbacks eventLogger, TimerUseCases useCases, VolumeEventListener volumeController, SettingsController timerDao, SettingsSyncer settingsSyncer, Timer runner, UiConfig systemClock) {
        return new TimerViewModel(savedStateHandle, defaultPolicy, eventLogger, useCases, volumeController, timerDao, settingsSyncer, runner, systemClock);
    }
}
