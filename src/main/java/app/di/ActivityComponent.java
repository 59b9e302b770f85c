/*
 * Builds the activity-level component for one activity from the application component and the
 * retained ServiceComponent, and gives Hilt the view-model factory-factory and the fragment
 * builder. The constructor stores the shared components, then puts a FragmentActivity into the
 * service component's ActivityHolder. Anything built from the same ServiceComponent can then reach
 * the live activity, PermissionManager for example. Each view-model request builds a new
 * ActivityScopedComponent. Each fragment gets a FragmentComponent that points back at this
 * component.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import java.util.Map;

public final class ActivityComponent extends BaseActivityComponent {
    public final ApplicationComponent applicationComponent;
    public final Activity activity;
    public final ActivityProvider activityProvider;
    public final ServiceComponent serviceComponent;
    /**
     * Same object as this. It is passed to each FragmentComponent so the fragment can send its
     * view-model requests back to the activity component that built it.
     */
    public final ActivityComponent self;

    public ActivityComponent(ApplicationComponent applicationComponent, ServiceComponent serviceComponent, Activity activity) {
        this.self = this;
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
        this.activity = activity;
        // The NavController is not looked up here; ActivityProvider finds it from the activity
        // each time its get is called.
        this.activityProvider = new ActivityProvider(this);
        // Runs last, once every field is assigned. It only touches the service component's holder
        // and the activity's lifecycle, not this component's own providers.
        holdActivity(serviceComponent, activity);
    }

    /**
     * The activity-retained ActivityHolder (binding 1 of the service component) holds this activity while it lives,
     * so the permission asks (PermissionManager) and the current-activity context reach it.
     */
    private static void holdActivity(ServiceComponent serviceComponent, Activity activity) {
        // Only a FragmentActivity is held and observed. For any other activity the holder is left
        // as it was and no lifecycle observer is added.
        if (!(activity instanceof androidx.fragment.app.FragmentActivity)) {
            return;
        }
        androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) activity;
        // Binding 1 is memoized per ServiceComponent by DoubleCheck. Every ActivityComponent and
        // ActivityScopedComponent built on the same service component therefore gets this same
        // holder object.
        app.time2.ActivityHolder holder = (app.time2.ActivityHolder) serviceComponent.activityHolderProvider.get();
        holder.setActivity(fragmentActivity);
        fragmentActivity.getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
                // Clears the holder only if it still holds this activity. If activity B was set
                // after activity A, A's destruction leaves B in place rather than wiping it.
                if (holder.getActivity() == fragmentActivity) {
                    holder.setActivity(null);
                }
            }
        });
    }

    public final Map<Class<?>, Boolean> viewModelKeys() {
        // The expected size of 25 matches the 25 names put below. Every value is TRUE, so only the
        // set of names matters to Hilt.
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(25);
        Boolean bool = Boolean.TRUE;
        // Each name here pairs with a provider key in ActivityScopedComponent.getHiltViewModelMap,
        // except FinishViewModel; the finish screen builds that one through
        // FinishViewModelProvider.
        ImmutableMap map = builderWithExpectedSize.put("app.rating.RatingViewModel", bool).put("app.whatsnew.ChangelogViewModel", bool).put("com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel", bool).put("com.zenrolio.interval.timer.feature.fullscreen.FullscreenViewModel", bool).put("app.timer.ui4.TimerViewModel", bool).put("com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel", bool).put("app.startup.StartupViewModel", bool).put("app.history.HistoryViewModel", bool).put("app.presets.PresetListViewModel", bool).put("app.main.tabs.TimerViewModel", bool).put("app.exercise3.PresetEditViewModel", bool).put("app.preset3.PresetViewModel", bool).put("app.pro.RingtoneSettingsViewModel", bool).put("app.onboarding2.OnboardingViewModel", bool).put("app.settings.ui2.SettingsViewModel", bool).put("feature.settings.colors.ColorsSettingsViewModel", bool).put("workoutnote.WorkoutFinishViewModel", bool).put("app.soundeffects.SoundEffectsViewModel", bool).put("com.zenrolio.interval.timer.feature.workout.note.WorkoutNoteViewModel", bool).put("app.workout.detail.WorkoutDetailViewModel", bool).put("com.zenrolio.interval.timer.feature.timer.TimerViewModel", bool).put("app.timer.workout.WorkoutPreviewViewModel", bool).put("app.exercise.detail.ExerciseDetailViewModel", bool).put("featuredmodel.FeaturedViewModel", bool).put("app.onboarding2.FlowViewModel", bool).build();
        // LazyClassKeyMap turns the name-keyed map into the Class-keyed map that Hilt's factories
        // expect.
        return LazyClassKeyMap.of(map);
    }
    /**
     * The factory-factory that Hilt's default activity/fragment view-model factories ask for: the
     * keys above decide which view models come from a new ActivityScopedComponent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call makes a new builder. Each build then yields a new ActivityScopedComponent that
        // shares this component's application and service components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // A null handle fails here with a NullPointerException from Preconditions; a valid
                // one is kept for build.
                this.savedStateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                // The lifecycle is checked for null but not stored, so the component built below
                // never receives it.
                Preconditions.checkNotNull(viewModelLifecycle);
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Throws IllegalStateException if savedStateHandle was never called, so the handle
                // must be set before build.
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                return new ActivityScopedComponent(applicationComponent, serviceComponent, savedStateHandle);
            }
        });
    }

    /**
     * Builder that Hilt's FragmentComponentManager asks for: one FragmentComponent per fragment.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // A null fragment fails here at once; otherwise it is stored for build.
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Calling build without a prior fragment call throws IllegalStateException.
                Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                // Passing self ties the fragment component to this activity component, whose
                // getHiltInternalFactoryFactory it calls for view models.
                return new FragmentComponent(applicationComponent, serviceComponent, self, fragment);
            }
        };
    }
}
