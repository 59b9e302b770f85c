/*
 * Builds the view-model component for one SavedStateHandle, sharing the application and service
 * components, and supplies Hilt's view-model map plus helpers the view models use. Each of the 38
 * providers is a SwitchingProvider built with this component and a binding id from 0 to 37. The 24
 * unwrapped providers are exactly the values of getHiltViewModelMap. The 14 wrapped ones are
 * memoized for this component's life and are not in that map. The static helpers and
 * permissionManager build new objects from the application context and the service component's
 * ActivityHolder each time they are called.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import dagger.hilt.android.internal.Contexts;
import app.dialog2.ExactAlarmsPermissionController;
import app.dialog2.NotificationPermissionHandler;
import app.bravetia.DeleteTimerUseCase;
import app.bravetia.GoToNextTimerPhaseUseCase;
import app.bravetia.GoToPrevTimerPhaseUseCase;
import app.bravetia.ObserveTimerUseCase;
import app.bravetia.PauseTimerUseCase;
import app.bravetia.ToggleTimerPauseUseCase;
import app.flow3.AndroidExactAlarmChecker;
import app.flow3.PermissionManager;
import app.flow3.SettingsPermissionLauncher;
import app.flow3.SharedPrefsPermissionCounter;
import share.ShareLinkBuilder;
import share.WorkoutSharer;
import app.time2.ActivityHolder;
import app.time2.LocaleFirstDayProvider;
import app.timeformat.LocalTimeOfDayFormatter;
import app.timer.control.TimerUseCases;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

public final class ActivityScopedComponent extends BaseViewModelComponent {
    public final ApplicationComponent applicationComponent;
    public final SavedStateHandle savedStateHandle;
    public final ServiceComponent serviceComponent;

    // Providers are named after the binding id they are created with.
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    /**
     * SingleCheck keeps the first get's result and returns it on later gets from this component.
     * It does this without locking.
     */
    public final Provider provider3;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider4;
    public final Provider provider6;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider7;
    public final Provider provider9;
    public final SwitchingProvider provider8;
    /**
     * Ids 12 and 11 are the only ones wrapped in DoubleCheck. DoubleCheck memoizes with locking,
     * so first gets from two threads at once still share one instance.
     */
    public final Provider provider12;
    public final Provider provider11;
    public final SwitchingProvider provider10;
    public final SwitchingProvider provider13;
    public final Provider provider15;
    public final SwitchingProvider provider14;
    public final Provider provider17;
    public final SwitchingProvider provider16;
    public final Provider provider19;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;
    public final SwitchingProvider provider22;
    public final Provider provider24;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider25;
    public final SwitchingProvider provider26;
    public final Provider provider28;
    public final SwitchingProvider provider27;
    public final Provider provider30;
    public final SwitchingProvider provider29;
    public final Provider provider32;
    public final SwitchingProvider provider31;
    public final SwitchingProvider provider33;
    public final Provider provider35;
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider36;
    public final Provider provider37;

    /**
     * Wrapping a provider with SingleCheck or DoubleCheck does not call get. No wrapped value is
     * made during construction; each is made on its first use.
     */
    public ActivityScopedComponent(ApplicationComponent applicationComponent, ServiceComponent serviceComponent, SavedStateHandle savedStateHandle) {
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
        // This is the handle given to the builder's savedStateHandle call in ActivityComponent, or
        // the handle FinishViewModelProvider.create receives.
        this.savedStateHandle = savedStateHandle;
        this.provider0 = new SwitchingProvider(applicationComponent, serviceComponent, this, 0);
        this.provider1 = new SwitchingProvider(applicationComponent, serviceComponent, this, 1);
        this.provider3 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 3));
        this.provider2 = new SwitchingProvider(applicationComponent, serviceComponent, this, 2);
        this.provider4 = new SwitchingProvider(applicationComponent, serviceComponent, this, 4);
        this.provider6 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 6));
        this.provider5 = new SwitchingProvider(applicationComponent, serviceComponent, this, 5);
        this.provider7 = new SwitchingProvider(applicationComponent, serviceComponent, this, 7);
        this.provider9 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 9));
        this.provider8 = new SwitchingProvider(applicationComponent, serviceComponent, this, 8);
        this.provider12 = DoubleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 12));
        this.provider11 = DoubleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 11));
        this.provider10 = new SwitchingProvider(applicationComponent, serviceComponent, this, 10);
        this.provider13 = new SwitchingProvider(applicationComponent, serviceComponent, this, 13);
        this.provider15 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 15));
        this.provider14 = new SwitchingProvider(applicationComponent, serviceComponent, this, 14);
        this.provider17 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 17));
        this.provider16 = new SwitchingProvider(applicationComponent, serviceComponent, this, 16);
        this.provider19 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 19));
        this.provider18 = new SwitchingProvider(applicationComponent, serviceComponent, this, 18);
        this.provider20 = new SwitchingProvider(applicationComponent, serviceComponent, this, 20);
        this.provider21 = new SwitchingProvider(applicationComponent, serviceComponent, this, 21);
        this.provider22 = new SwitchingProvider(applicationComponent, serviceComponent, this, 22);
        this.provider24 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 24));
        this.provider23 = new SwitchingProvider(applicationComponent, serviceComponent, this, 23);
        this.provider25 = new SwitchingProvider(applicationComponent, serviceComponent, this, 25);
        this.provider26 = new SwitchingProvider(applicationComponent, serviceComponent, this, 26);
        this.provider28 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 28));
        this.provider27 = new SwitchingProvider(applicationComponent, serviceComponent, this, 27);
        this.provider30 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 30));
        this.provider29 = new SwitchingProvider(applicationComponent, serviceComponent, this, 29);
        this.provider32 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 32));
        this.provider31 = new SwitchingProvider(applicationComponent, serviceComponent, this, 31);
        this.provider33 = new SwitchingProvider(applicationComponent, serviceComponent, this, 33);
        this.provider35 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 35));
        this.provider34 = new SwitchingProvider(applicationComponent, serviceComponent, this, 34);
        this.provider36 = new SwitchingProvider(applicationComponent, serviceComponent, this, 36);
        // Id 37 is the finish view-model binding. ApplicationComponent.finishViewModelFactory and
        // FinishViewModelProvider also create SwitchingProviders for it; here it is memoized for
        // this component.
        this.provider37 = SingleCheck.provider(new SwitchingProvider(applicationComponent, serviceComponent, this, 37));
    }

    /**
     * Builds a new controller on every call, around an AndroidExactAlarmChecker made from the
     * application context. Nothing is cached on the component.
     */
    public static ExactAlarmsPermissionController exactAlarmsPermissionController(ActivityScopedComponent activityScopedComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(activityScopedComponent.applicationComponent.module);
        // checkNotNullFromProvides throws NullPointerException if the module returns a null
        // context, instead of passing null on to the checker.
        Preconditions.checkNotNullFromProvides(context);
        AndroidExactAlarmChecker androidExactAlarmChecker = new AndroidExactAlarmChecker(context);
        return new ExactAlarmsPermissionController(androidExactAlarmChecker);
    }

    /**
     * Makes a new handler per call. Through permissionManager it also makes a new
     * PermissionManager, and the launcher receives both that manager and the application context.
     */
    public static NotificationPermissionHandler notificationPermissionHandler(ActivityScopedComponent activityScopedComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(activityScopedComponent.applicationComponent.module);
        Preconditions.checkNotNullFromProvides(context);
        PermissionManager permissionManager = activityScopedComponent.permissionManager();
        SettingsPermissionLauncher settingsPermissionLauncher = new SettingsPermissionLauncher(context, permissionManager);
        return new NotificationPermissionHandler(settingsPermissionLauncher);
    }

    /**
     * Bundles six use cases into a new TimerUseCases on each call. Each use case is fetched at
     * call time from the application component's provider, not from this component.
     */
    public static TimerUseCases timerUseCases(ActivityScopedComponent activityScopedComponent) {
        ApplicationComponent applicationComponent = activityScopedComponent.applicationComponent;
        return new TimerUseCases((DeleteTimerUseCase) applicationComponent.deleteTimerUseCaseProvider.get(), (ToggleTimerPauseUseCase) applicationComponent.toggleTimerPauseUseCaseProvider.get(), (ObserveTimerUseCase) applicationComponent.observeTimerUseCaseProvider.get(), (GoToNextTimerPhaseUseCase) applicationComponent.goToNextTimerPhaseUseCaseProvider.get(), (GoToPrevTimerPhaseUseCase) applicationComponent.goToPrevTimerPhaseUseCaseProvider.get(), (PauseTimerUseCase) applicationComponent.pauseTimerUseCaseProvider.get());
    }

    /**
     * Builds a new sharer per call from three parts: the Application, a new ShareLinkBuilder, and
     * a LocalTimeOfDayFormatter over a LocaleFirstDayProvider for the application context.
     */
    public static WorkoutSharer workoutSharer(ActivityScopedComponent activityScopedComponent) {
        ApplicationComponent applicationComponent = activityScopedComponent.applicationComponent;
        // Contexts.getApplication finds the Application behind the module's context; the sharer is
        // given that rather than a plain Context.
        Application applicationFindApplication = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.module));
        ShareLinkBuilder linkBuilder = new ShareLinkBuilder();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.module);
        Preconditions.checkNotNullFromProvides(context);
        LocaleFirstDayProvider localeFirstDayProvider = new LocaleFirstDayProvider(context);
        LocalTimeOfDayFormatter localTimeOfDayFormatter = new LocalTimeOfDayFormatter(localeFirstDayProvider);
        return new WorkoutSharer(applicationFindApplication, linkBuilder, localTimeOfDayFormatter);
    }

    /**
     * Each call makes a new PermissionManager, along with a new SharedPrefsPermissionCounter. The
     * ActivityHolder it gets is the service component's memoized one, which
     * ActivityComponent.holdActivity sets.
     */
    public final PermissionManager permissionManager() {
        ApplicationComponent applicationComponent = this.applicationComponent;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.module);
        Preconditions.checkNotNullFromProvides(context);
        Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.module);
        Preconditions.checkNotNullFromProvides(context2);
        SharedPrefsPermissionCounter sharedPrefsPermissionCounter = new SharedPrefsPermissionCounter(context2);
        // Because the holder is shared per ServiceComponent, the manager sees whichever
        // FragmentActivity of that retained scope is currently held. The holder is empty once that
        // activity is destroyed.
        ActivityHolder activityHolder = (ActivityHolder) this.serviceComponent.activityHolderProvider.get();
        return new PermissionManager(context, sharedPrefsPermissionCounter, activityHolder);
    }

    /**
     * Hilt's view-model map: each key of ActivityComponent.viewModelKeys() to the provider that
     * builds it (see SwitchingProvider for the ids).
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 24 matches the entries. Each value is one of the unwrapped
        // providers from the constructor, and the names cover ActivityComponent.viewModelKeys
        // except FinishViewModel.
        ImmutableMap map = ImmutableMap.builderWithExpectedSize(24)
                .put("app.rating.RatingViewModel", (javax.inject.Provider) provider0)
                .put("app.whatsnew.ChangelogViewModel", (javax.inject.Provider) provider1)
                .put("com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel", (javax.inject.Provider) provider2)
                .put("com.zenrolio.interval.timer.feature.fullscreen.FullscreenViewModel", (javax.inject.Provider) provider4)
                .put("app.timer.ui4.TimerViewModel", (javax.inject.Provider) provider5)
                .put("app.startup.StartupViewModel", (javax.inject.Provider) provider7)
                .put("app.history.HistoryViewModel", (javax.inject.Provider) provider8)
                .put("app.presets.PresetListViewModel", (javax.inject.Provider) provider10)
                .put("app.main.tabs.TimerViewModel", (javax.inject.Provider) provider13)
                .put("app.exercise3.PresetEditViewModel", (javax.inject.Provider) provider14)
                .put("app.preset3.PresetViewModel", (javax.inject.Provider) provider16)
                .put("app.pro.RingtoneSettingsViewModel", (javax.inject.Provider) provider18)
                .put("app.onboarding2.OnboardingViewModel", (javax.inject.Provider) provider20)
                .put("app.settings.ui2.SettingsViewModel", (javax.inject.Provider) provider21)
                .put("feature.settings.colors.ColorsSettingsViewModel", (javax.inject.Provider) provider22)
                .put("workoutnote.WorkoutFinishViewModel", (javax.inject.Provider) provider23)
                .put("app.soundeffects.SoundEffectsViewModel", (javax.inject.Provider) provider25)
                .put("com.zenrolio.interval.timer.feature.workout.note.WorkoutNoteViewModel", (javax.inject.Provider) provider26)
                .put("app.workout.detail.WorkoutDetailViewModel", (javax.inject.Provider) provider27)
                .put("com.zenrolio.interval.timer.feature.timer.TimerViewModel", (javax.inject.Provider) provider29)
                .put("app.timer.workout.WorkoutPreviewViewModel", (javax.inject.Provider) provider31)
                .put("app.exercise.detail.ExerciseDetailViewModel", (javax.inject.Provider) provider33)
                .put("featuredmodel.FeaturedViewModel", (javax.inject.Provider) provider34)
                .put("app.onboarding2.FlowViewModel", (javax.inject.Provider) provider36)
                .build();
        // Class-keyed view of the name-keyed map, wrapped the same way as in
        // ActivityComponent.viewModelKeys.
        return LazyClassKeyMap.of(map);
    }

    /**
     * The assisted view models' factories. The one assisted view model, FinishViewModel, is made by
     * the finish screen itself through FinishEntryPoint's FinishViewModelFactory, not through
     * Hilt's factory, so none is handed out here.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // An empty name-keyed map wrapped the same way, so every lookup in it finds nothing.
        return LazyClassKeyMap.of(ImmutableMap.<String, Object>of());
    }
}
