/*
 * Hosts the featured-workout screen as Compose content and turns the routes it receives into
 * navigation. Its Hilt component is built lazily under a lock, and a wrapped context is created
 * once and returned by getContext. On the first attach, a navigator is injected from that
 * component; handleRoute later uses it to go back or to open an exercise. The view model and the
 * result launcher are set up in the constructor and used through getViewModel and handleRoute.
 */
package com.zenrolio.interval.timer.feature.workout.featured;

import component.ComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import callbacks.FragmentCallback;

import compose.CompositionStrategies;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import featured.BackRoute;
import featured.ExerciseRoute;
import featured.ExtrasProducer;
import featured.FactoryProducer;
import featured.FragmentProducer;
import featured.LauncherRoute;
import featured.OwnerProducer;
import featured.StoreProducer;
import featured.WorkoutFeaturedComposables;
import featured.WorkoutFeaturedFragmentInjector;

import inject.CachedProvider;

import lazy.LazyFactory;
import lazy.LazyMode;
import lazy.LazyValue;

import nav.NavigationController;

import util.Extensions;

import support.HiltSupport;

import runtime.ClassReferences;

import app.ExerciseDirections;
import app.FragmentComponentImpl;

import navigator.FeaturedNavigator;

import base.BaseFragment;
import base.BaseViewModel;

import route.Route;

public final class WorkoutFeaturedFragment extends BaseFragment implements ComponentHolder {
    public final ViewModelLazy viewModelLazy;
    public final ActivityResultLauncher resultLauncher;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from HiltSupport when the wrapper is first built; when true, getContext returns the
     * wrapper even after the base context has gone null.
     */
    public boolean needsContextCheck;
    /**
     * Both onAttach overloads call injectOnce, so this flag keeps the navigator from being rebuilt
     * on a second attach.
     */
    public boolean injected = false;

    public WorkoutFeaturedFragment() {
        super();

        this.componentLock = new Object();

        LazyMode[] modes = LazyMode.values();

        // One lazy owner is shared by the store, extras and factory producers, so all three
        // resolve the same owner on first use.
        LazyValue lazyOwner = LazyFactory.create(new OwnerProducer(new FragmentProducer(this)));
        this.viewModelLazy =
                Extensions.createViewModelLazy(
                        this, ClassReferences.getKotlinClass(
                                WorkoutFeaturedViewModel.class
                        ), new StoreProducer(lazyOwner), new ExtrasProducer(null, lazyOwner), new FactoryProducer(this, lazyOwner)
                );
        // Registered during construction, so the launcher already exists when a LauncherRoute
        // reaches handleRoute.
        this.resultLauncher = Extensions.registerForResult(this, new FragmentCallback(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller to find the manager null creates it, and
        // later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this
                .componentManager
                .generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless needsContextCheck is set; otherwise it makes sure the
        // wrapper exists and returns it.
        if (super.getContext() == null && !this.needsContextCheck) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the Hilt one, so the view model built through
        // viewModelLazy can receive injected dependencies.
        return HiltSupport.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (WorkoutFeaturedViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void handleRoute(Route route) {
        // Route types other than these three are ignored. getNavigator is read here and assumes
        // injectOnce has already run.
        if (route instanceof BackRoute) {
            Object navigator = this.getNavigator();
            ((FeaturedNavigator) navigator
            ).backNavigator.navigateBack();
        } else {
            if (route instanceof ExerciseRoute) {
                Object navigator = this.getNavigator();
                ((NavigationController) ((CachedProvider) ((FeaturedNavigator) navigator
                ).navController
                ).get(
                )).navigate(
                        new ExerciseDirections(
                                (
                                        (ExerciseRoute) route
                                ).exercise
                        )
                );
            } else {
                if (route instanceof LauncherRoute) {
                    Extensions.launch(this.resultLauncher);
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public final View onCreateView(
            final LayoutInflater layoutInflater,
            final ViewGroup viewGroup,
            final Bundle bundle
    ) {
        final Context context = layoutInflater.getContext();

        final ComposeView composeView = new ComposeView(context, null, 0, 6, null);

        // The composition strategy is set before setContent, so the content's lifetime follows
        // that strategy from the start.
        composeView.setViewCompositionStrategy(CompositionStrategies.defaultStrategy);
        composeView.setContent(WorkoutFeaturedComposables.content);

        return composeView;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the fragment wrapper lets views inflated through it see the
        // fragment's component context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        final ViewComponentManager.FragmentContextWrapper baseContext = this.componentContext;

        // If a wrapper already exists, its activity must be the one being attached; a retained
        // fragment reattached to a new activity fails this check.
        HiltSupport.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureComponentContext();
        this.injectOnce();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built once from the base context; later calls keep the same wrapper even after the
            // fragment is attached again.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.needsContextCheck = HiltSupport.isGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the navigator from the generated component, only on the first attach
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;

            FragmentComponentImpl component = (FragmentComponentImpl) (WorkoutFeaturedFragmentInjector) this.generatedComponent();

            // The nav controller provider is wrapped lazily, so it is only resolved on the first
            // get in handleRoute.
            this.navigator = new FeaturedNavigator(
                    CachedProvider.lazyOf(
                            component.navControllerProvider
                    ), component.backNavigator(
            )
            );
        }
    }
}
