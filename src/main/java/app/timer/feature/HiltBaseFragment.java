/*
 * Shared Hilt-style base for five fragments, where the int variant picks the concrete fragment: 0
 * timer, 1 workouts, 2 history, 3 tabs, and anything else settings. On attach it calls super,
 * builds a fragment-bound ContextWrapper once, then injects members. injectMembers gets its
 * component from a lazily built FragmentComponentManager, created with double-checked locking, and
 * fills the fragment's navigator and other fields from that component's providers. getContext and
 * onGetLayoutInflater hand out contexts wrapped for this fragment instead of the raw base context.
 * Four pieces of state are shared across these calls: the cached wrapper, the contextReady flag,
 * the component manager and the once-only injected flag.
 */
package app.timer.feature;

import app.activity.context.CurrentActivityContext;
import app.analytics2.RequestCallbacks;
import app.base.BaseFragment;
import app.compat.CompatUtils;
import app.di.ApplicationComponent;
import app.di.FragmentComponent;
import app.di.ServiceComponent;
import app.flags.InAppController;
import app.flags.UserTierProvider;
import app.history.HistoryFragment;
import app.history.navigation.HistoryNavigator;
import app.main.tabs.BackToTimerNavigator;
import app.navigation.NavControllerProvider;
import app.navigation.provider.RootNavControllerFactory;
import app.navigation2.AppNavigator;
import app.premium.gate.RatingConfigFactory;
import app.presets.ScreenStateBinder;
import app.presets.WorkoutsFragment;
import app.settings.navigation.SettingsNavigator;
import app.settings.ui2.NavigationChannels;
import app.settings.ui2.SettingsFragment;
import app.time2.ActivityHolder;
import app.time2.SubscriptionFactory;
import app.workouts.navigation.WorkoutsNavigator;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zenrolio.interval.timer.feature.main.fragment.BottomNavigationController;
import com.zenrolio.interval.timer.feature.main.fragment.TabsFragment;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created the first time it is needed, from the base context, and never reset in this class.
     * Every later getContext call and the same-activity check in onAttach(Activity) therefore see
     * this same wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * True when the get-context fix check reports the fix disabled; in that case getContext keeps
     * returning the cached wrapper even after the base context becomes null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the unlocked first null check in the double-checked creation sees a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;
    // Selects which concrete fragment this shared base serves.
    public final int variant;
    /**
     * Per-instance monitor that guards creation of componentManager.
     */
    public final Object lock;
    /**
     * Set at the very start of injectMembers, so repeated attach calls inject only once; access to
     * it is not synchronized.
     */
    public boolean injected;

    /**
     * The variant must match the concrete subclass, because injectMembers casts this to the type
     * the variant names; a mismatch throws ClassCastException on the first attach.
     */
    public HiltBaseFragment(int variant) {
        // Only the tabs variant passes a layout resource.
        super(variant == 3 ? 2131558469 : 0);
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked creation used by the tabs variant, the same as in the other branches. A fast
     * unlocked check comes first, then a second check under the lock, so two threads racing here
     * never build two managers.
     */
    private final Object lazyComponentManager() {
        if (this.componentManager == null) {
            Object lockObj = this.lock;
            synchronized (lockObj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Every variant gives the same result: the single FragmentComponentManager of this instance,
     * created on the first call, supplies the component. injectMembers casts that component to
     * FragmentComponent.
     */
    @Override
    public final Object generatedComponent() {
        switch(this.variant) {
            case 0:
                if (this.componentManager == null) {
                    Object lockObj = this.lock;

                    synchronized (lockObj) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                return this.componentManager.generatedComponent();
            case 1:
                if (this.componentManager == null) {
                    Object lockObj = this.lock;

                    synchronized (lockObj) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                return this.componentManager.generatedComponent();
            case 2:
                if (this.componentManager == null) {
                    Object lockObj = this.lock;

                    synchronized (lockObj) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                return this.componentManager.generatedComponent();
            case 3:
                return this.lazyComponentManager();
            default:
                if (this.componentManager == null) {
                    Object lockObj = this.lock;

                    synchronized (lockObj) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                return this.componentManager.generatedComponent();
        }
    }

    /**
     * Returns null before attach, when the base context is null and contextReady is false.
     * Otherwise it builds the wrapper if missing and returns it, so callers get the wrapped
     * context rather than the base one.
     */
    @Override
    public final Context getContext() {
        switch(this.variant) {
            case 0: {
                ContextWrapper wrapper;
                // Example: after detach with the fix enabled, super.getContext() is null and
                // contextReady is false, so null is returned. With the fix disabled, contextReady
                // is true and the old wrapper is still returned.
                if (super.getContext() == null && !this.contextReady) {
                    wrapper = null;
                } else {
                    this.ensureTimerContextWrapper();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
            }
            case 1: {
                ContextWrapper wrapper;
                if (super.getContext() == null && !this.contextReady) {
                    wrapper = null;
                } else {
                    this.ensureWorkoutsContextWrapper();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
            }
            case 2: {
                ContextWrapper wrapper;
                if (super.getContext() == null && !this.contextReady) {
                    wrapper = null;
                } else {
                    this.ensureHistoryContextWrapper();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
            }
            case 3: {
                ContextWrapper wrapper;
                if (super.getContext() == null && !this.contextReady) {
                    wrapper = null;
                } else {
                    this.ensureTabsContextWrapper();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
            }
            default: {
                ContextWrapper wrapper;
                if (super.getContext() == null && !this.contextReady) {
                    wrapper = null;
                } else {
                    this.ensureSettingsContextWrapper();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
            }
        }
    }

    /**
     * Passes this fragment and the inherited default factory to
     * CompatUtils.createFragmentViewModel and returns what that call builds; the variant does not
     * change the result.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch(this.variant) {
            case 0:
                return CompatUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return CompatUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return CompatUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return CompatUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
            default:
                return CompatUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Legacy attach path. super.onAttach must run first so that super.getContext() is set when the
     * wrapper is built. The state check then requires any existing wrapper to belong to this same
     * activity, so attaching this instance to a different activity fails here.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch(this.variant) {
            case 0: {
                super.onAttach(activity);
                ContextWrapper wrapper = this.contextWrapper;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureTimerContextWrapper();
                // If both onAttach overloads run for one attach, the injected flag makes the
                // second injectMembers call do nothing.
                this.injectMembers();
                return;
            }
            case 1: {
                super.onAttach(activity);
                ContextWrapper wrapper = this.contextWrapper;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureWorkoutsContextWrapper();
                this.injectMembers();
                return;
            }
            case 2: {
                super.onAttach(activity);
                ContextWrapper wrapper = this.contextWrapper;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureHistoryContextWrapper();
                this.injectMembers();
                return;
            }
            case 3: {
                super.onAttach(activity);
                ContextWrapper wrapper = this.contextWrapper;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureTabsContextWrapper();
                this.injectMembers();
                return;
            }
            default: {
                super.onAttach(activity);
                ContextWrapper wrapper = this.contextWrapper;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureSettingsContextWrapper();
                this.injectMembers();
                return;
            }
        }
    }

    /**
     * Context attach path, in the same order as the Activity overload but without the
     * same-activity check: super first, then the wrapper, then a single injection.
     */
    @Override
    public final void onAttach(Context context) {
        switch(this.variant) {
            case 0:
                super.onAttach(context);
                this.ensureTimerContextWrapper();
                this.injectMembers();
                break;
            case 1:
                super.onAttach(context);
                this.ensureWorkoutsContextWrapper();
                this.injectMembers();
                break;
            case 2:
                super.onAttach(context);
                this.ensureHistoryContextWrapper();
                this.injectMembers();
                break;
            case 3:
                super.onAttach(context);
                this.ensureTabsContextWrapper();
                this.injectMembers();
                break;
            default:
                super.onAttach(context);
                this.ensureSettingsContextWrapper();
                this.injectMembers();
        }

    }

    /**
     * Clones the inherited inflater with a context wrapper that FragmentComponentManager creates
     * for this fragment, so views inflated through it get that wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch(this.variant) {
            case 0: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 1: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 2: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 3: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
        }
    }

    /**
     * Builds the wrapper only when none exists, from the current base context, so it must be
     * called after super.onAttach has set that context. The other four ensure methods do the same,
     * one per variant.
     */
    public void ensureTimerContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Reads the base context a second time to check the fix flag; the result decides
            // whether getContext may still return the wrapper once the base context is gone.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public void ensureWorkoutsContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public void ensureHistoryContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public void ensureTabsContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public void ensureSettingsContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Injects the dependencies of the concrete fragment chosen by the variant, once.
    public final void injectMembers() {
        switch(this.variant) {
            case 0:
                if (!this.injected) {
                    // The flag is set before any provider runs. An exception part-way through
                    // therefore leaves the fragment marked injected with only some fields filled,
                    // and no later call retries.
                    this.injected = true;
                    // The object from b() is cast to both the variant's component type and
                    BaseFragment fragment = (TimerFragment)this;
                    FragmentComponent fragmentComponent = (FragmentComponent)this.generatedComponent();
                    // The nav controller comes from the activity held by the activity component,
                    // and the in-app controller comes from the application component.
                    NavControllerProvider navController = RootNavControllerFactory.provide(fragmentComponent.activityComponent.activity);
                    InAppController inAppController = (InAppController)fragmentComponent.applicationComponent.inAppControllerProvider.get();
                    fragment.navigator = new AppNavigator(navController, inAppController);
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    WorkoutsFragment fragment = (WorkoutsFragment)this;
                    FragmentComponent fragmentComponent = (FragmentComponent)this.generatedComponent();
                    NavControllerProvider navController = RootNavControllerFactory.provide(fragmentComponent.activityComponent.activity);
                    ApplicationComponent applicationComponent = fragmentComponent.applicationComponent;
                    InAppController inAppController = (InAppController)applicationComponent.inAppControllerProvider.get();
                    fragment.navigator = new WorkoutsNavigator(navController, inAppController);
                    // Besides its navigator, the workouts fragment also gets its screen state
                    // bound to the user tier provider.
                    ScreenStateBinder.setState(fragment, (UserTierProvider)applicationComponent.userTierProvider.get());
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    BaseFragment fragment = (HistoryFragment)this;
                    FragmentComponent fragmentComponent = (FragmentComponent)this.generatedComponent();
                    NavControllerProvider navController = RootNavControllerFactory.provide(fragmentComponent.activityComponent.activity);
                    InAppController inAppController = (InAppController)fragmentComponent.applicationComponent.inAppControllerProvider.get();
                    fragment.navigator = new HistoryNavigator(navController, inAppController);
                }
                break;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    TabsFragment fragment = (TabsFragment)this;
                    FragmentComponent fragmentComponent = (FragmentComponent)this.generatedComponent();
                    NavControllerProvider navController = RootNavControllerFactory.provide(fragmentComponent.activityComponent.activity);
                    // The tabs navigator is built from the nav controller alone, with no in-app
                    // controller.
                    fragment.navigator = new BackToTimerNavigator(navController);
                    ApplicationComponent applicationComponent = fragmentComponent.applicationComponent;
                    // The four fragment classes are passed in the order timer, workouts, history,
                    // settings, which matches variants 0 to 3 and then the default branch.
                    fragment.bottomNavigationController = new BottomNavigationController((Class)applicationComponent.timerFragmentClassProvider.get(), (Class)applicationComponent.workoutsFragmentClassProvider.get(), (Class)applicationComponent.historyFragmentClassProvider.get(), (Class)applicationComponent.settingsFragmentClassProvider.get());
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    SettingsFragment fragment = (SettingsFragment)this;
                    FragmentComponent fragmentComponent = (FragmentComponent)this.generatedComponent();
                    ServiceComponent serviceComponent = fragmentComponent.serviceComponent;
                    // The application context is read through the service component's module and
                    // checked with checkNotNull, which fails at once if it is null, before it is
                    // combined with the activity holder.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(serviceComponent.applicationComponent.module);
                    Preconditions.checkNotNull(context);
                    ActivityHolder activityHolder = (ActivityHolder)serviceComponent.activityHolderProvider.get();
                    CurrentActivityContext activityContext = new CurrentActivityContext(context, activityHolder);
                    ApplicationComponent applicationComponent = fragmentComponent.applicationComponent;
                    InAppController inAppController = (InAppController)applicationComponent.inAppControllerProvider.get();
                    SubscriptionFactory subscriptionFactory = (SubscriptionFactory)applicationComponent.subscriptionFactoryProvider.get();
                    // A new rating config factory is built on each injection from the provided
                    // subscription factory, and the settings navigator receives it.
                    RatingConfigFactory ratingConfigFactory = new RatingConfigFactory(subscriptionFactory);
                    fragment.navigator = new SettingsNavigator(activityContext, inAppController, ratingConfigFactory);
                    // eventBus and router are filled from the application component's providers
                    // after the navigator is set.
                    fragment.eventBus = (NavigationChannels)applicationComponent.navigationChannelsProvider.get();
                    fragment.router = (RequestCallbacks)applicationComponent.requestCallbacksProvider.get();
                }
        }

    }
}
