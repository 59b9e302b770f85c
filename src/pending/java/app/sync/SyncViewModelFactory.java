/*
 * Builds SyncViewModel instances from twelve injected providers. get resolves ten of them as
 * constructor arguments, in field order, then assigns dispatchers from storageProvider and
 * attaches the Context from contextProvider before returning. Each get call asks every provider
 * again and returns a new view model. createFactory takes ready instances instead and only
 * constructs the view model, with no dispatchers or context set.
 */
package app.sync;

import androidx.lifecycle.S_2;

import android.content.Context;

import app.analytics2.RequestCallbacks;
import app.base.BaseViewModel;
import app.base.ViewModelLauncher;
import app.settings.proto.ResetCorruptedRingtones;
import app.settings.proto.RingtoneResetter;
import app.settings.proto.SettingsController;
import app.speech.LocaleChecker;
import app.time2.AppDispatchers;
import app.time2.PolicyStub;
import app.time2.TimePolicy;
import app.timer.control.TimerUseCases;
import app.timer.phase.Timer;
import app.audio.VolumeEventListener;
import app.ui.content.SessionSource;
import app.ui.content.WorkoutSession;

import ic.c_2;

import jc.a_2;

public final class SyncViewModelFactory implements c_2 {
   /**
    * get reads each provider by position, and the cast there, not the field name, gives its type;
    * for example, volumeProvider yields a PolicyStub and storageProvider the AppDispatchers.
    */
   public final a_2 lifecycleProvider;
   public final a_2 volumeProvider;
   public final a_2 stateProvider;
   public final a_2 continuationProvider;
   public final a_2 eventProvider;
   public final a_2 repositoryProvider;
   public final a_2 settingsProvider;
   public final a_2 timerProvider;
   public final a_2 sessionProvider;
   public final a_2 dispatcherProvider;
   public final a_2 storageProvider;
   public final a_2 contextProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public SyncViewModelFactory(
            a_2 lifecycleProvider,
            a_2 volumeProvider,
            a_2 stateProvider,
            a_2 continuationProvider,
            a_2 eventProvider,
            a_2 repositoryProvider,
            a_2 settingsProvider,
            a_2 timerProvider,
            a_2 sessionProvider,
            a_2 dispatcherProvider,
            a_2 storageProvider,
            a_2 contextProvider
   ) {
      this.lifecycleProvider = lifecycleProvider;
      this.volumeProvider = volumeProvider;
      this.stateProvider = stateProvider;
      this.continuationProvider = continuationProvider;
      this.eventProvider = eventProvider;
      this.repositoryProvider = repositoryProvider;
      this.settingsProvider = settingsProvider;
      this.timerProvider = timerProvider;
      this.sessionProvider = sessionProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.storageProvider = storageProvider;
      this.contextProvider = contextProvider;
   }

   /**
    * Returns a SyncViewModel built straight from the caller's instances. Unlike get, it neither
    * sets dispatchers nor attaches a Context.
    */
   public static final SyncViewModel createFactory(
           S_2 lifecycleProvider,
           TimePolicy volumeProvider,
           RequestCallbacks stateProvider,
           TimerUseCases continuationProvider,
           VolumeEventListener eventProvider,
           SettingsController repositoryProvider,
           RingtoneResetter settingsProvider,
           Timer timerProvider,
           SessionSource sessionProvider,
           LocaleChecker dispatcherProvider
   ) {
      return new SyncViewModel(lifecycleProvider, volumeProvider, stateProvider, continuationProvider, eventProvider,
              repositoryProvider, settingsProvider, timerProvider, sessionProvider, dispatcherProvider);
   }

   @Override
   public Object get() {
      // If a provider returns the wrong type, this fails with ClassCastException before any view
      // model exists.
      BaseViewModel viewModel = new SyncViewModel(
              (S_2)this.lifecycleProvider.get(),
              (PolicyStub)this.volumeProvider.get(),
              (RequestCallbacks) this.stateProvider.get(),
              (TimerUseCases)this.continuationProvider.get(),
              (VolumeEventListener)this.eventProvider.get(),
              (SettingsController)this.repositoryProvider.get(),
              (ResetCorruptedRingtones)this.settingsProvider.get(),
              (Timer)this.timerProvider.get(),
              (WorkoutSession)this.sessionProvider.get(),
              (LocaleChecker)this.dispatcherProvider.get()
      );
      // Members injected after construction
      viewModel.dispatchers = (AppDispatchers)this.storageProvider.get();
      // Runs after dispatchers are assigned, so the view model has both before get returns it.
      ViewModelLauncher.attachContext(viewModel, (Context)this.contextProvider.get());
      return viewModel;
   }
}
